// Stand-in for Minecraft's DamageEffects: the hurt feedback a damage type plays.
package net.minecraft.world.damagesource;

public enum DamageEffects {
    HURT
}
