// Stand-in for JER's IWorldGenRegistry: where a mod lists its ores and their drops.
package jeresources.api;

import jeresources.api.distributions.DistributionBase;
import jeresources.api.drop.LootDrop;
import jeresources.api.restrictions.Restriction;
import net.minecraft.world.item.ItemStack;

public interface IWorldGenRegistry {
    void register(ItemStack block, DistributionBase distribution, Restriction restriction, LootDrop... drops);
}
