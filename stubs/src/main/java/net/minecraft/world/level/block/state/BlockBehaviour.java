// Stands in for the host's BlockBehaviour (intermediary class_4970): the settings a block is made with.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;

import net.minecraft.class_3619;
import net.minecraft.class_4970;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;

public abstract class BlockBehaviour {
    // The chain of settings; the stand-in draws, lights and breaks nothing, so it keeps none of them.
    public static class Properties {
        public static class_4970.class_2251 method_9637() {
            return new class_4970.class_2251();
        }

        public class_4970.class_2251 method_9629(float destroyTime, float explosionResistance) {
            return self();
        }

        public class_4970.class_2251 method_31710(MapColor color) {
            return self();
        }

        public class_4970.class_2251 method_9626(SoundType sound) {
            return self();
        }

        public class_4970.class_2251 method_29292() {
            return self();
        }

        public class_4970.class_2251 method_42327() {
            return self();
        }

        public class_4970.class_2251 method_45477() {
            return self();
        }

        public class_4970.class_2251 method_22488() {
            return self();
        }

        public class_4970.class_2251 method_9634() {
            return self();
        }

        public class_4970.class_2251 method_50012(class_3619 reaction) {
            return self();
        }

        public class_4970.class_2251 method_9631(ToIntFunction<BlockState> lightEmission) {
            return self();
        }

        public class_4970.class_2251 method_26249(StatePredicate emissive) {
            return self();
        }

        public class_4970.class_2251 method_26236(StatePredicate redstoneConductor) {
            return self();
        }

        public class_4970.class_2251 method_26243(StatePredicate suffocating) {
            return self();
        }

        public class_4970.class_2251 method_26245(StatePredicate viewBlocking) {
            return self();
        }

        public class_4970.class_2251 method_26235(StateArgumentPredicate<EntityType<?>> validSpawn) {
            return self();
        }

        private class_4970.class_2251 self() {
            return (class_4970.class_2251) this;
        }
    }

    public interface StatePredicate {
        boolean test(BlockState state, BlockGetter level, BlockPos pos);
    }

    public interface StateArgumentPredicate<A> {
        boolean test(BlockState state, BlockGetter level, BlockPos pos, A value);
    }
}
