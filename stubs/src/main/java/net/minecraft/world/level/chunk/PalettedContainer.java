// Stands in for the host's PalettedContainer (intermediary class_2841): the 16 x 16 x 16 values of a
// section, kept as a palette of the values in use and, per block, its value's place in the palette.
package net.minecraft.world.level.chunk;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import com.mojang.serialization.Codec;
import net.minecraft.class_2841;
import net.minecraft.class_7522;

public class PalettedContainer<T> implements class_7522<T> {
    private static final int SIZE = 4096;
    private final List<T> palette;
    private final short[] indices;

    // Every block holds the one value.
    public PalettedContainer(T fill) {
        this(new ArrayList<>(List.of(fill)), new short[SIZE]);
    }

    protected PalettedContainer(List<T> palette, short[] indices) {
        this.palette = palette;
        this.indices = indices;
    }

    // The host's order: y, then z, then x.
    private static int index(int x, int y, int z) {
        return (y << 8) | (z << 4) | x;
    }

    @Override
    public T get(int x, int y, int z) {
        return palette.get(indices[index(x, y, z)]);
    }

    public void method_35321(int x, int y, int z, T value) {
        int place = palette.indexOf(value);
        if (place < 0) {
            palette.add(value);
            place = palette.size() - 1;
        }
        indices[index(x, y, z)] = (short) place;
    }

    @Override
    public class_2841<T> method_39957() {
        return new class_2841<>(new ArrayList<>(palette), indices.clone());
    }

    // The stand-in's own: how many blocks hold a value the test passes.
    public int count(Predicate<T> test) {
        int count = 0;
        for (short place : indices) {
            if (test.test(palette.get(place))) {
                count++;
            }
        }
        return count;
    }

    // The stand-in's own: a container travels as its palette (each value by the given codec) and
    // each block's place in it, as the host's section data does.
    @SuppressWarnings("unchecked")
    public static <T> Codec<class_2841<T>> codec(Codec<T> values) {
        return Codec.of(container -> {
            Map<String, Object> out = new LinkedHashMap<>();
            List<Object> palette = new ArrayList<>();
            for (T value : ((PalettedContainer<T>) container).palette) {
                palette.add(values.encode(value));
            }
            List<Object> data = new ArrayList<>();
            for (short place : ((PalettedContainer<T>) container).indices) {
                data.add((int) place);
            }
            out.put("palette", palette);
            out.put("data", data);
            return out;
        }, tree -> {
            Map<String, Object> in = (Map<String, Object>) tree;
            List<T> palette = new ArrayList<>();
            for (Object value : (List<Object>) in.get("palette")) {
                palette.add(values.decode(value));
            }
            List<Object> data = (List<Object>) in.get("data");
            if (palette.isEmpty() || data.size() != SIZE) {
                throw new IllegalArgumentException("Not a section's values");
            }
            short[] indices = new short[SIZE];
            for (int i = 0; i < SIZE; i++) {
                int place = ((Number) data.get(i)).intValue();
                if (place < 0 || place >= palette.size()) {
                    throw new IllegalArgumentException("No palette entry " + place);
                }
                indices[i] = (short) place;
            }
            return new class_2841<>(palette, indices);
        });
    }
}
