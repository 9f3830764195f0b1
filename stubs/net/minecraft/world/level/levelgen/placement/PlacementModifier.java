// Stand-in for Minecraft's PlacementModifier: one rule of where a feature is placed.
package net.minecraft.world.level.levelgen.placement;

import com.google.gson.JsonObject;

public abstract class PlacementModifier {
    /** The JSON form datagen writes (stands in for the modifier's codec). */
    public abstract JsonObject toJson();
}
