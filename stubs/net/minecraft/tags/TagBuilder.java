// Stand-in for Minecraft's TagBuilder: the entries of one tag file, in order.
package net.minecraft.tags;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;

public class TagBuilder {
    /**
     * Stores plain id strings; Minecraft keeps TagEntry values, which can also name tags.
     */
    private final List<String> entries = new ArrayList<>();

    public static TagBuilder m_215899_() { return new TagBuilder(); }

    public TagBuilder m_215900_(ResourceLocation id) {
        entries.add(id.toString());
        return this;
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("replace", false);
        JsonArray values = new JsonArray();
        entries.forEach(values::add);
        json.add("values", values);
        return json;
    }
}
