/*
 * Lists every sword skill from SwordSkillManager.SKILLS as a scrollable four-column grid beneath
 * four key slots labelled R, V, B and N, and lets the player bind a skill to a slot with two left
 * clicks. The drawing method m_88315_ recomputes hoveredSkill and hoveredSlot from the mouse
 * position. The click handler m_6375_ reads those fields instead of its own coordinates, so a
 * click acts on whatever was under the cursor at the last draw. A first click on an unlocked skill
 * stores selectedSkillId, and a later slot click writes it through ClientSkillSlots.setSlot and
 * clears it. The anim field drives a staggered fade-in of the grid rows.
 */
package DA.daswordartonmine.client.gui;

import DA.daswordartonmine.client.ClientSaoData;
import DA.daswordartonmine.client.ClientSaoSounds;
import DA.daswordartonmine.client.ClientSkillSlots;
import DA.daswordartonmine.common.skill.SwordSkillManager;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import org.lwjgl.glfw.GLFW;

/**
 * 技能绑定界面
 * - 显示所有可用技能，ESC 或 K 键关闭
 * - 点击技能后，点击上方的快捷栏槽位将技能绑定到对应按键
 */
public class SaoSkillBindScreen extends Screen {

    private static ResourceLocation tex(String path) {
        return new ResourceLocation("daswordartonmine", "textures/gui/" + path);
    }

    /**
     * Several ids share one icon, and any id not listed falls back to the one-handed sword icon;
     * on picks the highlighted "_on" variant of the same image.
     */
    private static ResourceLocation getSkillIcon(String skillId, boolean on) {
        String base = switch (skillId) {
            case "starburst_stream", "the_eclipse", "double_circular" -> on ? "skills/dual_blades_on.png" : "skills/dual_blades.png";
            case "parrying", "spinning_shield" -> on ? "skills/parrying_on.png" : "skills/parrying.png";
            case "battle_healing" -> on ? "skills/battle_healing_on.png" : "skills/battle_healing.png";
            case "blade_throwing" -> on ? "skills/blade_throwing_on.png" : "skills/blade_throwing.png";
            case "searching" -> on ? "skills/searching_on.png" : "skills/searching.png";
            case "tracking" -> on ? "skills/tracking_on.png" : "skills/tracking.png";
            default -> on ? "skills/one-handed_straight_sword_on.png" : "skills/one-handed_straight_sword.png";
        };
        return tex(base);
    }
    private static final ResourceLocation SLOT_BG = tex("hotbar/slot_bg.png");

    /**
     * Flattened copy of a SkillDef for drawing; tier is the permission with "sao.skill." removed
     * and upper-cased, so "sao.skill.rare" becomes "RARE".
     */
    private record SkillEntry(String id, String name, int combo, String tier, int requiredLevel) {}

    private final List<SkillEntry> allSkills = new ArrayList<>();
    /**
     * -1 means nothing is under the cursor; both fields are reset at the start of every draw and
     * set again only by a slot or a visible cell the mouse is over.
     */
    private int hoveredSkill = -1;
    private int hoveredSlot = -1;
    /**
     * null while no skill is picked; it switches the title text and is required before a slot
     * click binds anything.
     */
    private String selectedSkillId = null;
    private int scrollOffset = 0;
    /**
     * Grows by 0.08 per m_86600_ call and is clamped at 1, so it reaches 1 on the 13th call (12 ×
     * 0.08 = 0.96); m_7856_ resets it to 0.
     */
    private float anim = 0f;

    private static final int COLS = 4, CELL_W = 120, CELL_H = 36, CELL_GAP = 4;
    private static final int ICON_SZ = 28, SLOT_SZ = 48, SLOT_GAP = 14;

    public SaoSkillBindScreen() {
        super(Component.m_237115_("gui.sao.skillbind.title"));
        // The list is filled only here, so the grid order follows the iteration order of SKILLS.
        for (Map.Entry<String, SwordSkillManager.SkillDef> entry : SwordSkillManager.SKILLS.entrySet()) {
            SwordSkillManager.SkillDef s = entry.getValue();
            String tier = s.permission().replace("sao.skill.", "").toUpperCase();
            allSkills.add(new SkillEntry(s.id(), s.name(), s.combo(), tier, SwordSkillManager.getRequiredLevel(s.permission())));
        }
    }

