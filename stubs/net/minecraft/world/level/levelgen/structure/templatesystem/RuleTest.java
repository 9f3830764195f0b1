// Stand-in for Minecraft's RuleTest: which block states an ore may replace.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import com.google.gson.JsonObject;

public class RuleTest {
    private final String tag;

    /** A match on the blocks of the named block tag. */
    public RuleTest(String tag) {
        this.tag = tag;
    }

    /** The JSON form datagen writes (stands in for the rule test's codec). */
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("predicate_type", "minecraft:tag_match");
        json.addProperty("tag", tag);
        return json;
    }
}
