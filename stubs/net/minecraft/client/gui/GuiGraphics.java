// Stand-in for the game's GuiGraphics (not the game's renderer): paints one frame into an image the
// size of the window and keeps each string drawn with its position.
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;

import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {

    public record Text(String text, int x, int y) {}

    public final BufferedImage image;
    public final List<Text> texts = new ArrayList<>();
    private final Graphics2D g;

    public GuiGraphics(int width, int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        g = image.createGraphics();
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int argb) {
        g.setColor(new Color(argb, true));
        g.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public int m_280056_(Font font, String text, int x, int y, int argb, boolean shadow) {
        texts.add(new Text(text, x, y));
        g.setFont(font.awt);
        g.setColor(new Color(argb, true));
        g.drawString(text, x, y + font.metrics.getAscent());
        return x + font.m_92895_(text);
    }

    /** Draws the region u, v, uW, vH of a texture taken as texW x texH, scaled into w x h. */
    public void m_280411_(ResourceLocation tex, int x, int y, int w, int h, float u, float v, int uW, int vH, int texW, int texH) {
        BufferedImage img;
        try (InputStream in = GuiGraphics.class.getResourceAsStream("/assets/" + tex.namespace() + "/" + tex.path())) {
            if (in == null) throw new IllegalStateException("missing texture " + tex);
            img = ImageIO.read(in);
        } catch (IOException e) {
            throw new IllegalStateException("unreadable texture " + tex, e);
        }
        int sx = img.getWidth(), sy = img.getHeight();
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, RenderSystem.shaderAlpha));
        g.drawImage(img, x, y, x + w, y + h, (int) (u * sx / texW), (int) (v * sy / texH),
                (int) ((u + uW) * sx / texW), (int) ((v + vH) * sy / texH), null);
        g.setComposite(AlphaComposite.SrcOver);
    }
}
