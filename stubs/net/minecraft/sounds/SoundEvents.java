// Stand-in for the game's SoundEvents (not the game): the one sound the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {

    public static final ResourceLocation f_12490_ = new ResourceLocation("minecraft", "ui.button.click");
}
