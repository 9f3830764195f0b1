// Stand-in for Minecraft's GsonHelper: typed JSON member access with clear errors.
package net.minecraft.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public class GsonHelper {
    private static JsonElement member(JsonObject json, String key) {
        if (!json.has(key)) throw new JsonSyntaxException("Missing " + key);
        return json.get(key);
    }

    public static JsonObject m_13918_(JsonElement e, String name) {
        if (e.isJsonObject()) return e.getAsJsonObject();
        throw new JsonSyntaxException("Expected " + name + " to be a JsonObject");
    }

    public static JsonObject m_13930_(JsonObject json, String key) { return m_13918_(member(json, key), key); }

    public static JsonArray m_13933_(JsonObject json, String key) {
        JsonElement e = member(json, key);
        if (e.isJsonArray()) return e.getAsJsonArray();
        throw new JsonSyntaxException("Expected " + key + " to be a JsonArray");
    }

    public static String m_13906_(JsonObject json, String key) {
        JsonElement e = member(json, key);
        if (e.isJsonPrimitive()) return e.getAsString();
        throw new JsonSyntaxException("Expected " + key + " to be a string");
    }

    public static int m_13824_(JsonObject json, String key, int fallback) {
        // No number check: a string "5" reads as 5 and a boolean throws NumberFormatException,
        // where Minecraft throws JsonSyntaxException for non-numbers.
        return json.has(key) ? json.get(key).getAsInt() : fallback;
    }
}
