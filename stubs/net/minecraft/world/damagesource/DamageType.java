// Stand-in for Minecraft's DamageType: a data-driven damage kind (message id, scaling, exhaustion, effects).
package net.minecraft.world.damagesource;

import com.google.gson.JsonObject;
import java.util.Locale;

public record DamageType(String msgId, DamageScaling scaling, float exhaustion, DamageEffects effects) {
    /** The JSON form datagen writes (stands in for the codec). */
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("message_id", msgId);
        json.addProperty("scaling", scaling.name().toLowerCase(Locale.ROOT));
        json.addProperty("exhaustion", exhaustion);
        json.addProperty("effects", effects.name().toLowerCase(Locale.ROOT));
        return json;
    }
}
