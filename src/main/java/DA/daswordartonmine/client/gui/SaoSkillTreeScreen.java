/*
 * Shows the sword skills from SwordSkillManager.SKILLS as a filtered, scrollable grid, with a
 * category column on the left and a detail panel for the selected skill on the right. m_88315_
 * recomputes all layout on every call and hands the pieces to the draw helpers. Those helpers
 * write hover indexes, scroll limits and the bind button rectangle into fields, and the mouse and
 * scroll handlers read those fields back. Input therefore acts on whatever the most recent draw
 * laid out. A category click refilters the list through rebuildVisible. The bind button or the K
 * key opens SaoSkillBindScreen, and Escape returns to the screen that opened this one.
 */
package DA.daswordartonmine.client.gui;

import DA.daswordartonmine.client.ClientSaoData;
import DA.daswordartonmine.client.ClientSaoSounds;
import DA.daswordartonmine.common.skill.SwordSkillManager;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import org.lwjgl.glfw.GLFW;

public class SaoSkillTreeScreen extends Screen {

    /**
     * Colours are packed as 0xAARRGGBB with alpha in the top byte; PANEL is the only one here
     * below full alpha, so the board lets a little of the scene behind show through.
     */
    private static final int GOLD = 0xFFEBA601;
    private static final int CYAN = 0xFF4CC7F5;
    private static final int TEXT = 0xFF3F3F3F;
    private static final int MUTED = 0xFF6F6F6F;
    private static final int PANEL = 0xEAFBFBFB;
    private static final int PANEL_2 = 0xFFF0F0F0;
    private static final int NODE = 0xFFE8E8E8;
    private static final int NODE_HOVER = 0xFFFFF4D8;
    private static final int LOCKED = 0xFFD8D8D8;
    private static final int RED = 0xFFFF6565;
    private static final int GREEN = 0xFF65E58C;

    /**
     * Declaration order matters: it is the top-to-bottom order of the category rows, and
     * hoveredCategory indexes into values(). ALL is a filter meaning no filtering, and categoryOf
     * never returns it.
     */
    private enum Category {
        ALL("ALL"),
        SWORD("SWORD ARTS"),
        DEFENSE("DEFENSE"),
        SUPPORT("SUPPORT"),
        DUAL("DUAL / UNIQUE");
        final String label;
        Category(String label) { this.label = label; }
    }

    private final Screen parent;
    private Category category = Category.ALL;
    /**
     * If this id is not in the filtered list, rebuildVisible replaces it with the first visible
     * skill; if it is not a key of SKILLS at all, drawDetails draws only the empty panel.
     */
    private String selectedId = "slant";
    /**
     * Both hover indexes are reset to -1 at the start of their draw pass, so a click after the
     * mouse leaves a row or node selects nothing.
     */
    private int hoveredNode = -1;
    private int hoveredCategory = -1;
    /**
     * Counted in grid rows, not pixels; it is the first row shown, kept within 0..maxScroll by
     * drawSkillNodes.
     */
    private int scroll = 0;
    private int maxScroll = 0;
    /**
     * Cached from the last draw so click hit-tests use the same rectangles that were painted.
     */
    private int boardX, boardY, boardW, boardH;
    private int bindX, bindY, bindW, bindH;
    /**
     * Holds the skills in SKILLS iteration order, minus those outside the current category.
     */
    private final List<SwordSkillManager.SkillDef> visible = new ArrayList<>();

    public SaoSkillTreeScreen(Screen parent) {
        super(Component.m_237115_("gui.sao.skilltree.title"));
        this.parent = parent;
    }

    private static ResourceLocation tex(String path) {
        return new ResourceLocation("daswordartonmine", "textures/gui/" + path);
    }

    /**
     * Several ids share one texture and any unlisted id falls back to the one-handed sword icon;
     * for example ("spinning_shield", true) gives textures/gui/skills/parrying_on.png.
     */
    private static ResourceLocation icon(String id, boolean active) {
        String base = switch (id) {
            case "starburst_stream", "the_eclipse", "double_circular" -> "skills/dual_blades";
            case "parrying", "spinning_shield" -> "skills/parrying";
            case "battle_healing" -> "skills/battle_healing";
            case "blade_throwing" -> "skills/blade_throwing";
            case "searching" -> "skills/searching";
            case "tracking" -> "skills/tracking";
            default -> "skills/one-handed_straight_sword";
        };
        return tex(base + (active ? "_on.png" : ".png"));
    }

