// Stand-in for JER's LootDrop: an item dropped in a count range with a chance and conditions.
package jeresources.api.drop;

import java.util.List;

import jeresources.api.conditionals.Conditional;
import net.minecraft.world.item.Item;

public class LootDrop {
    public final Item item;
    public final int minDrop;
    public final int maxDrop;
    public final float chance;
    public final List<Conditional> conditionals;

    public LootDrop(Item item, int minDrop, int maxDrop, float chance, Conditional... conditionals) {
        if (minDrop > maxDrop) throw new IllegalArgumentException("minDrop > maxDrop");
        this.item = item;
        this.minDrop = minDrop;
        this.maxDrop = maxDrop;
        this.chance = chance;
        this.conditionals = List.of(conditionals);
    }
}
