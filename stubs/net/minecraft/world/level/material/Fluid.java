// Stand-in for Minecraft's Fluid: a kind of liquid and the tags it belongs to.
package net.minecraft.world.level.material;

import java.util.Set;
import net.minecraft.tags.TagKey;

public class Fluid {
    private final Set<TagKey<Fluid>> tags;

    public Fluid(Set<TagKey<Fluid>> tags) {
        this.tags = tags;
    }

    public boolean m_205067_(TagKey<Fluid> tag) { return tags.contains(tag); }
}