    /**
     * visible stays empty until this runs, so the grid has nothing to draw before init.
     */
    @Override
    protected void m_7856_() {
        ClientSaoSounds.playOpen();
        rebuildVisible();
    }

    private void rebuildVisible() {
        visible.clear();
        for (SwordSkillManager.SkillDef skill : SwordSkillManager.SKILLS.values()) {
            if (category != Category.ALL && categoryOf(skill) != category) continue;
            visible.add(skill);
        }
        // This clamp bounds scroll by item count, which is looser than rows; drawSkillNodes
        // tightens it to maxScroll on the next draw.
        scroll = Math.max(0, Math.min(scroll, Math.max(0, visible.size() - 1)));
        // When the filter leaves the list empty, the old selection is kept and the detail panel
        // still shows it.
        if (visible.stream().noneMatch(s -> s.id().equals(selectedId)) && !visible.isEmpty()) {
            selectedId = visible.get(0).id();
        }
    }

    /**
     * Check order decides ties: dual or legendary permission, or the id double_circular, wins over
     * everything, so a BUFF skill with the dual permission lands in DUAL, not SUPPORT.
     */
    private static Category categoryOf(SwordSkillManager.SkillDef s) {
        if (s.permission().equals("sao.skill.dual") || s.permission().equals("sao.skill.legendary") ||
                s.id().equals("double_circular")) return Category.DUAL;
        if (s.id().equals("parrying") || s.id().equals("spinning_shield")) return Category.DEFENSE;
        if (s.type() == SwordSkillManager.SkillType.BUFF) return Category.SUPPORT;
        return Category.SWORD;
    }

    /**
     * Unlock state comes only from the client-side level compared with the level SwordSkillManager
     * requires for the skill's permission.
     */
    private static boolean unlocked(SwordSkillManager.SkillDef s) {
        return ClientSaoData.level >= SwordSkillManager.getRequiredLevel(s.permission());
    }

    /**
     * Board size is clamped to 620..930 by 330..500 around a 36 px side margin; e.g. width 854
     * gives boardW 818, boardX 18 and a centre column of 818-132-232 = 454. Below 656 px wide the
     * board stays 620 wide and starts at a negative x.
     */
    @Override
    public void m_88315_(GuiGraphics gfx, int mouseX, int mouseY, float partialTick) {
        gfx.m_280509_(0, 0, f_96543_, f_96544_, 0x22000000);

        int margin = 36;
        boardW = Math.min(930, Math.max(620, f_96543_ - margin));
        boardH = Math.min(500, Math.max(330, f_96544_ - 32));
        boardX = (f_96543_ - boardW) / 2;
        boardY = (f_96544_ - boardH) / 2;

        int leftW = 132;
        int rightW = 232;
        int centerX = boardX + leftW;
        int centerW = boardW - leftW - rightW;
        int rightX = centerX + centerW;

        gfx.m_280509_(boardX, boardY, boardX + boardW, boardY + boardH, PANEL);
        gfx.m_280509_(boardX, boardY, boardX + boardW, boardY + 2, GOLD);

        gfx.m_280509_(boardX + leftW - 1, boardY, boardX + leftW, boardY + boardH, 0x22000000);
        gfx.m_280509_(rightX, boardY, rightX + 1, boardY + boardH, 0x22000000);
        drawHeader(gfx, centerX, centerW, mouseX, mouseY);
        drawCategories(gfx, boardX, boardY, leftW, mouseX, mouseY);
        // The grid starts 58 px below the board top, leaving room for the header, and gets
        // boardH-72 of height.
        drawSkillNodes(gfx, centerX, boardY + 58, centerW, boardH - 72, mouseX, mouseY);
        drawDetails(gfx, rightX + 1, boardY, rightW - 1, boardH, mouseX, mouseY);
        // Called after the custom drawing so anything drawn by the superclass lands on top.
        super.m_88315_(gfx, mouseX, mouseY, partialTick);
    }

