/*
 * Declares the mod's particle types in a DeferredRegister under the powerrangers namespace and
 * exposes each one as a RegistryObject for later lookup. register must receive the mod event bus
 * during setup, otherwise the bolt, axe and light types are never added.
 */
package org.galnetor.powerrangers.particles;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class PowerRangerParticles {
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES =
            DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "powerrangers");

    /**
     * Each type is built by a supplier, so the SimpleParticleType instance exists only once the
     * registry fires; all three pass true to the constructor.
     */
    public static final RegistryObject<SimpleParticleType> BOLT_PARTICLE =
            PARTICLE_TYPES.register("bolt_particle", () -> new SimpleParticleType(true));

    public static final RegistryObject<SimpleParticleType> AXE_PARTICLE =
            PARTICLE_TYPES.register("axe_particle", () -> new SimpleParticleType(true));

    public static final RegistryObject<SimpleParticleType> LIGHT_PARTICLE =
            PARTICLE_TYPES.register("light_particle", () -> new SimpleParticleType(true));

    public static void register(IEventBus eventBus) {
        PARTICLE_TYPES.register(eventBus);
    }
}
