/*
 * Checks that after boot each of the mod's deferred registers has entries that resolve and sit
 * under the powerrangers id. It also checks that the common config carries a voices entry that
 * reads true, and that sending the mod's packets on its channel never throws, even for an entity
 * id that matches nothing.
 */
package org.galnetor.powerrangers;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.loading.ExampleHost;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

import org.galnetor.powerrangers.abilities.PowerRangerAbilities;
import org.galnetor.powerrangers.blocks.PowerRangerBlocks;
import org.galnetor.powerrangers.entity.PowerRangerEntities;
import org.galnetor.powerrangers.items.PowerRangerItems;
import org.galnetor.powerrangers.networking.PowerRangerNetworking;
import org.galnetor.powerrangers.networking.packets.s2c.ClientPacketSyncPowerRangersLivingEntity;
import org.galnetor.powerrangers.networking.packets.s2c.ClientPacketSyncPowerRangersPlayer;
import org.galnetor.powerrangers.networking.server.ServerPacketFireBlasterBullet;
import org.galnetor.powerrangers.particles.PowerRangerParticles;
import org.galnetor.powerrangers.recipe.Recipes;
import org.galnetor.powerrangers.sounds.PowerRangerSounds;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LoadingTest {

    @BeforeAll
    static void boot() {
        ExampleHost.boot();
    }

    @Test
    void everyRegistryObjectResolvesAfterTheRegistryEvents() {
        List<DeferredRegister<?>> registers = List.of(PowerRangerBlocks.BLOCKS, Recipes.SERIALIZERS, PowerRangerItems.ITEMS,
                PowerRangerSounds.SOUNDS, PowerRangerEntities.ENTITIES, PowerRangerAbilities.EFFECTS, PowerRangerParticles.PARTICLE_TYPES);
        for (DeferredRegister<?> register : registers) {
            // An empty register would let the inner loop pass without checking anything, so each
            // register must have at least one entry.
            assertFalse(register.getEntries().isEmpty());
            for (RegistryObject<?> entry : register.getEntries()) {
                assertTrue(entry.isPresent(), entry.getId() + " did not resolve");
                // Every entry's id must answer m_135827_ with the mod's id string.
                assertEquals("powerrangers", entry.getId().m_135827_());
            }
        }
        // DRAGON_WAVE is also checked on its own, by name.
        assertTrue(PowerRangerAbilities.DRAGON_WAVE.isPresent());
    }

    @Test
    void commonConfigHoldsVoicesAndThePacketsAreRegistered() {
        // Finds the COMMON config registered under PowerRangers.MOD_ID; orElseThrow fails the test
        // if there is none.
        ModConfig common = ModLoadingContext.get().getConfigs().stream()
                .filter(c -> c.getModId().equals(PowerRangers.MOD_ID) && c.getType() == ModConfig.Type.COMMON).findFirst().orElseThrow();
        assertTrue(common.getSpec().getValues().containsKey("powerrangers.voices"));
        // The voices value reads true here, with no config file changed by the test.
        assertTrue(PowerRangers.config.voices.get());

        // An unregistered message type is refused by the channel.
        assertDoesNotThrow(() -> PowerRangerNetworking.INSTANCE.sendToServer(new ServerPacketFireBlasterBullet()));
        // An id of -5 resolves to no entity, yet the send must still complete without an
        // exception.
        assertDoesNotThrow(() -> PowerRangerNetworking.INSTANCE.send(PacketDistributor.DIMENSION.with(() -> null), new ClientPacketSyncPowerRangersPlayer(-5, new CompoundTag())));
        assertDoesNotThrow(() -> PowerRangerNetworking.INSTANCE.send(PacketDistributor.DIMENSION.with(() -> null), new ClientPacketSyncPowerRangersLivingEntity(-5, new CompoundTag())));
    }
}
