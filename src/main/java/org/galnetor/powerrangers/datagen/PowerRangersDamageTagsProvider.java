/*
 * Fills damage type tags, assigning the mod's damage type keys to LegendsDamageTags entries and to
 * PowerRangersDamageTags entries. Only keys are referenced here; the types themselves come from
 * PowerRangersDamageTypesProvider, and the lookup passed in must already contain them. A key can
 * sit in several tags at once: POWER_SWORD_AOE, for example, is in AOE, PHYSICAL, SLASHING and the
 * POWER_SWORD tag.
 */
package org.galnetor.powerrangers.datagen;

import com.tihyo.legends.core.LegendsDamageTags;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.DamageTypeTagsProvider;
import net.minecraftforge.common.data.ExistingFileHelper;

import org.galnetor.powerrangers.data.core.PowerRangersDamageTags;
import org.galnetor.powerrangers.data.core.PowerRangersDamageTypes;
import org.jetbrains.annotations.Nullable;

public class PowerRangersDamageTagsProvider extends DamageTypeTagsProvider {

    public PowerRangersDamageTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> provider, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, provider, "powerrangers", existingFileHelper);
    }

    /**
     * The first group of calls adds keys to LegendsDamageTags entries. The second group adds keys
     * to PowerRangersDamageTags entries, with one tag per weapon holding that weapon's base, AOE
     * and projectile keys where they exist.
     */
    @Override
    protected void m_6577_(HolderLookup.Provider pProvider) {
        //Legends
        this.m_206424_(LegendsDamageTags.AOE).m_255204_(PowerRangersDamageTypes.POWER_SWORD_AOE)
                .m_255204_(PowerRangersDamageTypes.DRAGON_DAGGER_AOE)
                .m_255204_(PowerRangersDamageTypes.SABA_SWORD_AOE)
                .m_255204_(PowerRangersDamageTypes.POWER_LANCE_AOE);

        // PHYSICAL takes all eleven keys without a _PROJECTILE suffix, and the five _PROJECTILE
        // keys go to PROJECTILE next, so these two tags split the sixteen keys with no overlap.
        this.m_206424_(LegendsDamageTags.PHYSICAL).m_255204_(PowerRangersDamageTypes.PUTTY_PATROLLER)
                .m_255204_(PowerRangersDamageTypes.POWER_SWORD)
                .m_255204_(PowerRangersDamageTypes.POWER_SWORD_AOE)
                .m_255204_(PowerRangersDamageTypes.DRAGON_DAGGER)
                .m_255204_(PowerRangersDamageTypes.DRAGON_DAGGER_AOE)
                .m_255204_(PowerRangersDamageTypes.SABA_SWORD)
                .m_255204_(PowerRangersDamageTypes.SABA_SWORD_AOE)
                .m_255204_(PowerRangersDamageTypes.POWER_LANCE)
                .m_255204_(PowerRangersDamageTypes.POWER_LANCE_AOE)
                .m_255204_(PowerRangersDamageTypes.POWER_AXE)
                .m_255204_(PowerRangersDamageTypes.DRAGO_SWORD);

        this.m_206424_(LegendsDamageTags.PROJECTILE).m_255204_(PowerRangersDamageTypes.DRAGON_DAGGER_PROJECTILE)
                .m_255204_(PowerRangersDamageTypes.SABA_SWORD_PROJECTILE)
                .m_255204_(PowerRangersDamageTypes.POWER_LANCE_PROJECTILE)
                .m_255204_(PowerRangersDamageTypes.POWER_AXE_PROJECTILE)
                .m_255204_(PowerRangersDamageTypes.DRAGO_SWORD_PROJECTILE);

        this.m_206424_(LegendsDamageTags.BLUDGEONING).m_255204_(PowerRangersDamageTypes.PUTTY_PATROLLER);

        // These kind tags do not follow the base/variant split: POWER_LANCE_PROJECTILE is PIERCING
        // and POWER_AXE_PROJECTILE is SLASHING, while DRAGON_DAGGER_PROJECTILE is in SHOCK and not
        // PIERCING.
        this.m_206424_(LegendsDamageTags.PIERCING).m_255204_(PowerRangersDamageTypes.DRAGON_DAGGER)
                .m_255204_(PowerRangersDamageTypes.DRAGON_DAGGER_AOE)
                .m_255204_(PowerRangersDamageTypes.POWER_LANCE)
                .m_255204_(PowerRangersDamageTypes.POWER_LANCE_PROJECTILE)
                .m_255204_(PowerRangersDamageTypes.POWER_LANCE_AOE);

        this.m_206424_(LegendsDamageTags.SLASHING).m_255204_(PowerRangersDamageTypes.POWER_SWORD)
                .m_255204_(PowerRangersDamageTypes.POWER_SWORD_AOE)
                .m_255204_(PowerRangersDamageTypes.SABA_SWORD)
                .m_255204_(PowerRangersDamageTypes.POWER_AXE)
                .m_255204_(PowerRangersDamageTypes.POWER_AXE_PROJECTILE)
                .m_255204_(PowerRangersDamageTypes.DRAGO_SWORD);

        this.m_206424_(LegendsDamageTags.SHOCK).m_255204_(PowerRangersDamageTypes.DRAGON_DAGGER_PROJECTILE)
                .m_255204_(PowerRangersDamageTypes.DRAGO_SWORD_PROJECTILE);

        // For the Saba sword, the projectile and AOE keys carry LIGHT, while its base key is
        // listed under SLASHING.
        this.m_206424_(LegendsDamageTags.LIGHT).m_255204_(PowerRangersDamageTypes.SABA_SWORD_PROJECTILE)
                .m_255204_(PowerRangersDamageTypes.SABA_SWORD_AOE);
        //Power Rangers
        this.m_206424_(PowerRangersDamageTags.PUTTY_PATROLLER).m_255204_(PowerRangersDamageTypes.PUTTY_PATROLLER);

        // Each weapon tag groups a base key with its variant keys. These are the same groups that
        // share a message id in PowerRangersDamageTypesProvider, so a new variant has to be listed
        // both here and in that bootstrap.
        this.m_206424_(PowerRangersDamageTags.POWER_SWORD).m_255204_(PowerRangersDamageTypes.POWER_SWORD)
                .m_255204_(PowerRangersDamageTypes.POWER_SWORD_AOE);

        this.m_206424_(PowerRangersDamageTags.DRAGON_DAGGER).m_255204_(PowerRangersDamageTypes.DRAGON_DAGGER)
                .m_255204_(PowerRangersDamageTypes.DRAGON_DAGGER_AOE)
                .m_255204_(PowerRangersDamageTypes.DRAGON_DAGGER_PROJECTILE);

        this.m_206424_(PowerRangersDamageTags.SABA_SWORD).m_255204_(PowerRangersDamageTypes.SABA_SWORD)
                .m_255204_(PowerRangersDamageTypes.SABA_SWORD_PROJECTILE)
                .m_255204_(PowerRangersDamageTypes.SABA_SWORD_AOE);

        this.m_206424_(PowerRangersDamageTags.POWER_LANCE).m_255204_(PowerRangersDamageTypes.POWER_LANCE)
                .m_255204_(PowerRangersDamageTypes.POWER_LANCE_PROJECTILE)
                .m_255204_(PowerRangersDamageTypes.POWER_LANCE_AOE);

        this.m_206424_(PowerRangersDamageTags.POWER_AXE).m_255204_(PowerRangersDamageTypes.POWER_AXE)
                .m_255204_(PowerRangersDamageTypes.POWER_AXE_PROJECTILE);

        this.m_206424_(PowerRangersDamageTags.DRAGO_SWORD).m_255204_(PowerRangersDamageTypes.DRAGO_SWORD)
                .m_255204_(PowerRangersDamageTypes.DRAGO_SWORD_PROJECTILE);
    }
}
