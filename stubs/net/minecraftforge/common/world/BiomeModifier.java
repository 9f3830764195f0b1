// Stand-in for Forge's BiomeModifier: a data-driven change to biomes (features, spawns), written to JSON by datagen.
package net.minecraftforge.common.world;

import com.google.gson.JsonObject;

public interface BiomeModifier {
    /** The JSON form datagen writes (stands in for the modifier's codec). */
    JsonObject toJson();
}
