// Stand-in for Legends' ore placement: the placement rules for common (several tries per chunk) and rare (once every so many chunks) ores.
package com.tihyo.legends.world.feature;

import com.google.gson.JsonObject;
import java.util.List;

import net.minecraft.world.level.levelgen.placement.PlacementModifier;

public class LegendsOrePlacement {
    /** `count` tries in every chunk. */
    public static final class CountPlacement extends PlacementModifier {
        public final int count;

        CountPlacement(int count) { this.count = count; }

        @Override
        public JsonObject toJson() {
            JsonObject json = new JsonObject();
            json.addProperty("type", "minecraft:count");
            json.addProperty("count", count);
            return json;
        }
    }

    /** `count` tries in one chunk out of `chance`. */
    public static final class RarityPlacement extends PlacementModifier {
        public final int chance, count;

        RarityPlacement(int chance, int count) {
            this.chance = chance;
            this.count = count;
        }

        @Override
        public JsonObject toJson() {
            JsonObject json = new JsonObject();
            json.addProperty("type", "minecraft:rarity_filter");
            json.addProperty("chance", chance);
            json.addProperty("count", count);
            return json;
        }
    }

    public static List<PlacementModifier> commonOrePlacement(int count, PlacementModifier height) {
        return List.of(new CountPlacement(count), height);
    }

    public static List<PlacementModifier> rareOrePlacement(int chance, int count, PlacementModifier height) {
        return List.of(new RarityPlacement(chance, count), height);
    }
}
