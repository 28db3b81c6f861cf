/*
 * Holds a fixed table of sword skills keyed by id, and maps a permission tier to the player level
 * it needs. A static block builds the table once, in a fixed order, and then wraps it read-only.
 * The permission string of each SkillDef is what getRequiredLevel takes.
 */
package DA.daswordartonmine.common.skill;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class SwordSkillManager {

    public enum SkillType { SLASH, DASH, MULTI_HIT, AOE, BUFF, CHARGE, RANGED }

    /**
     * dmg 0 marks a utility skill and range 0 a skill on the user. cooldownTicks runs at 20 ticks a
     * second.
     */
    public record SkillDef(String id, String name, int combo, String permission, SkillType type,
                           float dmg, float range, int cooldownTicks) {}

    /**
     * The skills by id, in the order the screens list them.
     */
    public static final Map<String, SkillDef> SKILLS;

    static {
        // A LinkedHashMap keeps insertion order, which is the order in which SKILLS is iterated. A
        // HashMap would scramble it.
        Map<String, SkillDef> m = new LinkedHashMap<>();
        add(m, new SkillDef("slant", "Slant", 1, "sao.skill.basic", SkillType.SLASH, 6F, 3.5F, 60));
        add(m, new SkillDef("sonic_leap", "Sonic Leap", 1, "sao.skill.basic", SkillType.DASH, 7F, 8F, 120));
        add(m, new SkillDef("horizontal", "Horizontal", 1, "sao.skill.advanced", SkillType.AOE, 6.5F, 4F, 100));
        add(m, new SkillDef("vorpal_strike", "Vorpal Strike", 1, "sao.skill.expert", SkillType.CHARGE, 14F, 6F, 240));
        add(m, new SkillDef("blade_throwing", "Blade Throwing", 1, "sao.skill.basic", SkillType.RANGED, 5F, 16F, 80));
        add(m, new SkillDef("parrying", "Parrying", 0, "sao.skill.basic", SkillType.BUFF, 0F, 0F, 200));
        add(m, new SkillDef("spinning_shield", "Spinning Shield", 0, "sao.skill.advanced", SkillType.BUFF, 0F, 0F, 400));
        add(m, new SkillDef("battle_healing", "Battle Healing", 0, "sao.skill.advanced", SkillType.BUFF, 0F, 0F, 1200));
        add(m, new SkillDef("searching", "Searching", 0, "sao.skill.basic", SkillType.BUFF, 0F, 0F, 900));
        add(m, new SkillDef("tracking", "Tracking", 0, "sao.skill.advanced", SkillType.BUFF, 0F, 0F, 600));
        add(m, new SkillDef("double_circular", "Double Circular", 2, "sao.skill.expert", SkillType.DASH, 9F, 7F, 300));
        // 1200 cooldown ticks is 60 seconds at 20 ticks a second. The dual tier needs level 30.
        add(m, new SkillDef("starburst_stream", "Starburst Stream", 16, "sao.skill.dual", SkillType.MULTI_HIT, 3F, 4F, 1200));
        add(m, new SkillDef("the_eclipse", "The Eclipse", 27, "sao.skill.legendary", SkillType.MULTI_HIT, 3F, 4.5F, 2400));
        // The wrapper rejects any put or remove, so callers cannot change the table.
        SKILLS = Collections.unmodifiableMap(m);
    }

    private static void add(Map<String, SkillDef> m, SkillDef def) {
        // A duplicate id would replace the earlier value but keep its first position, because
        // re-inserting does not change a LinkedHashMap's order.
        m.put(def.id(), def);
    }

    /**
     * The player level a permission tier needs. An unknown tier counts as the lowest.
     */
    public static int getRequiredLevel(String permission) {
        // A null permission throws NullPointerException, as any switch on a null String does. For
        // example, "sao.skill.basic" falls to default and gives 1.
        return switch (permission) {
            case "sao.skill.advanced" -> 10;
            case "sao.skill.expert" -> 20;
            case "sao.skill.dual" -> 30;
            case "sao.skill.legendary" -> 50;
            default -> 1;
        };
    }
}
