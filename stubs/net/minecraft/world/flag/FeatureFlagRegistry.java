// Stand-in for Minecraft's FeatureFlagRegistry: all known feature flags.
package net.minecraft.world.flag;

import java.util.Set;

public record FeatureFlagRegistry(Set<FeatureFlag> flags) {
    public FeatureFlagSet m_247355_() { return new FeatureFlagSet(flags); }
}
