// Stand-in for Minecraft's RuleTest: which block states an ore may replace.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import com.google.gson.JsonObject;
import java.util.function.Predicate;
import net.minecraft.world.level.block.state.BlockState;

public class RuleTest {
    private final String tag;
    private final Predicate<BlockState> test;

    /** A match on the blocks of the named block tag, given as the test those blocks pass. */
    public RuleTest(String tag, Predicate<BlockState> test) {
        this.tag = tag;
        this.test = test;
    }

    public boolean m_213865_(BlockState state) { return test.test(state); }

    /** The JSON form datagen writes (stands in for the rule test's codec). */
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("predicate_type", "minecraft:tag_match");
        json.addProperty("tag", tag);
        return json;
    }
}
