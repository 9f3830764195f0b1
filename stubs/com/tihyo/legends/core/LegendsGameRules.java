// Stand-in for Legends' game rules: the switches that stop ability griefing and disarming.
package com.tihyo.legends.core;

import java.lang.reflect.Method;

import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;

public class LegendsGameRules {
    public static final GameRules.Key<GameRules.BooleanValue> disableAbilityGrief = createBoolean("disableAbilityGrief", false);
    public static final GameRules.Key<GameRules.BooleanValue> disableDisarmingAttacks = createBoolean("disableDisarmingAttacks", false);

    @SuppressWarnings("unchecked")
    private static GameRules.Key<GameRules.BooleanValue> createBoolean(String id, boolean defaultValue) {
        try {
            Method create = ObfuscationReflectionHelper.findMethod(GameRules.BooleanValue.class, "m_46250_", boolean.class);
            return GameRules.m_46189_(id, GameRules.Category.PLAYER, (GameRules.Type<GameRules.BooleanValue>) create.invoke(null, defaultValue));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not create game rule " + id, e);
        }
    }

    public static boolean isEnabled(Level level, GameRules.Key<GameRules.BooleanValue> key) {
        return level.m_46469_().m_46207_(key);
    }
}
