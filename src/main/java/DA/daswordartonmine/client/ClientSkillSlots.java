package DA.daswordartonmine.client;

/**
 * The skills bound to the keys R, V, B and N (slots 0 to 3). "" is an unbound slot.
 */
public class ClientSkillSlots {

    private static final String[] SLOTS = {"", "", "", ""};

    public static String getSlot(int slot) { return SLOTS[slot]; }

    public static void setSlot(int slot, String skillId) { SLOTS[slot] = skillId; }
}
