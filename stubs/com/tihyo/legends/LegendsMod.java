// Stand-in for the Legends mod class: its logger, its pack manager, and the wiring of its registries and ability engine.
package com.tihyo.legends;

import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.api.LegendsPack;
import com.tihyo.legends.events.LegendsEvents;
import com.tihyo.legends.items.LegendsItems;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LegendsMod {
    public static final Logger LOGGER = LoggerFactory.getLogger("Legends");
    public static final PackManager packManager = new PackManager();

    static {
        // Legends loads with the first pack that touches it: its registers join the loading mod's bus
        // and its engine listens on the Forge bus.
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        LegendsAbilities.EFFECTS.register(modBus);
        LegendsItems.ITEMS.register(modBus);
        MinecraftForge.EVENT_BUS.register(LegendsEvents.class);
    }

    public static class PackManager {
        public void register(LegendsPack pack) {
            LOGGER.info("Registered Legends pack {} ({})", pack.getName(), pack.getId());
        }
    }
}
