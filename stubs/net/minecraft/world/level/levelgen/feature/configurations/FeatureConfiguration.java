// Stand-in for Minecraft's FeatureConfiguration: the settings of a world-generation feature.
package net.minecraft.world.level.levelgen.feature.configurations;

import com.google.gson.JsonObject;

public interface FeatureConfiguration {
    /** The JSON form datagen writes (stands in for the configuration's codec). */
    JsonObject toJson();
}
