// Stand-in for Minecraft's SoundEvents: the vanilla sounds the mod names.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11672_ = of("entity.item.break");
    public static final SoundEvent f_11677_ = of("item.armor.equip_generic");
    public static final SoundEvent f_11837_ = of("entity.generic.explode");
    public static final SoundEvent f_11874_ = of("entity.ender_dragon.growl");
    public static final SoundEvent f_12089_ = of("entity.lightning_bolt.thunder");
    public static final SoundEvent f_12313_ = of("entity.player.attack.sweep");
    public static final SoundEvent f_12317_ = of("entity.player.attack.strong");
    public static final SoundEvent f_12323_ = of("entity.arrow.hit");
    public static final SoundEvent f_12446_ = of("item.trident.hit_ground");
    public static final SoundEvent f_12513_ = of("block.beacon.deactivate");

    /**
     * Only builds the event; Minecraft's SoundEvents also registers each one in the sound
     * registry.
     */
    private static SoundEvent of(String name) {
        return new SoundEvent(new ResourceLocation("minecraft", name));
    }
}
