/*
 * Registers the K key mapping on the mod bus and opens the skill tree on the game bus. At the end
 * of each client tick, it opens a new tree screen for each counted press of K, handing it the
 * screen open at that moment.
 */
package DA.daswordartonmine;

import DA.daswordartonmine.client.gui.SaoSkillTreeScreen;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.lwjgl.glfw.GLFW;

@Mod("daswordartonmine")
public class DaSwordArtOnMine {

    public static final KeyMapping SKILL_TREE_KEY =
            new KeyMapping("key.daswordartonmine.skill_tree", GLFW.GLFW_KEY_K, "key.categories.daswordartonmine");

    public DaSwordArtOnMine() {
        // Registering the instance is what lets onRegisterKeyMappings receive
        // RegisterKeyMappingsEvent. Without it, K is never registered and no press is ever
        // counted.
        FMLJavaModLoadingContext.get().getModEventBus().register(this);
        MinecraftForge.EVENT_BUS.register(new ClientTicks());
    }

    @SubscribeEvent
    public void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(SKILL_TREE_KEY);
    }

    /**
     * On the game's bus, apart from the mod bus listener above.
     */
    public static class ClientTicks {
        @SubscribeEvent
        public void onClientTick(TickEvent.ClientTickEvent event) {
            // Each client tick is posted twice, at START and at END. Acting on END alone checks
            // the presses once per tick.
            if (event.phase != TickEvent.Phase.END) return;
            Minecraft minecraft = Minecraft.m_91087_();
            // m_90859_ consumes one counted press each time it returns true, so the loop opens one
            // screen per press. For example, two presses in one tick first open a tree, then a
            // second tree that is handed the first one.
            while (SKILL_TREE_KEY.m_90859_()) {
                minecraft.m_91152_(new SaoSkillTreeScreen(minecraft.f_91080_));
            }
        }
    }
}