    private void drawAmbientLines(GuiGraphics gfx) {
        int cx = f_96543_ / 2;
        int cy = f_96544_ / 2;
        gfx.m_280509_(cx - 260, cy - 190, cx + 260, cy - 189, 0x224AC6EE);
        gfx.m_280509_(cx - 330, cy + 190, cx + 330, cy + 191, 0x22EBA601);
        gfx.m_280509_(cx - 360, cy - 120, cx - 359, cy + 120, 0x164AC6EE);
        gfx.m_280509_(cx + 360, cy - 120, cx + 361, cy + 120, 0x16EBA601);
    }

    private void drawHeader(GuiGraphics gfx, int x, int w, int mouseX, int mouseY) {
        gfx.m_280056_(f_96547_, "SWORD SKILL SYSTEM", x + 16, boardY + 12, TEXT, false);
        gfx.m_280056_(f_96547_, "AINCRAD // SKILL MATRIX", x + 16, boardY + 27, CYAN, false);

        String level = "LV. " + ClientSaoData.level;
        // Right-aligned by subtracting the string's measured width from the column's right edge,
        // minus 16 px padding.
        gfx.m_280056_(f_96547_, level, x + w - f_96547_.m_92895_(level) - 16, boardY + 12, GOLD, true);
        int barW = Math.min(150, w / 3);
        int barX = x + w - barW - 16;
        int barY = boardY + 30;
        gfx.m_280509_(barX, barY, barX + barW, barY + 3, 0xFF343440);
        // Fill width is barW times getXpProgress, truncated; with barW 150 a progress of 0.5 fills
        // 75 px.
        gfx.m_280509_(barX, barY, barX + (int)(barW * ClientSaoData.getXpProgress()), barY + 3, CYAN);
    }

    private void drawCategories(GuiGraphics gfx, int x, int y, int w, int mouseX, int mouseY) {
        gfx.m_280056_(f_96547_, "SKILL TYPE", x + 14, y + 15, GOLD, true);
        hoveredCategory = -1;
        int cy = y + 48;
        Category[] cats = Category.values();
        for (int i = 0; i < cats.length; i++) {
            Category c = cats[i];
            boolean active = c == category;
            // Rows are 28 px tall on a 34 px pitch starting 48 px down; the bounds are inclusive
            // on both ends.
            boolean hover = mouseX >= x + 8 && mouseX <= x + w - 8 && mouseY >= cy && mouseY <= cy + 28;
            if (hover) hoveredCategory = i;
            // The active colour is tested first, so the selected category does not change colour
            // on hover.
            gfx.m_280509_(x + 8, cy, x + w - 8, cy + 28, active ? 0xFFF8F8F8 : hover ? 0xFFF3E7BE : 0xFFE8E8E8);
            if (active) gfx.m_280509_(x + 8, cy, x + 11, cy + 28, GOLD);
            gfx.m_280056_(f_96547_, c.label, x + 17, cy + 10, active ? TEXT : MUTED, false);
            cy += 34;
        }

        // Uses the boardH field, not a parameter, so the player block sits 66 px above the board's
        // bottom.
        int infoY = y + boardH - 66;
        gfx.m_280056_(f_96547_, "PLAYER", x + 14, infoY, 0xFF6C6C7A, false);
        gfx.m_280056_(f_96547_, ClientSaoData.title, x + 14, infoY + 13, TEXT, true);
        gfx.m_280056_(f_96547_, "STR " + ClientSaoData.strength + "  AGI " + ClientSaoData.agility, x + 14, infoY + 29, MUTED, false);
        gfx.m_280056_(f_96547_, "VIT " + ClientSaoData.vitality + "  INT " + ClientSaoData.intelligence, x + 14, infoY + 41, MUTED, false);
    }

