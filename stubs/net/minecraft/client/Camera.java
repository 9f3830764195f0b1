// Stand-in for Minecraft's camera: the entity it follows, its position and the fluid it sits in.
package net.minecraft.client;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.material.FogType;
import net.minecraft.world.phys.Vec3;

public class Camera {
    public Entity entity;
    public Vec3 position = Vec3.f_82478_;
    public FogType fluidInCamera = FogType.NONE;

    public Entity m_90592_() {
        return entity;
    }

    public Vec3 m_90583_() {
        return position;
    }

    public FogType m_167685_() {
        return fluidInCamera;
    }
}
