// Stand-in for Minecraft's OreConfiguration: ore targets (what replaces what) and vein size.
package net.minecraft.world.level.levelgen.feature.configurations;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.List;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;
import net.minecraftforge.registries.ForgeRegistries;

public class OreConfiguration implements FeatureConfiguration {
    public final List<TargetBlockState> f_161005_;
    public final int f_67839_;

    public OreConfiguration(List<TargetBlockState> targets, int size) {
        this.f_161005_ = targets;
        this.f_67839_ = size;
    }

    @Override
    public JsonObject toJson() {
        JsonArray targets = new JsonArray();
        for (TargetBlockState t : f_161005_) {
            JsonObject state = new JsonObject();
            state.addProperty("Name", String.valueOf(ForgeRegistries.BLOCKS.getKey(t.f_161033_.m_60734_())));
            JsonObject target = new JsonObject();
            target.add("target", t.f_161032_.toJson());
            target.add("state", state);
            targets.add(target);
        }
        JsonObject json = new JsonObject();
        json.addProperty("size", f_67839_);
        // The discard chance is always 0 here, the same value Minecraft's constructor uses when
        // that argument is not given.
        json.addProperty("discard_chance_on_air_exposure", 0.0F);
        json.add("targets", targets);
        return json;
    }

    public static TargetBlockState m_161021_(RuleTest target, BlockState state) { return new TargetBlockState(target, state); }

    public static class TargetBlockState {
        public final RuleTest f_161032_;
        public final BlockState f_161033_;

        TargetBlockState(RuleTest target, BlockState state) {
            this.f_161032_ = target;
            this.f_161033_ = state;
        }
    }
}
