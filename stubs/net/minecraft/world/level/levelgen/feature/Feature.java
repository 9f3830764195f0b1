// Stand-in for Minecraft's Feature: a kind of world-generation feature.
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;

public class Feature<FC extends FeatureConfiguration> {
    public static final Feature<OreConfiguration> f_65731_ = new Feature<>("minecraft:ore");

    private final String name;

    public Feature(String name) {
        this.name = name;
    }

    /** The feature's registry name, which the JSON form gives as its type. */
    public String name() { return name; }
}
