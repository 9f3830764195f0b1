/*
 * Generates entity-type tags that put the Putty Patroller into two scroll tags owned by the
 * legendsmod namespace, while the provider itself is registered under powerrangers. The overridden
 * method builds each tag key through scrollTag and adds the entity type to it.
 */
package org.galnetor.powerrangers.datagen;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.EntityTypeTagsProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.common.data.ExistingFileHelper;

import org.galnetor.powerrangers.entity.PowerRangerEntities;

public class PowerRangersScrollTagsProvider extends EntityTypeTagsProvider {
	public PowerRangersScrollTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookup, ExistingFileHelper existingFileHelper) {
		super(output, lookup, "powerrangers", existingFileHelper);
	}

	@Override
	protected void m_6577_(HolderLookup.Provider provider) {
		// The same entity type is added to both tags, and each tag gets its own builder.
		this.m_206424_(scrollTag("mythical_scroll/dangerous"))
				.m_255245_(PowerRangerEntities.PUTTY_PATROLLER.get());

		this.m_206424_(scrollTag("basic_scroll/common"))
				.m_255245_(PowerRangerEntities.PUTTY_PATROLLER.get());
	}

	/**
	 * The path is used as given under the legendsmod namespace, so basic_scroll/common becomes
	 * legendsmod:basic_scroll/common.
	 */
	private static TagKey<EntityType<?>> scrollTag(String path) {
		return TagKey.m_203882_(Registries.f_256939_, ResourceLocation.fromNamespaceAndPath("legendsmod", path));
	}
}
