/*
 * Sets the mod up when Forge constructs it. It registers itself with the Legends pack manager,
 * builds the common config, and hooks its deferred registries and setup listeners onto the mod
 * event bus. It also puts two gameplay event handlers on the global Forge bus. Later lifecycle
 * events run networking and game-rule setup in the common phase and client init in the client
 * phase. A static helper strips a set of items from a player's inventory.
 */
package org.galnetor.powerrangers;

import com.mojang.logging.LogUtils;
import com.tihyo.legends.LegendsMod;
import com.tihyo.legends.api.LegendsPack;

import java.io.IOException;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.galnetor.powerrangers.abilities.PowerRangerAbilities;
import org.galnetor.powerrangers.blocks.PowerRangerBlocks;
import org.galnetor.powerrangers.client.PowerRangersClientProxy;
import org.galnetor.powerrangers.core.PowerRangersGameRules;
import org.galnetor.powerrangers.data.living.PowerRangersLivingEntityEvent;
import org.galnetor.powerrangers.data.player.PowerRangersEvent;
import org.galnetor.powerrangers.entity.PowerRangerEntities;
import org.galnetor.powerrangers.items.PowerRangerItems;
import org.galnetor.powerrangers.networking.PowerRangerNetworking;
import org.galnetor.powerrangers.particles.PowerRangerParticles;
import org.galnetor.powerrangers.recipe.MicroscopeRecipes;
import org.galnetor.powerrangers.recipe.Recipes;
import org.galnetor.powerrangers.sounds.PowerRangerSounds;
import org.galnetor.powerrangers.util.PatreonUtil;
import org.slf4j.Logger;

@Mod(PowerRangers.MOD_ID)
public class PowerRangers extends LegendsPack {

    public static final String MOD_ID = "powerrangers";
    public static final Component EMPTY = new TextComponent("");
    public static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Static and assigned only in the constructor, so it stays null until Forge has constructed
     * the mod; code that reads it must run after that.
     */
    public static PowerRangersConfig config;

    public PowerRangers() throws Exception{

        // Registers this instance as a pack, so the pack manager sees the values from getName and
        // getId.
        LegendsMod.packManager.register(this);

        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        // The config must be created before builder.build(), because its constructor defines the
        // voices entry on this builder; building first would leave that entry out of the spec.
        config = new PowerRangersConfig(builder);
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, builder.build());

        LOGGER.info("It's morphing time!");
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // This makes the @SubscribeEvent method registerRecipeTypes receive mod-bus events.
        // commonSetup and clientSetup are private and unannotated, so they are added separately
        // below.
        modEventBus.register(this);
        PowerRangerBlocks.BLOCKS.register(modEventBus);
        Recipes.register(modEventBus);
        PowerRangerItems.ITEMS.register(modEventBus);
        PowerRangerSounds.SOUNDS.register(modEventBus);
        PowerRangerEntities.ENTITIES.register(modEventBus);
        PowerRangerAbilities.register(modEventBus);
        PowerRangerParticles.PARTICLE_TYPES.register(modEventBus);

        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::clientSetup);

        MinecraftForge.EVENT_BUS.register(new PowerRangersLivingEntityEvent());
        MinecraftForge.EVENT_BUS.register(new PowerRangersEvent());

        // A failed Patreon load is only logged as a warning, so mod loading continues. Any other
        // exception still leaves the constructor, which declares throws Exception.
        try{
            PatreonUtil.init();
        }catch(IOException e){
            LOGGER.warn("Failed to load Patreon lock.", e);
        }
    }

    @Override
    public String getName() {
        return "Power Rangers";
    }

    @Override
    public String getId() {
        return MOD_ID;
    }

    @SubscribeEvent
    public void registerRecipeTypes(RegistryEvent.Register<RecipeSerializer<?>> event) {
        // Binds MicroscopeRecipes.Type.INSTANCE to the name "microscope" while the recipe
        // serializer registry event is firing.
        Registry.m_122961_(Registry.f_122864_, "microscope", MicroscopeRecipes.Type.INSTANCE);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        PowerRangerNetworking.initPackets();
        PowerRangersGameRules.setup();
    }


    private void clientSetup(final FMLClientSetupEvent event) {
        PowerRangersClientProxy.init(event);
    }

    /**
     * The loops run only when the inventory check on the whole set passes. Then, for each item in
     * the set, every stack in the inventory list whose item is that same instance (compared with
     * ==) goes to the removal call. The work is items times slots.
     */
    public static void removeItems(Set<Item> items, Player player) {
        if (player.m_150109_().m_18949_(items)) {
            for (Item item : items) {
                for (ItemStack stack : player.m_150109_().f_35974_) {
                    if (stack.m_41720_() == item) {
                        player.m_150109_().m_36057_(stack);
                    }
                }
            }
        }
    }
}
