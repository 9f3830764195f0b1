// Stand-in for Minecraft's PlacedFeature: a configured feature with its placement rules.
package net.minecraft.world.level.levelgen.placement;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.List;
import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public record PlacedFeature(Holder<ConfiguredFeature<?, ?>> f_191775_, List<PlacementModifier> f_191776_) {
    /** The JSON form datagen writes (stands in for the codec): the feature by name and the placement rules. */
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("feature", f_191775_.m_203543_().orElseThrow(() -> new IllegalStateException("Unnamed feature in " + this)).m_135782_().toString());
        JsonArray placement = new JsonArray();
        f_191776_.forEach(p -> placement.add(p.toJson()));
        json.add("placement", placement);
        return json;
    }
}
