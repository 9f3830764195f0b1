/*
 * Starts the White Drago morpher's morpher animation on base_controller for the given entity and
 * stack. Unlike the other item dispatchers' commands, this one uses LOOP, so the animation repeats
 * rather than playing once.
 */
package org.galnetor.powerrangers.client.animations.items;

import mod.azure.azurelib.animation.dispatch.command.AzCommand;
import mod.azure.azurelib.animation.play_behavior.AzPlayBehaviors;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class WhiteDragoMorpherDispatcher {
    public static final String BASE_CONTROLLER = "base_controller";
    private static final AzCommand MORPHER;

    public WhiteDragoMorpherDispatcher() {
    }

    public void morpher(Entity entity, ItemStack itemStack) {
        MORPHER.sendForItem(entity, itemStack);
    }

    static {
        MORPHER = AzCommand.create("base_controller", "morpher", AzPlayBehaviors.LOOP);
    }
}