    private void drawSkillNodes(GuiGraphics gfx, int x, int y, int w, int h, int mouseX, int mouseY) {
        hoveredNode = -1;
        int cols = w >= 420 ? 3 : 2;
        int gapX = 12;
        int gapY = 14;
        // With w 454: 3 columns, nodeW = (454-24-24)/3 = 135. With h 376: rowsVisible = 366/86 =
        // 4, and 10 skills give totalRows = 4, so maxScroll is 0.
        int nodeW = (w - 24 - gapX * (cols - 1)) / cols;
        int nodeH = 72;
        int rowsVisible = Math.max(1, (h - 10) / (nodeH + gapY));
        int totalRows = (visible.size() + cols - 1) / cols;

        // Clamping here also corrects scroll after a resize or a category change shrinks the list.
        maxScroll = Math.max(0, totalRows - rowsVisible);
        scroll = Math.max(0, Math.min(scroll, maxScroll));

        // Connector lines are drawn first so the nodes cover their ends.
        for (int i = 0; i < visible.size(); i++) {
            int rawRow = i / cols;
            int row = rawRow - scroll;
            int col = i % cols;
            if (row < 0 || row >= rowsVisible) continue;
            int nx = x + 12 + col * (nodeW + gapX);
            int ny = y + row * (nodeH + gapY);
            // A horizontal link is drawn only when the next item exists and sits in the same row,
            // so the last node of each row gets none.
            if (col < cols - 1 && i + 1 < visible.size() && (i + 1) / cols == rawRow) {
                gfx.m_280509_(nx + nodeW, ny + nodeH / 2, nx + nodeW + gapX, ny + nodeH / 2 + 1, 0x665AD8FF);
            }
            // A vertical link is drawn down from every node that has any row below it in the full
            // list, even when the row below is off screen.
            if (rawRow + 1 < totalRows) {
                gfx.m_280509_(nx + nodeW / 2, ny + nodeH, nx + nodeW / 2 + 1, ny + nodeH + gapY, 0x44EBA601);
            }
        }

        for (int i = 0; i < visible.size(); i++) {
            int row = i / cols - scroll;
            int col = i % cols;
            if (row < 0 || row >= rowsVisible) continue;
            SwordSkillManager.SkillDef skill = visible.get(i);
            int nx = x + 12 + col * (nodeW + gapX);
            int ny = y + row * (nodeH + gapY);
            boolean isUnlocked = unlocked(skill);
            boolean selected = skill.id().equals(selectedId);
            boolean hover = mouseX >= nx && mouseX <= nx + nodeW && mouseY >= ny && mouseY <= ny + nodeH;
            if (hover) hoveredNode = i;

            // Locked is tested first, so locked nodes never show the hover colour.
            int bg = !isUnlocked ? LOCKED : hover ? NODE_HOVER : NODE;
            gfx.m_280509_(nx, ny, nx + nodeW, ny + nodeH, bg);

            int edge = selected ? GOLD : isUnlocked ? 0xFF3B5261 : 0xFF34343D;
            gfx.m_280509_(nx, ny, nx + nodeW, ny + 2, edge);
            if (selected) {
                gfx.m_280509_(nx, ny, nx + 3, ny + nodeH, CYAN);
            }

            // The "_on" icon appears only for unlocked skills that are hovered or selected.
            ResourceLocation ico = icon(skill.id(), isUnlocked && (hover || selected));
            // Shader colour is global render state, so it is reset to opaque white after the icon
            // or every later draw would be dimmed too.
            RenderSystem.setShaderColor(1, 1, 1, isUnlocked ? 1.0F : 0.35F);
            gfx.m_280411_(ico, nx + 7, ny + 13, 42, 42, 0, 0, 2000, 2000, 2000, 2000);
            RenderSystem.setShaderColor(1, 1, 1, 1);

            // Text starts at nx+55, past the 42 px icon at nx+7, so 58 leaves 3 px of right
            // padding.
            String name = fit(skill.name(), nodeW - 58);
            gfx.m_280056_(f_96547_, name, nx + 55, ny + 12, isUnlocked ? TEXT : 0xFF686873, true);
            String type = categoryOf(skill).label;
            gfx.m_280056_(f_96547_, fit(type, nodeW - 58), nx + 55, ny + 28, isUnlocked ? CYAN : 0xFF55555E, false);

            int req = SwordSkillManager.getRequiredLevel(skill.permission());
            String reqText = isUnlocked ? "UNLOCKED" : "LV. " + req;
            gfx.m_280056_(f_96547_, reqText, nx + 55, ny + 47, isUnlocked ? GREEN : RED, false);
        }

        // The indicator counts one-row scroll positions: 6 rows with 4 visible shows "1 / 3", not
        // pages.
        if (maxScroll > 0) {
            String page = (scroll + 1) + " / " + (maxScroll + 1);
            gfx.m_280056_(f_96547_, page, x + w - f_96547_.m_92895_(page) - 12, y + h - 9, MUTED, false);
        }
    }

