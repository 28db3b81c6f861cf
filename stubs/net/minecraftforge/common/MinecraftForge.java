// Stand-in for Forge's MinecraftForge (not Forge): the game's event bus, new for each boot of the host.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {

    public static IEventBus EVENT_BUS = new IEventBus();
}
