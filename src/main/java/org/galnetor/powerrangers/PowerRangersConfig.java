/*
 * Holds the mod's one common config entry: a voices flag, powerrangers.voices, defaulting to true.
 */
package org.galnetor.powerrangers;

import net.minecraftforge.common.ForgeConfigSpec;

public class PowerRangersConfig {

    public final ForgeConfigSpec.BooleanValue voices;

    public PowerRangersConfig(ForgeConfigSpec.Builder builder) {
        this.voices = builder.define("powerrangers.voices", true);
    }
}
