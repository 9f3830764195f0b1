/*
 * Registers boolean game rules by reflection and keeps a running count of the ones that succeed,
 * which setup then logs. Because of that count, setup only reports the full total when it runs
 * after every createBoolean call. The isEnabled overloads read a rule's current value from a
 * level.
 */
package org.galnetor.powerrangers.core;

import java.lang.reflect.Method;

import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;

import org.galnetor.powerrangers.PowerRangers;

public class PowerRangersGameRules {

    /**
     * Raised only when a rule registers without error, so failed attempts are not counted.
     */
    public static int count = 0;

    public static void setup() {
        PowerRangers.LOGGER.info("powerrangers has added " + count + " gamerules");
    }

    public static GameRules.Key<GameRules.BooleanValue> createBoolean(String id, boolean defaultVal, GameRules.Category cat) {
        try {
            // Looks up the static method m_46250_ on GameRules.BooleanValue and invokes it with
            // the default to get the rule type. Any exception from the lookup, the call or
            // registration is logged and the method returns null instead of a key.
            Method m = ObfuscationReflectionHelper.findMethod(GameRules.BooleanValue.class, "m_46250_", boolean.class);
            GameRules.Type<GameRules.BooleanValue> ruleTypeBoolean = (GameRules.Type<GameRules.BooleanValue>) m.invoke(null, defaultVal);
            GameRules.Key<GameRules.BooleanValue> rule = GameRules.m_46189_(id, cat, ruleTypeBoolean);
            count++;
            return rule;
        }catch (Exception e) {
            PowerRangers.LOGGER.error("Gamerule failed to register", e);
        }
        return null;
    }

    public static boolean isEnabled(Level world, GameRules.Key<GameRules.BooleanValue> key) {
        return world.m_46469_().m_46207_(key);
    }

    public static boolean isEnabled(LevelAccessor world, GameRules.Key<GameRules.BooleanValue> key) {
        if (world instanceof Level level) {
            return level.m_46469_().m_46207_(key);
        }
        // Any accessor that isn't a Level reports the rule as disabled.
        return false;
    }
}
