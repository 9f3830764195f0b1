/*
 * Boots a test host once, then checks the mod's world-generation data, microscope recipe
 * serializer, packaged JSON resources, JEI and JER registrations, tooltip translations and
 * held-item arm pose against what the running registries and the classpath hold. Every test relies
 * on ExampleHost.boot having run first, which the BeforeAll hook ensures, and several tests ask
 * the host for fresh levels or players instead of sharing them. The two private helpers read a
 * classpath resource as UTF-8 and parse it as a JSON object, so a missing file or a top-level
 * value that is not an object ends the test with an exception.
 */
package org.galnetor.powerrangers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import jeresources.compatibility.api.JERAPI;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.library.JeiRecorder;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.common.world.ForgeBiomeModifiers;
import net.minecraftforge.fml.loading.ExampleHost;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.galnetor.powerrangers.blocks.PowerRangerBlocks;
import org.galnetor.powerrangers.compat.jei.PowerRangersJEIPlugin;
import org.galnetor.powerrangers.datagen.PowerRangersWorldGenProvider;
import org.galnetor.powerrangers.entity.PowerRangerEntities;
import org.galnetor.powerrangers.items.PowerRangerItems;
import org.galnetor.powerrangers.recipe.MicroscopeRecipes;
import org.galnetor.powerrangers.recipe.Recipes;
import org.galnetor.powerrangers.world.feature.PowerRangersBiomeModifiers;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class WorldDataTest {

    /**
     * Runs once before any test, since every test below reads registries, levels, players or
     * recorders that the host sets up.
     */
    @BeforeAll
    static void boot() {
        ExampleHost.boot();
    }

    /**
     * Reads the whole stream before parsing and closes it through try-with-resources even when
     * parsing throws; a null stream (resource not found) fails with a NullPointerException from
     * readAllBytes, and JSON whose top level is not an object throws from getAsJsonObject.
     */
    private static JsonObject json(InputStream in) throws IOException {
        try (in) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /**
     * Looks the path up from the class loader's root, so paths start with data/ or assets/ and
     * carry no leading slash.
     */
    private static JsonObject resource(String path) throws IOException {
        return json(WorldDataTest.class.getClassLoader().getResourceAsStream(path));
    }

    @Test
    void oreFeaturesAndTheFourBiomeModifiersBootstrap() throws IOException {
        // The provider's BUILDER is applied over a registry access made from the built-in
        // registries, so the checks below read what the provider's bootstrap registers, not files
        // on disk.
        RegistryAccess access = PowerRangersWorldGenProvider.BUILDER.m_255144_(RegistryAccess.m_206165_(BuiltInRegistries.f_257047_));
        // Exactly four entries are expected here; adding or dropping a registration in the
        // provider changes the count and fails this line.
        assertEquals(4, access.m_175515_(Registries.f_256911_).m_214062_().count());
        Registry<BiomeModifier> modifiers = access.m_175515_(ForgeRegistries.Keys.BIOME_MODIFIERS);

        // Each ore modifier adds, in the overworld, the placed feature that places its own block.
        Map.of(PowerRangersBiomeModifiers.ADD_MORPHIN_GRID_ORE, PowerRangerBlocks.MORPHIN_GRID_CRYSTAL_ORE,
                PowerRangersBiomeModifiers.ADD_FOSSIL_BLOCK, PowerRangerBlocks.FOSSIL_BLOCK,
                PowerRangersBiomeModifiers.ADD_WHITE_DINOGEM_ORE, PowerRangerBlocks.WHITE_DINOGEM_ORE).forEach((key, block) -> {
            // The cast throws ClassCastException if a key is registered as a modifier of another
            // kind than an add-features one.
            var ore = (ForgeBiomeModifiers.AddFeaturesBiomeModifier) modifiers.m_246971_(key).m_203334_();
            // The biome set must be the tag whose id prints as minecraft:is_overworld; orElseThrow
            // fails the test when that lookup is empty.
            assertEquals("minecraft:is_overworld", ore.biomes().m_245234_().orElseThrow().f_203868_().toString());
            // Only the first feature, and below only the first target of its ore configuration, is
            // checked; the target's block is compared by identity with the registered block.
            PlacedFeature placed = ore.features().m_203662_(0).m_203334_();
            var config = (OreConfiguration) placed.f_191775_().m_203334_().f_65378_();
            assertSame(block.get(), config.f_161005_.get(0).f_161033_.m_60734_());
        });
        // The morphin grid modifier also places the deepslate ore.
        var grid = (ForgeBiomeModifiers.AddFeaturesBiomeModifier) modifiers.m_246971_(PowerRangersBiomeModifiers.ADD_MORPHIN_GRID_ORE).m_203334_();
        // Index 1 is the second feature of the same modifier, so the provider's feature order
        // matters: swapping the two features fails both this check and the loop above.
        var buried = (OreConfiguration) grid.features().m_203662_(1).m_203334_().f_191775_().m_203334_().f_65378_();
        assertSame(PowerRangerBlocks.DEEPSLATE_MORPHIN_GRID_CRYSTAL_ORE.get(), buried.f_161005_.get(0).f_161033_.m_60734_());

        // The first spawner must be the putty patroller with weight 10; other spawners in the list
        // are not checked.
        var spawns = (ForgeBiomeModifiers.AddSpawnsBiomeModifier) modifiers.m_246971_(PowerRangersBiomeModifiers.ADD_PUTTY_PATROLLER_SPAWNS).m_203334_();
        assertSame(PowerRangerEntities.PUTTY_PATROLLER.get(), spawns.spawners().get(0).f_48404_);
        assertEquals(10, spawns.spawners().get(0).weight);
        // The spawn tag's id is split into its two parts to build the path
        // data/<first>/tags/worldgen/biome/<second>.json, so that tag file must ship on the
        // classpath and list at least one value.
        ResourceLocation tag = spawns.biomes().m_245234_().orElseThrow().f_203868_();
        JsonArray biomes = resource("data/" + tag.m_135827_() + "/tags/worldgen/biome/" + tag.m_135815_() + ".json").getAsJsonArray("values");
        assertFalse(biomes.isEmpty());
    }

    @Test
    void microscopeRecipeTypeIsRegisteredAndItsSerializerReadsJsonAndNetworkForms() {
        // The registry lookup under the bare id microscope must return the very singleton the
        // recipe class exposes, not an equal copy.
        assertSame(MicroscopeRecipes.Type.INSTANCE, Registry.f_122864_.m_7745_(new ResourceLocation("microscope")));

        var serializer = Recipes.MICROSCOPE_RECIPE.get();
        JsonObject recipeJson = JsonParser.parseString("{\"type\":\"powerrangers:microscope\",\"ingredients\":[{\"item\":\"powerrangers:tyrannosaurus_fossil\"}],"
                + "\"output\":{\"item\":\"powerrangers:tyrannosaurus_power_coin\"}}").getAsJsonObject();
        ResourceLocation id = new ResourceLocation("powerrangers", "tyrannosaurus_coin");
        // The same serializer reads the recipe from JSON, writes it to a buffer and reads it back,
        // so the loop below shows that the network form keeps everything matching and the result
        // depend on.
        MicroscopeRecipes fromJson = serializer.m_6729_(id, recipeJson);
        FriendlyByteBuf buf = new FriendlyByteBuf();
        serializer.m_6178_(buf, fromJson);
        MicroscopeRecipes fromNetwork = serializer.m_8005_(id, buf);

        ServerLevel level = ExampleHost.newLevel();
        ItemStack fossil = new ItemStack(PowerRangerItems.TYRANNOSAURUS_FOSSIL.get());
        // Both copies get identical checks: the fossil in slot 0 of a fresh two-slot container
        // must match and yield the power coin item.
        for (MicroscopeRecipes recipe : List.of(fromJson, fromNetwork)) {
            SimpleContainer container = new SimpleContainer(2);
            container.m_6836_(0, fossil);
            assertTrue(recipe.m_5818_(container, level));
            assertSame(PowerRangerItems.TYRANNOSAURUS_POWER_COIN.get(), recipe.m_5874_(container).m_41720_());
            // Only slot 0 counts: the fossil in slot 1 or another item in slot 0 does not match.
            assertFalse(recipe.m_5818_(new SimpleContainer(ItemStack.f_41583_, fossil), level));
            assertFalse(recipe.m_5818_(new SimpleContainer(new ItemStack(PowerRangerItems.MASTODON_FOSSIL.get())), level));
        }
    }

    @Test
    void theBuiltModCarriesEveryProvidersJson() throws IOException {
        // The check runs on the serialized JSON text, so it depends on Gson writing the name pair
        // compactly, without spaces.
        JsonObject loot = resource("data/powerrangers/loot_tables/blocks/white_dinogem_ore.json");
        assertTrue(loot.toString().contains("\"name\":\"powerrangers:white_dino_gem\""));
        // The shared pickaxe tag must list exactly four values.
        assertEquals(4, resource("data/minecraft/tags/blocks/mineable/pickaxe.json").getAsJsonArray("values").size());
        assertEquals("powerrangers:putty_patroller",
                resource("data/legendsmod/tags/entity_types/mythical_scroll/dangerous.json").getAsJsonArray("values").get(0).getAsString());
        assertEquals("power_sword", resource("data/powerrangers/damage_type/power_sword_aoe.json").get("message_id").getAsString());
        // Ties the damage type above to the aoe tag by its full id.
        assertTrue(resource("data/legendsmod/tags/damage_type/aoe.json").toString().contains("powerrangers:power_sword_aoe"));
        assertEquals("powerrangers:fossil_block", resource("data/powerrangers/worldgen/placed_feature/fossil_block.json").get("feature").getAsString());
        assertTrue(resource("data/powerrangers/worldgen/configured_feature/fossil_block.json").has("config"));
        // The array is compared as compact JSON text, so order and exact ids both count: the
        // surface ore feature first, then the buried one, matching the indexes read in the first
        // test.
        assertEquals("[\"powerrangers:morphin_grid_crystal_ore\",\"powerrangers:morphin_grid_crystal_ore_buried\"]",
                resource("data/powerrangers/forge/biome_modifier/add_morphin_grid_ore.json").getAsJsonArray("features").toString());

        // Client assets are checked as well as data, so both packs must be on the test classpath.
        assertTrue(resource("assets/powerrangers/blockstates/fossil_block.json").has("variants"));
        assertEquals("powerrangers:item/crafting/tyrannosaurus_fossil", resource("assets/powerrangers/models/item/tyrannosaurus_fossil.json")
                .getAsJsonObject("textures").get("layer0").getAsString());
    }

    @Test
    void jeiInfoPagesAndJerWorldGenAreRegisteredAndTranslated() {
        ResourceLocation uid = new PowerRangersJEIPlugin().getPluginUid();
        // Only info pages registered under this plugin's uid are kept, in recorded order; their
        // ingredient counts must be 6, 3 and 2, and the third page must begin with the white dino
        // gem.
        List<JeiRecorder.IngredientInfo> infos = JeiRecorder.ingredientInfos().stream().filter(i -> i.plugin().equals(uid)).toList();
        assertEquals(List.of(6, 3, 2), infos.stream().map(i -> i.ingredients().size()).toList());
        assertSame(PowerRangerItems.WHITE_DINO_GEM.get(), ((ItemStack) infos.get(2).ingredients().get(0)).m_41720_());
        for (JeiRecorder.IngredientInfo info : infos) {
            // The cast fails unless a page's first description line is translatable; a translated
            // string equal to its key means no English text was found.
            TranslatableComponent page = (TranslatableComponent) info.description().get(0);
            assertTrue(page.m_131328_().startsWith("jei.powerrangers."));
            assertNotEquals(page.m_131328_(), page.getString());
        }

        // The four blocks are registered with JER once, even when JEI asks again.
        new PowerRangersJEIPlugin().registerCategories(new IRecipeCategoryRegistration() {
        });
        // Only entries whose item is in the powerrangers namespace are kept, and they must be
        // these four in this order, so a second registration that added duplicates would lengthen
        // the list and fail.
        List<Item> jerBlocks = JERAPI.getInstance().getWorldGenEntries().stream().map(e -> e.block().m_41720_())
                .filter(i -> ForgeRegistries.ITEMS.getKey(i).m_135827_().equals("powerrangers")).toList();
        assertEquals(List.of(PowerRangerBlocks.FOSSIL_BLOCK.get().m_5456_(), PowerRangerBlocks.MORPHIN_GRID_CRYSTAL_ORE.get().m_5456_(),
                PowerRangerBlocks.DEEPSLATE_MORPHIN_GRID_CRYSTAL_ORE.get().m_5456_(), PowerRangerBlocks.WHITE_DINOGEM_ORE.get().m_5456_()), jerBlocks);

        // Every tooltip key an item names has its English text.
        List<Component> tooltips = new ArrayList<>();
        // Each registered item writes its tooltip lines into one shared list, each call with a new
        // level from the host.
        for (RegistryObject<Item> item : PowerRangerItems.ITEMS.getEntries()) {
            item.get().m_7373_(new ItemStack(item.get()), ExampleHost.newLevel(), tooltips, TooltipFlag.Default.NORMAL);
        }
        // Only translatable lines keyed under tooltip.powerrangers. are kept; the emptiness check
        // stops the loop below from passing on no input.
        List<TranslatableComponent> keyed = tooltips.stream().filter(c -> c instanceof TranslatableComponent t && t.m_131328_().startsWith("tooltip.powerrangers."))
                .map(c -> (TranslatableComponent) c).toList();
        assertFalse(keyed.isEmpty());
        keyed.forEach(t -> assertNotEquals(t.m_131328_(), t.getString()));
    }

    /**
     * Only the main-hand pose is asked for; the off hand is never checked.
     */
    private static HumanoidModel.ArmPose armPose(AbstractClientPlayer player) {
        return PlayerRenderer.getArmPose(player, InteractionHand.MAIN_HAND);
    }

    @Test
    void aimedPowerAxeBlasterGivesTheBowPoseUnlessSprinting() {
        // The host merged the mod's mixin into the renderer's getArmPose.
        ServerLevel level = ExampleHost.newLevel();
        ServerPlayer server = ExampleHost.join(level, "Aimer");
        server.m_21008_(InteractionHand.MAIN_HAND, PowerRangerItems.POWER_AXE_BLASTER_MM.get().m_7968_());
        // The aim is set by using the item on the server player; the client only sees it through a
        // copy of the held stack, so the aim must travel in the stack itself.
        server.useItem(InteractionHand.MAIN_HAND);
        LocalPlayer client = Minecraft.m_91087_().f_91074_;
        client.m_21008_(InteractionHand.MAIN_HAND, server.m_21205_().m_41777_());
        assertEquals(HumanoidModel.ArmPose.BOW_AND_ARROW, armPose(client));

        // Sprinting overrides the bow pose even while aiming.
        client.m_6858_(true);
        assertEquals(HumanoidModel.ArmPose.ITEM, armPose(client));
        client.m_6858_(false);
        // A second use, copied to the client again, no longer gives the bow pose.
        server.useItem(InteractionHand.MAIN_HAND);
        client.m_21008_(InteractionHand.MAIN_HAND, server.m_21205_().m_41777_());
        assertEquals(HumanoidModel.ArmPose.ITEM, armPose(client));
        ItemStack otherBlaster = new ItemStack(PowerRangerItems.BLADE_BLASTER_MM.get());
        // Setting the BlasterAim flag on a different blaster still gives ITEM, so the flag alone
        // is not enough without the power axe blaster in hand.
        otherBlaster.m_41784_().m_128379_("BlasterAim", true);
        client.m_21008_(InteractionHand.MAIN_HAND, otherBlaster);
        assertEquals(HumanoidModel.ArmPose.ITEM, armPose(client));
    }
}
