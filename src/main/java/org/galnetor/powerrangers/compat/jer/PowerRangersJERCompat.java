/*
 * Registers world-generation entries with the JER API for one fossil block and three crystal and
 * gem ore blocks, so their height spread and drops can be shown. register() runs registerOres
 * once, behind a static flag, and calls JERAPI.commit(true) on every call. registerOres builds
 * each entry from a block stack, a DistributionSquare, the overworld restriction and LootDrops
 * made by two helpers. rareDistribution turns vein parameters into a per-block chance.
 */
package org.galnetor.powerrangers.compat.jer;

import jeresources.api.IWorldGenRegistry;
import jeresources.api.conditionals.Conditional;
import jeresources.api.distributions.DistributionSquare;
import jeresources.api.drop.LootDrop;
import jeresources.api.restrictions.Restriction;
import jeresources.compatibility.api.JERAPI;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.galnetor.powerrangers.blocks.PowerRangerBlocks;
import org.galnetor.powerrangers.items.PowerRangerItems;

public final class PowerRangersJERCompat {
    /**
     * Set only after registerOres returns, so if registration throws, a later register() call
     * tries again.
     */
    private static boolean registered;

    private PowerRangersJERCompat() {}

    public static void register() {
        if (!registered) {
            registerOres(JERAPI.getInstance().getWorldGenRegistry());
            registered = true;
        }

        // Runs on every call, including calls where registration was already done.
        JERAPI.commit(true);
    }

    private static void registerOres(IWorldGenRegistry worldGenRegistry) {
        // The fossil block uses a fixed DistributionSquare rather than rareDistribution, and lists
        // five fossil drops, each built by fossilDrop.
        worldGenRegistry.register(
                new ItemStack(PowerRangerBlocks.FOSSIL_BLOCK.get()),
                new DistributionSquare(8, 6, -32, 80),
                Restriction.OVERWORLD,
                fossilDrop(PowerRangerItems.TYRANNOSAURUS_FOSSIL.get()),
                fossilDrop(PowerRangerItems.MASTODON_FOSSIL.get()),
                fossilDrop(PowerRangerItems.DRAGON_FOSSIL.get()),
                fossilDrop(PowerRangerItems.TRICERATOPS_FOSSIL.get()),
                fossilDrop(PowerRangerItems.WHITE_TIGER_FOSSIL.get()));

        worldGenRegistry.register(
                new ItemStack(PowerRangerBlocks.MORPHIN_GRID_CRYSTAL_ORE.get()),
                rareDistribution(12, 6, -64, 48),
                Restriction.OVERWORLD,
                oreDrop(PowerRangerItems.MORPHIN_GRID_CRYSTAL.get()));

        worldGenRegistry.register(
                new ItemStack(PowerRangerBlocks.DEEPSLATE_MORPHIN_GRID_CRYSTAL_ORE.get()),
                rareDistribution(12, 6, -64, 48),
                Restriction.OVERWORLD,
                oreDrop(PowerRangerItems.MORPHIN_GRID_CRYSTAL.get()));

        worldGenRegistry.register(
                new ItemStack(PowerRangerBlocks.WHITE_DINOGEM_ORE.get()),
                rareDistribution(15, 1, -32, 48),
                Restriction.OVERWORLD,
                oreDrop(PowerRangerItems.WHITE_DINO_GEM.get()));
    }

    /**
     * One item per drop, with a 0.2 chance; unlike oreDrop it carries no fortune conditional.
     */
    private static LootDrop fossilDrop(Item item) {
        return new LootDrop(item, 1, 1, 0.2F);
    }

    /**
     * One item with a chance of 1.0, marked as affected by fortune.
     */
    private static LootDrop oreDrop(Item item) {
        return new LootDrop(item, 1, 1, 1.0F, Conditional.affectedByFortune);
    }

    /**
     * Worked example with (12, 6, -64, 48): range = 113, deviation = 3, chance = 6 / (12 * 113 *
     * 320) ≈ 1.38e-5, edges -67, -64, 48, 51. Because veinSize / 2 is integer division, a vein
     * size of 1 gives deviation 0, so the white dinogem entry has no slope. An
     * averageChunksPerVein of 0 makes the float divisor zero, which gives an infinite or NaN
     * chance.
     */
    private static DistributionSquare rareDistribution(int averageChunksPerVein, int veinSize, int minY, int maxY) {
        int range = maxY - minY + 1;
        int deviation = veinSize / 2;
        float chance = veinSize / (averageChunksPerVein * range * 320.0F);

        return new DistributionSquare(minY - deviation, minY, maxY, maxY + deviation, chance);
    }
}
