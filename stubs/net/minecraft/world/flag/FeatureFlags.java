// Stand-in for Minecraft's FeatureFlags: the vanilla feature flag registry.
package net.minecraft.world.flag;

import java.util.Set;

public class FeatureFlags {
    public static final FeatureFlag f_244571_ = new FeatureFlag("minecraft:vanilla");
    public static final FeatureFlagRegistry f_244280_ = new FeatureFlagRegistry(Set.of(f_244571_));
}
