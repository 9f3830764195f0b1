// Stand-in for Forge's EntityJoinWorldEvent: posted when an entity is added to a level; canceled => not added.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class EntityJoinWorldEvent extends EntityEvent {
    public EntityJoinWorldEvent(Entity entity, Level world) {
        super(entity);
    }
}
