// Stand-in for Minecraft's Abilities: a player's invulnerable, flying and creative switches.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean f_35934_;
    public boolean f_35935_;
    public boolean f_35937_;
}
