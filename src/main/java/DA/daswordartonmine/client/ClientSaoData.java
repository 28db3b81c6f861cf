package DA.daswordartonmine.client;

/**
 * The client's copy of the player's progress, as the server sends it.
 */
public class ClientSaoData {

    public static int level = 1;
    /**
     * Experience gathered since the current level was reached.
     */
    public static int xp = 0;
    public static String title = "";
    public static int strength = 0;
    public static int agility = 0;
    public static int vitality = 0;
    public static int intelligence = 0;

    /**
     * The share of the way to the next level, 0 to 1. Each level takes 100 xp times the level.
     */
    public static float getXpProgress() {
        return Math.max(0F, Math.min(1F, xp / (100F * level)));
    }
}
