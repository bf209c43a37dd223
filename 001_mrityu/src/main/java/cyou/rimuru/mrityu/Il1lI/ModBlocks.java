package cyou.rimuru.mrityu.Il1lI;

import cyou.rimuru.rimulib.api.CarveApi;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.PipeBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;

public final class ModBlocks {
    public static final Block BLACK_BLOCK = lIIII.do__2(
        ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath(constant$0(), constant$1())),
        Block::new,
        baseProperties(MapColor.COLOR_BLACK)
    );

    public static final Block GOLD_BLOCK = lIIII.do__2(
        ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath(constant$2(), constant$3())),
        ConnectingBlock::new,
        baseProperties(MapColor.GOLD).lightLevel(state -> 12).emissiveRendering(state -> true)
    );

    private static final SoundType SILENT_SOUND = new SoundType(
        0.0F,
        1.0F,
        SoundEvents.EMPTY,
        SoundEvents.EMPTY,
        SoundEvents.EMPTY,
        SoundEvents.EMPTY,
        SoundEvents.EMPTY
    );

    // Unbreakable, silent and invisible block that never suffocates or blocks view.
    public static final Block INVISIBLE_BLOCK = lIIII.do__2(
        ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath(constant$4(), constant$5())),
        InvisibleBlock::new,
        BlockBehaviour.Properties.of()
            .strength(-1.0F, 3.6000008E6F)
            .mapColor(MapColor.NONE)
            .sound(SILENT_SOUND)
            .noLootTable()
            .noOcclusion()
            .noTerrainParticles()
            .isValidSpawn(Blocks::never)
            .isRedstoneConductor((state, level, pos) -> false)
            .isSuffocating((state, level, pos) -> false)
            .isViewBlocking((state, level, pos) -> false)
            .pushReaction(PushReaction.IMMOVEABLE)
    );

    private ModBlocks() {
    }

    public static void register() {
        CarveApi.joinWith(ConnectingBlock::connect);
        lIll1.do_();
    }

    private static BlockBehaviour.Properties baseProperties(MapColor color) {
        return BlockBehaviour.Properties.of()
            .strength(50.0F, 1200.0F)
            .mapColor(color)
            .sound(SoundType.NETHERITE_BLOCK)
            .requiresCorrectToolForDrops()
            .noLootTable()
            .isValidSpawn(Blocks::never)
            .pushReaction(PushReaction.IMMOVEABLE);
    }

    public static final class ConnectingBlock extends Block {
        public ConnectingBlock(BlockBehaviour.Properties properties) {
            super(properties);
            BlockState state = defaultBlockState();
            for (BooleanProperty property : PipeBlock.PROPERTY_BY_DIRECTION.values()) {
                state = state.setValue(property, false);
            }
            registerDefaultState(state);
        }

        @Override
        protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
            builder.add(PipeBlock.PROPERTY_BY_DIRECTION.values().toArray(new BooleanProperty[0]));
        }

        @Override
        public BlockState getStateForPlacement(BlockPlaceContext context) {
            return connect(defaultBlockState(), context.getClickedPos(), context.getLevel()::getBlockState);
        }

        @Override
        protected BlockState updateShape(
            BlockState state,
            LevelReader level,
            ScheduledTickAccess tickAccess,
            BlockPos pos,
            Direction direction,
            BlockPos neighborPos,
            BlockState neighborState,
            RandomSource random
        ) {
            return state.setValue(PipeBlock.PROPERTY_BY_DIRECTION.get(direction), neighborState.is(this));
        }

        public static BlockState connect(BlockState state, BlockPos pos, Function<BlockPos, BlockState> lookup) {
            if (!(state.getBlock() instanceof ConnectingBlock)) {
                return state;
            }

            for (Map.Entry<Direction, BooleanProperty> entry : PipeBlock.PROPERTY_BY_DIRECTION.entrySet()) {
                state = state.setValue(
                    entry.getValue(),
                    lookup.apply(pos.relative(entry.getKey())).is(state.getBlock())
                );
            }

            return state;
        }
    }

    public static final class InvisibleBlock extends Block {
        public InvisibleBlock(BlockBehaviour.Properties properties) {
            super(properties);
        }

        @Override
        protected boolean propagatesSkylightDown(BlockState state) {
            return true;
        }

        @Override
        protected RenderShape getRenderShape(BlockState state) {
            return RenderShape.INVISIBLE;
        }

        @Override
        protected float getShadeBrightness(BlockState state, BlockGetter level, BlockPos pos) {
            return 1.0F;
        }

    }

    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(7);
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int cell, Object value, LinkageError error) {
            Linkage fresh = new Linkage(value, error);
            cells.compareAndSet(cell, null, fresh);
            return cells.get(cell);
        }

        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        static Object site(MethodHandle bootstrap, Object... parts) {
            try {
                Object candidate = bootstrap.invokeWithArguments(parts);
                if (!(candidate instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) candidate).getTarget().type().equals(parts[2])) {
                    throw new WrongMethodTypeException();
                }
                return candidate;
            } catch (Error thrown) {
                throw thrown;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... parts) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                MethodHandle type = MethodHandles.identity(((Class<?>) parts[2]));
                return type.invoke(bootstrap.invokeWithArguments(parts));
            } catch (Error thrown) {
                throw thrown;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static LinkageError failure(ReflectiveOperationException source) {
            if (source.getCause() instanceof LinkageError) {
                return (LinkageError) source.getCause();
            }
            LinkageError error = new IncompatibleClassChangeError(source.getMessage());
            if (source instanceof IllegalAccessException) {
                error = new IllegalAccessError(source.getMessage());
            }
            if (source instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(source.getMessage());
            }
            if (source instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(source.getMessage());
            }
            error.initCause(source.getCause() == null ? source : source.getCause());
            return error;
        }

        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }

    }

    // Decodes an encoded constant; reached through the bootstrap handle.
    private static Object lookupConstant(MethodHandles.Lookup caller, String nameText, Class desiredType, String encoded) {
        int state = (caller.lookupClass().getName().hashCode() * 31 + nameText.hashCode()) ^ 0xdd47fb19;
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            state = state * 1103515245 + 12345;
            chars[i] ^= state >>> 16;
        }
            if (desiredType == long.class) {
            return ((long) chars[0] << 48)
                | ((long) chars[1] << 32)
                | ((long) chars[2] << 16)
                | (long) chars[3];
            }
            if (desiredType == int.class) {
            return (chars[0] << 16) | chars[1];
            }
        return new String(chars).intern();
    }

    private static MethodHandle bootstrapHandle() {
        Linkage cell = Linkage.cells.get(1);
        if (cell == null) {
            try {
                MethodHandle created = MethodHandles.lookup().findStatic(
                    ModBlocks.class,
                    "",
                    bootstrapType()
                );
                cell = Linkage.keep(1, created, null);
            } catch (ReflectiveOperationException failure) {
                cell = Linkage.keep(1, null, Linkage.failure(failure));
            } catch (LinkageError failure) {
                cell = Linkage.keep(1, null, failure);
            }
        }
        return (MethodHandle) cell.get();
    }

    private static MethodType bootstrapType() {
        Class<?>[] types = new Class[4];
        types[0] = MethodHandles.Lookup.class;
        types[1] = String.class;
        types[2] = Class.class;
        types[3] = String.class;
        return MethodType.methodType(Object.class, types);
    }

    private static String constant$0() {
        Linkage cell = Linkage.cells.get(0);
        if (cell == null) {
            try {
                cell = Linkage.keep(0, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                cell = Linkage.keep(0, null, failure);
            }
        }
        return (String) cell.get();
    }

    private static String constant$1() {
        Linkage cell = Linkage.cells.get(2);
        if (cell == null) {
            try {
                cell = Linkage.keep(2, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                cell = Linkage.keep(2, null, failure);
            }
        }
        return (String) cell.get();
    }

    private static String constant$2() {
        Linkage cell = Linkage.cells.get(3);
        if (cell == null) {
            try {
                cell = Linkage.keep(3, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                cell = Linkage.keep(3, null, failure);
            }
        }
        return (String) cell.get();
    }

    private static String constant$3() {
        Linkage cell = Linkage.cells.get(4);
        if (cell == null) {
            try {
                cell = Linkage.keep(4, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                cell = Linkage.keep(4, null, failure);
            }
        }
        return (String) cell.get();
    }

    private static String constant$4() {
        Linkage cell = Linkage.cells.get(5);
        if (cell == null) {
            try {
                cell = Linkage.keep(5, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                cell = Linkage.keep(5, null, failure);
            }
        }
        return (String) cell.get();
    }

    private static String constant$5() {
        Linkage cell = Linkage.cells.get(6);
        if (cell == null) {
            try {
                cell = Linkage.keep(6, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                cell = Linkage.keep(6, null, failure);
            }
        }
        return (String) cell.get();
    }

}
