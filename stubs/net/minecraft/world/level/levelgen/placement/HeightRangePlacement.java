// Stand-in for Minecraft's HeightRangePlacement: places features between two heights.
package net.minecraft.world.level.levelgen.placement;

import com.google.gson.JsonObject;
import net.minecraft.world.level.levelgen.VerticalAnchor;

public class HeightRangePlacement extends PlacementModifier {
    private final VerticalAnchor min;
    private final VerticalAnchor max;

    private HeightRangePlacement(VerticalAnchor min, VerticalAnchor max) {
        this.min = min;
        this.max = max;
    }

    public static HeightRangePlacement m_191692_(VerticalAnchor min, VerticalAnchor max) { return new HeightRangePlacement(min, max); }

    @Override
    public JsonObject toJson() {
        JsonObject height = new JsonObject();
        height.addProperty("type", "minecraft:uniform");
        height.add("min_inclusive", anchor(min));
        height.add("max_inclusive", anchor(max));
        JsonObject json = new JsonObject();
        json.addProperty("type", "minecraft:height_range");
        json.add("height", height);
        return json;
    }

    private static JsonObject anchor(VerticalAnchor anchor) {
        JsonObject json = new JsonObject();
        // Always absolute: this VerticalAnchor holds only a height, while Minecraft's can also be
        // above bottom or below top.
        json.addProperty("absolute", anchor.y());
        return json;
    }
}
