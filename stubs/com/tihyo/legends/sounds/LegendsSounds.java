// Stand-in for Legends' sounds: the sound events abilities use, and playing one at an entity (playback itself is not rebuilt).
package com.tihyo.legends.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;

/**
 * Builds each sound event from a bare name under the legendsmod namespace, and plays one at an
 * entity's position through its level in the player category, excluding no player.
 */
public class LegendsSounds {
    public static final SoundEvent SWING = sound("swing");
    public static final SoundEvent SHOCKWAVE = sound("shockwave");
    public static final SoundEvent ELECTRIC_IMPACT = sound("electric_impact");
    public static final SoundEvent ELECTROCUTED = sound("electrocuted");
    public static final SoundEvent LIGHTNING_START = sound("lightning_start");
    public static final SoundEvent LIGHTNING_LOOP = sound("lightning_loop");
    public static final SoundEvent LIGHTNING_END = sound("lightning_end");
    public static final SoundEvent HEAT_VISION_START = sound("heat_vision_start");
    public static final SoundEvent HEAT_VISION_LOOP = sound("heat_vision_loop");
    public static final SoundEvent HEAT_VISION_END = sound("heat_vision_end");
    public static final SoundEvent HEAT_VISION_2_START = sound("heat_vision_2_start");
    public static final SoundEvent HEAT_VISION_2_LOOP = sound("heat_vision_2_loop");
    public static final SoundEvent HEAT_VISION_2_END = sound("heat_vision_2_end");

    private static SoundEvent sound(String name) {
        return new SoundEvent(new ResourceLocation("legendsmod", name));
    }

    /** Plays at the entity's position for everyone around it; a null sound plays nothing. */
    public static void playSoundAtEntity(Entity entity, SoundEvent sound, float volume, float pitch) {
        if (sound == null || entity == null) return;
        entity.f_19853_.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), sound, SoundSource.PLAYERS, volume, pitch);
    }
}
