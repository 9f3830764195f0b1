// Stand-in for Minecraft's BuiltInRegistries: the registry of the game's built-in registries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class BuiltInRegistries {
    public static final Registry<Registry<?>> f_257047_ = new Registry<>(ResourceKey.m_135788_(new ResourceLocation("minecraft", "root")));

    static {
        Registry.m_122965_(f_257047_, Registry.f_122864_.m_123023_().m_135782_(), Registry.f_122864_);
    }

    private BuiltInRegistries() {}
}
