// Stand-in for the game's client (not the game): one instance with a GUI-scaled window size, the open
// screen, a font and the sound manager.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.sounds.SoundManager;

public class Minecraft {

    private static Minecraft instance;
    public final int width, height;
    public final Font f_91062_ = new Font();
    public Screen f_91080_;
    private final SoundManager soundManager = new SoundManager();

    /** Host side: the client that m_91087_ gives from now on. */
    public Minecraft(int width, int height) {
        this.width = width;
        this.height = height;
        instance = this;
    }

    public static Minecraft m_91087_() { return instance; }

    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        if (screen != null) screen.m_6575_(this, width, height);
    }

    public SoundManager m_91106_() { return soundManager; }
}
