/*
 * Registers all of the mod's data providers when Forge fires GatherDataEvent on the mod bus.
 * Providers passed event.includeServer() run only when server data is requested, and the block
 * state and item model providers run only for client data. One RegistrySetBuilder is shared: a
 * factory fills it with world generation and damage type entries, and the damage tag factory then
 * builds a lookup from it.
 */
package org.galnetor.powerrangers.datagen;

import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.DatapackBuiltinEntriesProvider;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "powerrangers", bus = Mod.EventBusSubscriber.Bus.MOD)
public class PowerRangersDataGenerators {

    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput packOutput = generator.getPackOutput();
        ExistingFileHelper fileHelper = event.getExistingFileHelper();
        CompletableFuture<HolderLookup.Provider> lookupProvider = event.getLookupProvider();

        // Created up front so that both factories below capture the same instance.
        RegistrySetBuilder builder = new RegistrySetBuilder();
        generator.addProvider(event.includeServer(), new PowerRangersScrollTagsProvider(generator.getPackOutput(), event.getLookupProvider(), event.getExistingFileHelper()));
        generator.addProvider(event.includeServer(), new PowerRangersRecipeProvider(packOutput));
        generator.addProvider(event.includeServer(), PowerRangersLootTableProvider.create(packOutput));
        generator.addProvider(event.includeServer(), new PowerRangersPoiTypeTagsProvider(packOutput, lookupProvider, fileHelper));

        generator.addProvider(event.includeClient(), new PowerRangersBlockStateProvider(packOutput, fileHelper));
        generator.addProvider(event.includeClient(), new PowerRangersItemModelProvider(packOutput, fileHelper));

        // The provider is kept in a variable because the item tag generator needs this generator's
        // m_274426_ result when it is constructed.
        PowerRangersBlockTagGenerator blockTagGenerator = generator.addProvider(event.includeServer(), new PowerRangersBlockTagGenerator(packOutput, lookupProvider, fileHelper));
        generator.addProvider(event.includeServer(), new PowerRangersItemTagGenerator(packOutput, lookupProvider, blockTagGenerator.m_274426_(), fileHelper));

        // This factory must stay before the damage tag factory, because it adds the damage types
        // to builder and the lookup built from builder would otherwise lack them.
        // Set.of("powerrangers") limits the written entries to this namespace.
        generator.addProvider(event.includeServer(), (DataProvider.Factory<DatapackBuiltinEntriesProvider>) output -> {
            PowerRangersWorldGenProvider.addToBuilder(builder);
            PowerRangersDamageTypesProvider.makeProviders(builder);
            return new DatapackBuiltinEntriesProvider(output, lookupProvider, builder, Set.of("powerrangers"));
        });

        // Uses a completed future over a lookup built from builder on top of
        // BuiltInRegistries.f_257047_, not the event's lookupProvider, so that the mod's own
        // damage type keys resolve when the tags are written.
        generator.addProvider(event.includeServer(), (DataProvider.Factory<PowerRangersDamageTagsProvider>) output -> new PowerRangersDamageTagsProvider(output, CompletableFuture.completedFuture(builder.m_255144_(RegistryAccess.m_206165_(BuiltInRegistries.f_257047_))), fileHelper));
    }

}
