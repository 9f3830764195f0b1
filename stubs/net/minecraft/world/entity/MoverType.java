// Stand-in for Minecraft's MoverType: what caused an entity move.
package net.minecraft.world.entity;

public enum MoverType {
    SELF
}
