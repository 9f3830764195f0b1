/*
 * Starts the Drago sword's range and blast animations. Each public method sends a prebuilt command
 * for the given entity and item stack, and both commands play their animation once on
 * base_controller, which DragoSwordAnimator registers.
 */
package org.galnetor.powerrangers.client.animations.items;

import mod.azure.azurelib.animation.dispatch.command.AzCommand;
import mod.azure.azurelib.animation.play_behavior.AzPlayBehaviors;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class DragoSwordDispatcher {
    public static final String BASE_CONTROLLER = "base_controller";
    private static final AzCommand RANGE;
    private static final AzCommand BLAST;

    public DragoSwordDispatcher() {
    }

    public void range(Entity entity, ItemStack itemStack) {
        RANGE.sendForItem(entity, itemStack);
    }

    public void blast(Entity entity, ItemStack itemStack) {
        BLAST.sendForItem(entity, itemStack);
    }

    static {
        // Both commands are built once when the class loads, so they exist before either method
        // can send them.
        RANGE = AzCommand.create("base_controller", "range", AzPlayBehaviors.PLAY_ONCE);
        BLAST = AzCommand.create("base_controller", "blast", AzPlayBehaviors.PLAY_ONCE);
    }
}
