// Stand-in for Minecraft's OreFeatures: the rule tests for which stone an ore replaces.
package net.minecraft.data.worldgen.features;

import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;

public class OreFeatures {
    public static final RuleTest f_195072_ = new RuleTest("minecraft:stone_ore_replaceables");
    public static final RuleTest f_195073_ = new RuleTest("minecraft:deepslate_ore_replaceables");
}
