/*
 * Declares the mod's sound events under the "powerrangers" namespace and queues each one on a
 * single deferred register. Every constant is produced by register, which creates the SoundEvent
 * during class initialization. It then hands the deferred register a supplier that returns that
 * same instance, so the public constant and the registry entry are one object.
 */
package org.galnetor.powerrangers.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class PowerRangerSounds {
    /**
     * Creates the event once with the id powerrangers:<name> and queues it under the same name;
     * for example, register("bolt") gives powerrangers:bolt.
     */
    private static SoundEvent register(String name) {
        SoundEvent soundEvent = new SoundEvent(new ResourceLocation("powerrangers", name));
        // The supplier returns the captured instance instead of building a new one, so the
        // registered object is the very object stored in the constant.
        SOUNDS.register(name, () -> soundEvent);
        return soundEvent;
    }

    /**
     * This must stay above the constants: static fields initialize in source order and register
     * reads SOUNDS, so a constant declared earlier would find it null and class initialization
     * would fail with a NullPointerException.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "powerrangers");

    public static final SoundEvent SLICING_DASH = register("slicing_dash");
    /**
     * The registry name need not match the field name: this one registers as "powerpunch", and
     * KICKS below registers as "kick".
     */
    public static final SoundEvent POWER_PUNCH = register("powerpunch");
    public static final SoundEvent RED_MM_MORPH = register("red_mm_morph");
    public static final SoundEvent DEMORPH = register("demorph");
    public static final SoundEvent RED_MM_POSE = register("red_mm_pose");
    public static final SoundEvent CHARGED_SWORD = register("chargedsword");
    public static final SoundEvent LACERATE = register("lacerate");
    public static final SoundEvent ENERGY_SLASHES = register("energy_slashes");
    public static final SoundEvent KICKS = register("kick");
    public static final SoundEvent SWORD_HIT = register("sword_hit");
    public static final SoundEvent BOLT = register("bolt");
    public static final SoundEvent BLASTER_HIT = register("blaster_hit");
    public static final SoundEvent MORPHING = register("morphing");
    public static final SoundEvent DRAGON_SHIELD = register("dragon_shield");
    public static final SoundEvent TREX_CHARGE = register("trex_charge");
    public static final SoundEvent DRAGON_FLUTE = register("dragon_flute");
    /**
     * dragon_zord and dragonzord are two distinct entries with separate ids.
     */
    public static final SoundEvent DRAGON_ZORD = register("dragon_zord");
    public static final SoundEvent DRAGONZORD = register("dragonzord");
    public static final SoundEvent MASTODON = register("mastodon");
    public static final SoundEvent GREEN_MM_POSE = register("green_mm_pose");
    public static final SoundEvent DRAGO_X_SLASH = register("drago_x_slash");
    public static final SoundEvent MORPHER_DISGUISE = register("morpher_disguise");
    public static final SoundEvent SUPER_DINO_MODE = register("super_dino_mode");
    public static final SoundEvent THUNDERSTORM_ARROWS = register("thunderstorm_arrows");
    public static final SoundEvent WHITE_MORPH_DINO_INSTANT = register("white_morph_dino_instant");
    public static final SoundEvent WHITE_MORPH_DINO_INSTANT_NOVOICE = register("white_morph_dino_instant_novoice");
    public static final SoundEvent WHITE_RANGER_DINO_POWER = register("white_ranger_dino_power");
    public static final SoundEvent DRAGO_POWER = register("drago_power");
    public static final SoundEvent SLASH = register("slash");
    public static final SoundEvent RUSH = register("rush");
    public static final SoundEvent WOOSH = register("woosh");
    public static final SoundEvent SPECIAL_SLASH = register("special_slash");
    public static final SoundEvent STRONG_JAB = register("strong_jab");
    public static final SoundEvent PIERCING_THRUST = register("piercing_thrust");
    public static final SoundEvent HEAVY_SLASH = register("heavy_slash");
    public static final SoundEvent GREAT_HEAVE = register("great_heave");
    public static final SoundEvent BLUE_MM_POSE = register("blue_mm_pose");
    public static final SoundEvent WHITE_MM_POSE = register("white_mm_pose");
    public static final SoundEvent BLUE_MM_MORPH = register("blue_mm_morph");
    public static final SoundEvent WHITE_MM_MORPH = register("white_mm_morph");
}
