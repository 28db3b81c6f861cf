/*
 * Boots the mod in the example host and replays keys, ticks, clicks and wheel turns as host
 * command lines. It then asserts on the strings a frame drew, the open screen and the pitch of the
 * last sound. The screen tests call boot, which makes a new client and resets level and the four
 * key slots. It leaves title and xp as the last test set them. The last two tests call the static
 * logic directly, without booting.
 */
package DA.daswordartonmine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import DA.daswordartonmine.client.ClientSaoData;
import DA.daswordartonmine.client.ClientSkillSlots;
import DA.daswordartonmine.client.gui.SaoSkillBindScreen;
import DA.daswordartonmine.client.gui.SaoSkillTreeScreen;
import DA.daswordartonmine.common.skill.SwordSkillManager;

import host.Example;

import java.io.IOException;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;

import org.junit.jupiter.api.Test;

/**
 * Drives the mod as the example host loads it. Sound pitches: 1.4 open, 1.0 click, 0.8 back, 0.6 close.
 */
class SaoScreensTest {

    /**
     * Width stays 854 while height varies, so a short window forces the tree and the grid to
     * scroll. Slots are reset because ClientSkillSlots is static and would keep earlier bindings.
     */
    private static void boot(int height, int level) throws Exception {
        Example.boot(854, height);
        ClientSaoData.level = level;
        for (int i = 0; i < 4; i++) ClientSkillSlots.setSlot(i, "");
    }

    private static void run(String... lines) throws IOException {
        for (String line : lines) Example.run(line);
    }

    /**
     * Renders with the mouse at 0,0 and returns the strings in the order they were drawn.
     */
    private static List<String> frame() {
        Example.render(0, 0);
        return Example.frame.texts.stream().map(GuiGraphics.Text::text).toList();
    }

    /**
     * Returns the first match only. A string drawn twice, such as a bound skill's name, is found
     * where it was first drawn.
     */
    private static GuiGraphics.Text find(String text) {
        return Example.frame.texts.stream().filter(t -> t.text().equals(text)).findFirst()
                .orElseThrow(() -> new AssertionError("not drawn: " + text));
    }

    /** Clicks just inside the string as the last frame drew it, plus dy. */
    private static void click(String text, int dy) throws IOException {
        // Re-renders first, so the positions come from the screen as it is now, not from an older
        // frame.
        frame();
        GuiGraphics.Text t = find(text);
        // A Text's y is the top of its line, so adding 2 lands inside the glyphs. For example,
        // text at 100,50 is clicked at 102,52.
        run("click " + (t.x() + 2) + " " + (t.y() + 2 + dy));
    }

    private static Screen screen() { return Minecraft.m_91087_().f_91080_; }

    /**
     * The sound list belongs to the client made by the latest boot. This throws if no sound has
     * been played since then.
     */
    private static float lastPitch() {
        List<SimpleSoundInstance> played = Minecraft.m_91087_().m_91106_().played;
        return played.get(played.size() - 1).pitch();
    }

    private static void openBindScreen() throws IOException {
        // The first K, with no screen open, goes to the key mapping and a tick opens the tree. The
        // second K goes to the tree's key handler. The 15 ticks let the bind grid slide in, since
        // before them no skill names are drawn.
        run("key K", "key K", "tick 15");
    }

    @Test
    void kInGameOpensTheSkillTree() throws Exception {
        boot(480, 1);
        run("tick 3");
        assertNull(screen());
        run("key K");
        assertInstanceOf(SaoSkillTreeScreen.class, screen());
        assertEquals(1.4F, lastPitch());
    }

    @Test
    void treeShowsPlayerSelectedSkillAndLocks() throws Exception {
        boot(480, 12);
        ClientSaoData.title = "Swordsman";
        run("key K");
        List<String> texts = frame();
        // Level 12 reaches the advanced tier (10) but not the dual tier (30). "3s" is Slant's 60
        // ticks divided by 20.
        for (String s : List.of("LV. 12", "Swordsman", "SLANT", "AVAILABLE", "Sword Slash", "3s", "UNLOCKED", "LV. 30")) {
            assertTrue(texts.contains(s), s);
        }
    }

    @Test
    void categoriesFilterTheNodes() throws Exception {
        // At level 60, every tier is unlocked.
        boot(480, 60);
        run("key K");
        click("DEFENSE", 0);
        List<String> texts = frame();
        assertTrue(texts.containsAll(List.of("Parrying", "Spinning Shield", "PARRYING")));
        assertFalse(texts.contains("Slant") || texts.contains("Battle Healing"));
        assertEquals(2, texts.stream().filter("UNLOCKED"::equals).count());
        click("DUAL / UNIQUE", 0);
        assertTrue(frame().containsAll(List.of("Double Circular", "DOUBLE CIRCULAR")));
    }

