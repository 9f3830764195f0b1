// Stand-in for Minecraft's DamageScaling: whether difficulty scales a damage type.
package net.minecraft.world.damagesource;

public enum DamageScaling {
    NEVER
}