    private void drawDetails(GuiGraphics gfx, int x, int y, int w, int h, int mouseX, int mouseY) {
        gfx.m_280509_(x, y, x + w, y + h, PANEL_2);
        SwordSkillManager.SkillDef s = SwordSkillManager.SKILLS.get(selectedId);
        // Returning here leaves the panel background drawn and the bind button undrawn, so its
        // rectangle keeps the previous values.
        if (s == null) return;

        boolean available = unlocked(s);
        ResourceLocation ico = icon(s.id(), available);
        RenderSystem.setShaderColor(1, 1, 1, available ? 1.0F : 0.38F);
        gfx.m_280411_(ico, x + (w - 62) / 2, y + 24, 62, 62, 0, 0, 2000, 2000, 2000, 2000);
        RenderSystem.setShaderColor(1, 1, 1, 1);

        // The uppercased name is fitted to w-22 and then centred using its own fitted width.
        String name = fit(s.name().toUpperCase(), w - 22);
        gfx.m_280056_(f_96547_, name, x + (w - f_96547_.m_92895_(name)) / 2, y + 96, available ? GOLD : MUTED, true);

        String state = available ? "AVAILABLE" : "LOCKED - LEVEL " + SwordSkillManager.getRequiredLevel(s.permission());
        gfx.m_280056_(f_96547_, state, x + (w - f_96547_.m_92895_(state)) / 2, y + 112, available ? GREEN : RED, false);

        int sy = y + 145;
        drawStat(gfx, x + 15, sy, w - 30, "TYPE", prettyType(s));
        sy += 22;
        // Zero or negative values show as words instead of numbers: UTILITY for damage, SELF for
        // range, "-" for hits.
        drawStat(gfx, x + 15, sy, w - 30, "DAMAGE", s.dmg() <= 0 ? "UTILITY" : trimFloat(s.dmg()));
        sy += 22;
        drawStat(gfx, x + 15, sy, w - 30, "RANGE", s.range() <= 0 ? "SELF" : trimFloat(s.range()));
        sy += 22;
        drawStat(gfx, x + 15, sy, w - 30, "COOLDOWN", formatCooldown(s.cooldownTicks()));
        sy += 22;
        drawStat(gfx, x + 15, sy, w - 30, "HITS", s.combo() <= 0 ? "-" : String.valueOf(s.combo()));

        sy += 30;
        String[] lines = description(s);
        gfx.m_280056_(f_96547_, "SYSTEM NOTE", x + 15, sy, CYAN, true);
        sy += 14;
        for (String line : lines) {
            gfx.m_280056_(f_96547_, fit(line, w - 30), x + 15, sy, MUTED, false);
            sy += 12;
        }

        // Stored in fields because m_6375_ hit-tests the button with these exact coordinates; it
        // is pinned 42 px above the panel bottom.
        bindW = w - 30;
        bindH = 25;
        bindX = x + 15;
        bindY = y + h - 42;
        boolean hover = mouseX >= bindX && mouseX <= bindX + bindW && mouseY >= bindY && mouseY <= bindY + bindH;
        gfx.m_280509_(bindX, bindY, bindX + bindW, bindY + bindH, hover ? GOLD : 0xFF3A3428);
        String label = "[K] ASSIGN SKILL KEYS";
        gfx.m_280056_(f_96547_, label, bindX + (bindW - f_96547_.m_92895_(label)) / 2, bindY + 9, hover ? 0xFF171717 : GOLD, true);
    }

    /**
     * Draws a one-pixel separator 14 px below y, the label at the left edge and the value
     * right-aligned to x+w.
     */
    private void drawStat(GuiGraphics gfx, int x, int y, int w, String label, String value) {
        gfx.m_280509_(x, y + 14, x + w, y + 15, 0x333D3D49);
        gfx.m_280056_(f_96547_, label, x, y + 3, 0xFF777786, false);
        gfx.m_280056_(f_96547_, value, x + w - f_96547_.m_92895_(value), y + 3, TEXT, false);
    }

