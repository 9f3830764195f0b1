// Stand-in for Minecraft's BreakDoorGoal: breaks a door in the mob's way on the allowed difficulties; the stand-in level has no doors, so it never starts.
package net.minecraft.world.entity.ai.goal;

import java.util.function.Predicate;

import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Mob;

public class BreakDoorGoal extends Goal {
    public BreakDoorGoal(Mob mob, Predicate<Difficulty> validDifficulties) {
    }

    @Override
    public boolean m_8036_() {
        return false;
    }
}
