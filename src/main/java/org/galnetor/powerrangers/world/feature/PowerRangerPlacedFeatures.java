package org.galnetor.powerrangers.world.feature;

import com.tihyo.legends.world.feature.LegendsOrePlacement;

import net.minecraft.core.Holder;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

/**
 * Each placed feature wraps the configured holder that has the same name. Reading these fields
 * initializes PowerRangerConfiguredFeatures first.
 */
public class PowerRangerPlacedFeatures {

    public static final Holder<PlacedFeature> MORPHIN_GRID_ORE = PlacementUtils.m_206509_(
            "morphin_grid_crystal_ore", PowerRangerConfiguredFeatures.MORPHIN_GRID_ORE,
            LegendsOrePlacement.rareOrePlacement(25, 2, HeightRangePlacement.m_191692_(
                    VerticalAnchor.m_158922_(-80), VerticalAnchor.m_158922_(80))));

    /**
     * Shares the -80 lower bound with MORPHIN_GRID_ORE but stops at 32 instead of 80.
     */
    public static final Holder<PlacedFeature> MORPHIN_GRID_ORE_BURIED = PlacementUtils.m_206509_(
            "morphin_grid_crystal_ore_buried", PowerRangerConfiguredFeatures.MORPHIN_GRID_ORE_BURIED,
            LegendsOrePlacement.rareOrePlacement(25, 2, HeightRangePlacement.m_191692_(
                    VerticalAnchor.m_158922_(-80), VerticalAnchor.m_158922_(32))));


    /**
     * The only entry that uses commonOrePlacement; the others use rareOrePlacement.
     */
    public static final Holder<PlacedFeature> FOSSIL_BLOCK = PlacementUtils.m_206509_(
            "fossil_block", PowerRangerConfiguredFeatures.FOSSIL_BLOCK,
            LegendsOrePlacement.commonOrePlacement(4, HeightRangePlacement.m_191692_(
                    VerticalAnchor.m_158922_(-32), VerticalAnchor.m_158922_(80))));

    public static final Holder<PlacedFeature> WHITE_DINOGEM_ORE = PlacementUtils.m_206509_(
            "white_dinogem_ore", PowerRangerConfiguredFeatures.WHITE_DINOGEM_ORE,
            LegendsOrePlacement.rareOrePlacement(15, 2, HeightRangePlacement.m_191692_(
                    VerticalAnchor.m_158922_(-32), VerticalAnchor.m_158922_(80))));

}