    @Test
    void clickingANodeShowsItsDetails() throws Exception {
        boot(480, 12);
        run("key K");
        // The node draws the name cut short, so the click targets the shortened label.
        click("Starburst Str...", 0);
        List<String> texts = frame();
        // Level 12 is below the dual tier's 30. 1200 ticks give 60s, and 16 is the combo.
        assertTrue(texts.containsAll(List.of("STARBURST STREAM", "LOCKED - LEVEL 30", "Combination", "60s", "16")), texts::toString);
        assertEquals(1.0F, lastPitch());
    }

    @Test
    void wheelMovesTheTreeARow() throws Exception {
        // Height 300 shows fewer rows. A wheel delta of -1 moves down one row, from "1 / 4" to "2
        // / 4".
        boot(300, 60);
        run("key K");
        assertTrue(frame().containsAll(List.of("Slant", "1 / 4")));
        run("scroll 400 150 -1");
        List<String> texts = frame();
        assertTrue(texts.containsAll(List.of("Vorpal Strike", "Searching", "2 / 4")));
        assertFalse(texts.contains("Slant"));
    }

    @Test
    void bindButtonAndKOpenTheBindScreen() throws Exception {
        boot(480, 1);
        run("key K");
        click("[K] ASSIGN SKILL KEYS", 0);
        assertInstanceOf(SaoSkillBindScreen.class, screen());
        // Boots again so the second check starts with no screen, then reaches the bind screen
        // through two presses of K.
        boot(480, 1);
        run("key K", "key K");
        assertInstanceOf(SaoSkillBindScreen.class, screen());
    }

    @Test
    void escapeLeavesTheTreeWithTheBackSound() throws Exception {
        boot(480, 1);
        run("key K", "key ESCAPE");
        assertNull(screen());
        assertEquals(0.8F, lastPitch());
    }

    @Test
    void bindScreenSlidesInEverySkill() throws Exception {
        boot(480, 12);
        run("key K", "key K");
        assertFalse(frame().contains("Slant"));
        run("tick 15");
        List<String> texts = frame();
        SwordSkillManager.SKILLS.values().forEach(s -> assertTrue(texts.contains(s.name()), s.name()));
        // "1 hits | BASIC" comes from Slant's combo of 1 and its basic tier.
        assertTrue(texts.containsAll(List.of("Select a skill to bind", "LOCKED | LV.30", "1 hits | BASIC")));
    }

    @Test
    void pickingASkillThenASlotBindsIt() throws Exception {
        boot(480, 12);
        openBindScreen();
        click("Starburst Stream", 0);
        // At level 12, the locked skill is refused with the back pitch and the prompt stays.
        assertEquals(0.8F, lastPitch());
        assertTrue(frame().contains("Select a skill to bind"));
        click("Slant", 0);
        assertTrue(frame().contains("Assign Slant to a key"));
        // The slot sits just above its key label.
        click("R", -20);
        assertEquals("slant", ClientSkillSlots.getSlot(0));
        assertEquals("", ClientSkillSlots.getSlot(1));
        List<String> texts = frame();
        // Once bound, Slant is drawn both in the grid and in slot R.
        assertEquals(2, texts.stream().filter("Slant"::equals).count());
        assertTrue(texts.contains("Select a skill to bind"));
    }

    @Test
    void wheelScrollsTheBindGrid() throws Exception {
        boot(240, 12);
        openBindScreen();
        assertTrue(frame().containsAll(List.of("Slant", "Scroll 1/4")));
        run("scroll 100 150 -1");
        List<String> texts = frame();
        assertTrue(texts.containsAll(List.of("Blade Throwing", "Scroll 2/4")));
        assertFalse(texts.contains("Slant"));
    }

    @Test
    void escapeAndKCloseTheBindScreen() throws Exception {
        // Boots for each key, so both close paths start from the same state and each ends with the
        // close pitch.
        for (String key : List.of("ESCAPE", "K")) {
            boot(480, 1);
            openBindScreen();
            run("key " + key);
            assertNull(screen(), key);
            assertEquals(0.6F, lastPitch());
        }
    }

    @Test
    void requiredLevelRisesWithTheTier() {
        // Builds each permission by prefixing a tier name, then checks that basic needs 1 and each
        // following tier needs strictly more.
        int[] levels = List.of("basic", "advanced", "expert", "dual", "legendary").stream()
                .mapToInt(t -> SwordSkillManager.getRequiredLevel("sao.skill." + t)).toArray();
        assertEquals(1, levels[0]);
        for (int i = 1; i < levels.length; i++) assertTrue(levels[i] > levels[i - 1], "tier " + i);
    }

    @Test
    void xpProgressStaysBetweenZeroAndOne() {
        // Level 5 needs 500 xp, so 250 gives 0.5. 900 gives 1.8, which is clamped to 1, and -10 is
        // clamped to 0.
        ClientSaoData.level = 5;
        ClientSaoData.xp = 0;
        assertEquals(0F, ClientSaoData.getXpProgress());
        ClientSaoData.xp = 250;
        assertEquals(0.5F, ClientSaoData.getXpProgress());
        ClientSaoData.xp = 900;
        assertEquals(1F, ClientSaoData.getXpProgress());
        ClientSaoData.xp = -10;
        assertEquals(0F, ClientSaoData.getXpProgress());
    }
}
