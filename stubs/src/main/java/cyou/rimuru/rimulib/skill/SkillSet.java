// Stands in for rimulib's SkillSet: named sets of skills kept in a map by id; a skill's index
// counts every skill registered before it, so both sides of a connection agree on it.
package cyou.rimuru.rimulib.skill;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.Identifier;

public final class SkillSet {
    private static final Map<Identifier, SkillSet> SETS = new LinkedHashMap<>();
    private static final List<Enum<?>> SKILLS = new ArrayList<>();

    private final List<Enum<?>> skills;

    private SkillSet(List<Enum<?>> skills) {
        this.skills = skills;
    }

    // A hidden set is not listed to players; its skills still have indexes.
    public static SkillSet registerHidden(Identifier id, int color, Enum<?>... skills) {
        if (SETS.containsKey(id)) {
            throw new IllegalStateException("Skill set " + id + " is already registered");
        }
        SkillSet set = new SkillSet(List.of(skills));
        SETS.put(id, set);
        SKILLS.addAll(set.skills);
        return set;
    }

    public static int indexOf(Enum<?> skill) {
        return SKILLS.indexOf(skill);
    }

    // The skill at an index, as the other side of a connection sent it; null for an index no skill has.
    public static Enum<?> get(int index) {
        return index < 0 || index >= SKILLS.size() ? null : SKILLS.get(index);
    }
}