    @Override protected void m_7856_() { super.m_7856_(); anim = 0f; ClientSaoSounds.playOpen(); }
    @Override public void m_86600_() { super.m_86600_(); if (anim < 1f) anim = Math.min(1f, anim + 0.08f); }

    @Override
    public void m_88315_(GuiGraphics gfx, int mouseX, int mouseY, float pt) {
        // 背景
        gfx.m_280509_(0, 0, f_96543_, f_96544_, 0x22000000);

        // 外主面板
        int panelX = 18, panelY = 18, panelW = f_96543_ - 36, panelH = f_96544_ - 36;
        gfx.m_280509_(panelX, panelY, panelX + panelW, panelY + panelH, 0xEAFBFBFB);
        gfx.m_280509_(panelX, panelY, panelX + panelW, panelY + 2, 0xFFEBA601);
        // 标题下方分割线
        gfx.m_280509_(panelX, panelY + 24, panelX + panelW, panelY + 25, 0x44000000);

        // 标题
        hoveredSkill = -1; hoveredSlot = -1;
        String title = selectedSkillId != null
            ? String.format(I18n.m_118938_("gui.sao.skillbind.assign_slot"), SwordSkillManager.SKILLS.get(selectedSkillId).name())
            : I18n.m_118938_("gui.sao.skillbind.select_skill");
        int tw = this.f_96547_.m_92895_(title);
        gfx.m_280056_(this.f_96547_, title, (f_96543_ - tw) / 2, 26, 0xFF3F3F3F, false);

        // ============ 快捷栏预览 ============
        String[] keys = {"R", "V", "B", "N"};
        // 4 × 48 + 3 × 14 = 234 pixels, which is then centred horizontally.
        int slotsW = 4 * SLOT_SZ + 3 * SLOT_GAP;
        int slotStartX = (f_96543_ - slotsW) / 2;
        int slotY = 50;

        for (int i = 0; i < 4; i++) {
            int sx = slotStartX + i * (SLOT_SZ + SLOT_GAP);
            // Bounds are inclusive, so the last pixel column and row of a slot still count as
            // hovered.
            boolean hov = mouseX >= sx && mouseX <= sx + SLOT_SZ && mouseY >= slotY && mouseY <= slotY + SLOT_SZ;
            if (hov) hoveredSlot = i;

            RenderSystem.setShaderColor(1, 1, 1, hov ? 1 : 0.8f);
            // The whole 2000 × 2000 texture region is scaled down to the SLOT_SZ square; the
            // shader colour is reset right after so the dim alpha does not leak into later draws.
            gfx.m_280411_(SLOT_BG, sx, slotY, SLOT_SZ, SLOT_SZ, 0, 0, 2000, 2000, 2000, 2000);
            RenderSystem.setShaderColor(1, 1, 1, 1);
            if (hov) {
                gfx.m_280509_(sx, slotY, sx + SLOT_SZ, slotY + 2, 0xFFEBA601);
                gfx.m_280509_(sx, slotY + SLOT_SZ - 2, sx + SLOT_SZ, slotY + SLOT_SZ, 0xFFEBA601);
            }

            // 显示已绑定的技能
            String slotSkill = ClientSkillSlots.getSlot(i);
            // An empty string means the slot is unbound, and an id missing from SKILLS draws no
            // icon.
            if (!slotSkill.isEmpty()) {
                SwordSkillManager.SkillDef def = SwordSkillManager.SKILLS.get(slotSkill);
                if (def != null) {
                    // 显示技能图标（从 skills 目录）
                    ResourceLocation ico = getSkillIcon(slotSkill, true);
                    // With a 6-pixel pad, the icon is 48 − 12 = 36 pixels square, centred in the
                    // slot.
                    int pad = 6, iconSz = SLOT_SZ - pad*2;
                    gfx.m_280411_(ico, sx + pad, slotY + pad, iconSz, iconSz, 0, 0, 2000, 2000, 2000, 2000);
                }
            }

            // 键位标签
            gfx.m_280056_(this.f_96547_, keys[i], sx + (SLOT_SZ - this.f_96547_.m_92895_(keys[i])) / 2, slotY + SLOT_SZ + 3, 0xFFEBA601, true);

            // 显示绑定技能名称
            if (!slotSkill.isEmpty()) {
                SwordSkillManager.SkillDef def = SwordSkillManager.SKILLS.get(slotSkill);
                if (def != null) {
                    String n = def.name();
                    int nw = this.f_96547_.m_92895_(n);
                    gfx.m_280056_(this.f_96547_, n, sx + (SLOT_SZ - nw) / 2, slotY + SLOT_SZ + 14, 0xFF3F3F3F, false);
                }
            }
        }

        // 技能网格
        int gridStartX = 34, gridStartY = slotY + SLOT_SZ + 32;
        // gridStartY is 50 + 48 + 32 = 130; with f_96544_ at 300, (300 − 130 − 34) / 40 gives 3
        // visible rows.
        int visibleRows = (f_96544_ - gridStartY - 34) / (CELL_H + CELL_GAP);
        // Rounds the row count up: 13 skills give (13 + 3) / 4 = 4 rows, and with 3 visible rows
        // the offset can reach 1.
        int maxScroll = Math.max(0, (allSkills.size() + COLS - 1) / COLS - visibleRows);

        for (int idx = 0; idx < allSkills.size(); idx++) {
            // Rows above the scroll offset become negative and are skipped along with rows past
            // the visible count, so hidden cells cannot become hoveredSkill.
            int row = idx / COLS - scrollOffset;
            int col = idx % COLS;
            if (row < 0 || row >= visibleRows) continue;

            SkillEntry skill = allSkills.get(idx);
            // Each row starts 0.1 later: row 0 is fully shown at anim 0.25 and row 2 at 0.3, while
            // at anim 0 every row gives slideIn ≤ 0 and is neither drawn nor hoverable.
            float slideIn = Math.min(1f, anim * 4f - row * 0.1f);
            if (slideIn <= 0) continue;

            int cx = gridStartX + col * (CELL_W + CELL_GAP);
            int cy = gridStartY + row * (CELL_H + CELL_GAP);

            boolean hov = mouseX >= cx && mouseX <= cx + CELL_W && mouseY >= cy && mouseY <= cy + CELL_H;
            if (hov) hoveredSkill = idx;

            boolean isSelected = skill.id.equals(selectedSkillId);
            // A cell counts as locked while ClientSaoData.level is below its requiredLevel; the
            // same test blocks selection in m_6375_.
            boolean unlocked = ClientSaoData.level >= skill.requiredLevel;

            // slideIn scales the alpha from 0 to 220 and shifts it into the top byte above the RGB
            // colour.
            int alpha = (int)(slideIn * 220);
            int bgColor;
            if (!unlocked) bgColor = (alpha << 24) | 0xD6D6D6;
            else if (isSelected) bgColor = (alpha << 24) | 0xF3D16A;
            else if (hov) bgColor = (alpha << 24) | 0xF6EECF;
            else bgColor = (alpha << 24) | 0xE8E8E8;
            gfx.m_280509_(cx, cy, cx + CELL_W, cy + CELL_H, bgColor);

            // 边框
            int borderColor = !unlocked ? 0xFF2A2A32 : isSelected ? 0xFFEBA601 : hov ? 0xFF6688AA : 0xFF9A9A9A;
            gfx.m_280509_(cx, cy, cx + CELL_W, cy + 1, borderColor);
            gfx.m_280509_(cx, cy + CELL_H - 1, cx + CELL_W, cy + CELL_H, borderColor);
            gfx.m_280509_(cx, cy, cx + 1, cy + CELL_H, borderColor);
            gfx.m_280509_(cx + CELL_W - 1, cy, cx + CELL_W, cy + CELL_H, borderColor);

            // 图标（从 skills 目录加载）
            ResourceLocation ico = getSkillIcon(skill.id, unlocked && (hov || isSelected));
            int ia = (int)(slideIn * 255);
            // Locked icons are drawn at 35% of the fade alpha; the colour is reset afterwards so
            // following text is unaffected.
            RenderSystem.setShaderColor(1, 1, 1, unlocked ? slideIn : slideIn * 0.35f);
            gfx.m_280411_(ico, cx + 3, cy + 4, ICON_SZ, ICON_SZ, 0, 0, 2000, 2000, 2000, 2000);
            RenderSystem.setShaderColor(1, 1, 1, 1);

            // 文字
            int nameColor = !unlocked ? (ia << 24) | 0x66666F : isSelected ? (ia << 24) | 0xFFFFFF : (ia << 24) | 0xCCCCCC;
            gfx.m_280056_(this.f_96547_, skill.name, cx + ICON_SZ + 7, cy + 4, nameColor, false);
            // An unlocked skill with combo 3 and tier RARE shows "3 hits | RARE", one with combo 0
            // shows only its tier, and a locked one needing level 10 shows "LOCKED | LV.10".
            String info = unlocked ? (skill.combo > 0 ? skill.combo + " hits | " + skill.tier : skill.tier)
                                     : "LOCKED | LV." + skill.requiredLevel;
            gfx.m_280056_(this.f_96547_, info, cx + ICON_SZ + 7, cy + 16, ((int)(slideIn * 180) << 24) | (unlocked ? 0x888888 : 0xAA5555), false);
        }

        // 滚动提示
        if (maxScroll > 0) {
            // Shown as one-based pages, so offset 0 with maxScroll 1 reads "1/2".
            String scroll = I18n.m_118938_("gui.sao.skillbind.scroll") + " " + (scrollOffset + 1) + "/" + (maxScroll + 1);
            gfx.m_280056_(this.f_96547_, scroll, f_96543_ - this.f_96547_.m_92895_(scroll) - 10, f_96544_ - 14, 0xFF666666, false);
        }

        // 底部操作提示
        String hint = "[ESC] Close  |  [K] Close  |  Scroll: Mouse Wheel";
        gfx.m_280056_(this.f_96547_, hint, (f_96543_ - this.f_96547_.m_92895_(hint)) / 2, f_96544_ - 14, 0xFF666666, false);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // A slot click is tested first and only acts when a skill is already selected; otherwise a
        // click falls through to the skill grid.
        if (button == 0) {
            // 点击快捷栏槽位
            if (hoveredSlot >= 0 && selectedSkillId != null) {
                ClientSkillSlots.setSlot(hoveredSlot, selectedSkillId);
                ClientSaoSounds.playClick();
                selectedSkillId = null;
                return true;
            }
            // 点击技能
            if (hoveredSkill >= 0 && hoveredSkill < allSkills.size()) {
                SkillEntry skill = allSkills.get(hoveredSkill);
                // Clicking a locked skill plays the back sound and consumes the click without
                // changing the selection.
                if (ClientSaoData.level < skill.requiredLevel) {
                    ClientSaoSounds.playBack(); return true;
                }
                selectedSkillId = skill.id;
                ClientSaoSounds.playClick();
                return true;
            }
        }
        // Other buttons, and left clicks that hit neither a slot nor a cell, go to the base
        // handling.
        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        // 与渲染时的可见行数保持一致
        int visibleRows = (f_96544_ - (50 + SLOT_SZ + 32) - 34) / (CELL_H + CELL_GAP);
        int maxScroll = Math.max(0, (allSkills.size() + COLS - 1) / COLS - visibleRows);
        // Positive delta lowers the offset; the result is clamped to 0..maxScroll and truncated,
        // so offset 1 with delta 0.5 gives 0.5 and then 0.
        scrollOffset = (int) Math.max(0, Math.min(maxScroll, scrollOffset - delta));
        return true;
    }

    /**
     * The close sound is played before the base call runs.
     */
    @Override
    public void m_7379_() { ClientSaoSounds.playClose(); super.m_7379_(); }

    @Override
    public boolean m_7043_() { return false; }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Both go through m_7379_ so the close sound always plays.
        if (keyCode == GLFW.GLFW_KEY_ESCAPE || keyCode == GLFW.GLFW_KEY_K) { m_7379_(); return true; }
        // Keys other than Escape and K keep the base behaviour.
        return super.m_7933_(keyCode, scanCode, modifiers);
    }
}
