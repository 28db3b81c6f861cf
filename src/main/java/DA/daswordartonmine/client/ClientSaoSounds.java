package DA.daswordartonmine.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.sounds.SoundEvents;

/**
 * UI sounds of the screens: one click sound, told apart by its pitch.
 */
public class ClientSaoSounds {

    public static void playOpen() { play(1.4F); }
    public static void playClick() { play(1.0F); }
    public static void playBack() { play(0.8F); }
    public static void playClose() { play(0.6F); }

    private static void play(float pitch) {
        Minecraft.m_91087_().m_91106_().m_120367_(SimpleSoundInstance.m_263171_(SoundEvents.f_12490_, pitch));
    }
}
