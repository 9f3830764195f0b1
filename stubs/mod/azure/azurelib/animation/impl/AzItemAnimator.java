// Stand-in for AzureLib's item animator: commands are kept under the stack's id.
package mod.azure.azurelib.animation.impl;

import java.util.UUID;
import mod.azure.azurelib.animation.AzAnimator;
import mod.azure.azurelib.animation.dispatch.command.AzCommand;
import net.minecraft.world.item.ItemStack;

public abstract class AzItemAnimator extends AzAnimator<ItemStack> {
    @Override
    protected UUID idOf(ItemStack stack) {
        return AzCommand.stackId(stack);
    }
}
