/*
 * Creates six suit instances as static constants and passes each to LegendsSuit.registerSuit when
 * a registry event reaches the mod event bus.
 */
package org.galnetor.powerrangers.armors;

import com.tihyo.legends.armors.LegendsSuit;

import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.galnetor.powerrangers.armors.dino_thunder.DTWhiteRanger;
import org.galnetor.powerrangers.armors.mighty_morphin.MMBlackRanger;
import org.galnetor.powerrangers.armors.mighty_morphin.MMBlueRanger;
import org.galnetor.powerrangers.armors.mighty_morphin.MMGreenRanger;
import org.galnetor.powerrangers.armors.mighty_morphin.MMRedRanger;
import org.galnetor.powerrangers.armors.mighty_morphin.MMWhiteRanger;

/**
 * Subscribes this class's static handlers on the mod bus rather than the game event bus, for the
 * powerrangers mod id.
 */
@Mod.EventBusSubscriber(modid = "powerrangers", bus = Mod.EventBusSubscriber.Bus.MOD)
public class RegisterPowerRangerSuits {

    /**
     * The two white suits come from different classes, and the one from the dino_thunder package
     * carries a _dt suffix, so all six names stay distinct.
     */
    public static final LegendsSuit RED_RANGER_MM = new MMRedRanger("red_ranger");
    public static final LegendsSuit BLACK_RANGER_MM = new MMBlackRanger("black_ranger");
    public static final LegendsSuit BLUE_RANGER_MM = new MMBlueRanger("blue_ranger");
    public static final LegendsSuit GREEN_RANGER_MM = new MMGreenRanger("green_ranger");
    public static final LegendsSuit WHITE_RANGER_MM = new MMWhiteRanger("white_ranger");
    public static final LegendsSuit WHITE_RANGER_DT = new DTWhiteRanger("white_ranger_dt");

    @SubscribeEvent
    public static void registerSuit(RegistryEvent.Register event) {
        // Suits are registered in the same order in which their constants are declared.
        LegendsSuit.registerSuit(RED_RANGER_MM);
        LegendsSuit.registerSuit(BLACK_RANGER_MM);
        LegendsSuit.registerSuit(BLUE_RANGER_MM);
        LegendsSuit.registerSuit(GREEN_RANGER_MM);
        LegendsSuit.registerSuit(WHITE_RANGER_MM);
        LegendsSuit.registerSuit(WHITE_RANGER_DT);
    }
}
