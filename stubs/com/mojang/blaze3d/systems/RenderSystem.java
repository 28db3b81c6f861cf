// Stand-in for the game's RenderSystem (not the renderer): keeps the shader colour's alpha for blits.
package com.mojang.blaze3d.systems;

public class RenderSystem {

    public static float shaderAlpha = 1F;

    public static void setShaderColor(float r, float g, float b, float a) { shaderAlpha = a; }
}
