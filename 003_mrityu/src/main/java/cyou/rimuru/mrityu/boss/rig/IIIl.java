package cyou.rimuru.mrityu.boss.rig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A skeleton: its bones by name, each with its place in a pose.
 */
public final class IIIl {
    private final Map<String, Integer> bones = new HashMap<>();

    public IIIl(List<String> names) {
        for (String name : names) {
            bones.putIfAbsent(name, bones.size());
        }
    }

    /**
     * The index of a bone, by its name.
     */
    public int do__2(String name) {
        Integer index = bones.get(name);
        if (index == null) {
            throw new IllegalArgumentException("No bone " + name);
        }
        return index;
    }
}
