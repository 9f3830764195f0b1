// Stand-in for SekCLib's PlayerUtil (bundled in Legends): setting an entity's motion.
package com.tihyo.legends.sekclib.util;

import net.minecraft.world.entity.Entity;

public class PlayerUtil {
    /** Replaces the entity's motion; with sync the change is marked to be sent to clients. */
    public static void setVelocity(Entity entity, double x, double y, double z, boolean sync) {
        entity.m_20334_(x, y, z);
        if (sync) entity.f_19864_ = true;
    }
}