    /**
     * A switch expression over an enum with no default must cover every constant to compile, so a
     * new SkillType needs a case here.
     */
    private static String prettyType(SwordSkillManager.SkillDef s) {
        return switch (s.type()) {
            case SLASH -> "Sword Slash";
            case DASH -> "Dash Art";
            case MULTI_HIT -> "Combination";
            case AOE -> "Area Art";
            case BUFF -> "Support";
            case CHARGE -> "Charge Art";
            case RANGED -> "Ranged Art";
        };
    }

    /**
     * Only the listed ids get their own text; every other skill shares the default two lines.
     */
    private static String[] description(SwordSkillManager.SkillDef s) {
        return switch (s.id()) {
            case "starburst_stream" -> new String[]{"16-hit dual sword combination.", "High-density SAO particle storm."};
            case "the_eclipse" -> new String[]{"27-hit legendary dual sword art.", "Reserved for high SAO levels."};
            case "battle_healing" -> new String[]{"Restores 30% of maximum HP.", "Creates a healing particle spiral."};
            case "parrying" -> new String[]{"Short, very strong resistance window.", "Designed for timed defense."};
            case "spinning_shield" -> new String[]{"Longer defensive resistance window.", "Surrounds the player with a shield."};
            case "searching" -> new String[]{"Improves visibility for 30 seconds.", "Emits an SAO radar sweep."};
            case "tracking" -> new String[]{"Temporary movement boost.", "Emits a compact tracking sweep."};
            case "blade_throwing" -> new String[]{"Targets an enemy in your aim cone.", "Uses an animated projectile trail."};
            default -> new String[]{"Player-driven Sword Skill damage.", "Works independently of weapon item class."};
        };
    }

    /**
     * Whole values within 0.001 print without decimals, and others get one decimal with
     * Locale.ROOT so the separator is always '.': 3.0 gives "3", 1.75 gives "1.8".
     */
    private static String trimFloat(float value) {
        if (Math.abs(value - Math.round(value)) < 0.001F) return Integer.toString(Math.round(value));
        return String.format(Locale.ROOT, "%.1f", value);
    }

    /**
     * Divides by 20 ticks per second; 100 ticks gives "5s" and 50 gives "2.5s".
     */
    private static String formatCooldown(int ticks) {
        float sec = ticks / 20F;
        return trimFloat(sec) + "s";
    }

    /**
     * Trims one character at a time until the text plus "..." fits. If maxWidth is narrower than
     * "...", target becomes 0, the text empties, and the result is just "...", which is still
     * wider than maxWidth.
     */
    private String fit(String text, int maxWidth) {
        if (f_96547_.m_92895_(text) <= maxWidth) return text;
        String dots = "...";
        int target = Math.max(0, maxWidth - f_96547_.m_92895_(dots));
        String out = text;
        while (!out.isEmpty() && f_96547_.m_92895_(out) > target) out = out.substring(0, out.length() - 1);
        return out + dots;
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (button == 0) {
            if (hoveredCategory >= 0 && hoveredCategory < Category.values().length) {
                category = Category.values()[hoveredCategory];
                scroll = 0;
                rebuildVisible();
                ClientSaoSounds.playClick();
                return true;
            }
            if (hoveredNode >= 0 && hoveredNode < visible.size()) {
                selectedId = visible.get(hoveredNode).id();
                ClientSaoSounds.playClick();
                return true;
            }
            if (mouseX >= bindX && mouseX <= bindX + bindW && mouseY >= bindY && mouseY <= bindY + bindH) {
                ClientSaoSounds.playClick();
                f_96541_.m_91152_(new SaoSkillBindScreen());
                return true;
            }
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        if (maxScroll > 0) {
            scroll = Math.max(0, Math.min(maxScroll, scroll - (int)Math.signum(delta)));
            return true;
        }
        return super.m_6050_(mouseX, mouseY, delta);
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (keyCode == GLFW.GLFW_KEY_K) {
            f_96541_.m_91152_(new SaoSkillBindScreen());
            ClientSaoSounds.playClick();
            return true;
        }
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
            m_7379_();
            return true;
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    public void m_7379_() {
        ClientSaoSounds.playBack();
        f_96541_.m_91152_(parent);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
