/*
 * Declares this mod's items in one Forge DeferredRegister, ITEMS, under the "powerrangers"
 * namespace, and keeps a RegistryObject handle for each entry. Each register call only records a
 * registry name and a supplier. The suppliers run, and the items are built, once ITEMS has been
 * attached to an event bus and the item registry event fires; after that each handle resolves to
 * its item. The entries are weapon classes from the mighty_morphin and dino_thunder packages,
 * MMMorpherItem morphers each tied to a texture, plain Item coins and materials, one spawn egg
 * bound to an entity handle from PowerRangerEntities, and RangerLogo.
 */
package org.galnetor.powerrangers.items;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.galnetor.powerrangers.entity.PowerRangerEntities;
import org.galnetor.powerrangers.items.dino_thunder.DragoSwordItem;
import org.galnetor.powerrangers.items.mighty_morphin.BladeBlasterBladeMMItem;
import org.galnetor.powerrangers.items.mighty_morphin.BladeBlasterMMItem;
import org.galnetor.powerrangers.items.mighty_morphin.DragonDaggerMMItem;
import org.galnetor.powerrangers.items.mighty_morphin.MMMorpherItem;
import org.galnetor.powerrangers.items.mighty_morphin.PowerAxeBlasterMMItem;
import org.galnetor.powerrangers.items.mighty_morphin.PowerAxeMMItem;
import org.galnetor.powerrangers.items.mighty_morphin.PowerLanceMMItem;
import org.galnetor.powerrangers.items.mighty_morphin.PowerLanceSplitMMItem;
import org.galnetor.powerrangers.items.mighty_morphin.PowerSwordMMItem;
import org.galnetor.powerrangers.items.mighty_morphin.SabaSwordItem;

public class PowerRangerItems {

    /**
     * Static final fields are initialised in the order they are written, so ITEMS has to stay
     * above every field that calls ITEMS.register; moved lower, it would still be null when those
     * calls run and class loading would fail. Registry names passed to it must be unique within
     * this register.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "powerrangers");

    /**
     * RangerLogo::new fits the supplier because RangerLogo has a no-argument constructor that
     * builds its own Properties, so no Properties chain is written here, unlike the other entries.
     */
    public static final RegistryObject<RangerLogo> RANGER_LOGO =
            ITEMS.register("ranger_logo", RangerLogo::new);

    /**
     * Weapon entries share one pattern: the weapon class gets a fresh Properties with
     * m_41491_(CreativeModeTab.f_40757_) and m_41487_(1). The lambda means the object is built
     * only when the registry event runs, not when this class loads, so the weapon constructors
     * must not depend on anything that only exists later.
     */
    public static final RegistryObject<Item> BLADE_BLASTER_MM =
            ITEMS.register("blade_blaster_mm",
                    () -> new BladeBlasterMMItem(new Item.Properties().m_41491_(CreativeModeTab.f_40757_).m_41487_(1))
            );

    public static final RegistryObject<Item> BLADE_BLASTER_BLADE_MM =
            ITEMS.register("blade_blaster_blade_mm",
                    () -> new BladeBlasterBladeMMItem(new Item.Properties().m_41491_(CreativeModeTab.f_40757_).m_41487_(1))
            );

    public static final RegistryObject<Item> POWER_SWORD_MM =
            ITEMS.register("power_sword_mm",
                    () -> new PowerSwordMMItem(new Item.Properties().m_41491_(CreativeModeTab.f_40757_).m_41487_(1))
            );

    public static final RegistryObject<Item> POWER_AXE_MM =
            ITEMS.register("power_axe_mm",
                    () -> new PowerAxeMMItem(new Item.Properties().m_41491_(CreativeModeTab.f_40757_).m_41487_(1))
            );

    public static final RegistryObject<Item> POWER_AXE_BLASTER_MM =
            ITEMS.register("power_axe_blaster_mm",
                    () -> new PowerAxeBlasterMMItem(new Item.Properties().m_41491_(CreativeModeTab.f_40757_).m_41487_(1))
            );

    /**
     * The declared type is RegistryObject<MorpherItem> while the supplier builds MMMorpherItem, so
     * code reading these handles sees MorpherItem. Each morpher gets a ResourceLocation in the
     * "powerrangers" namespace pointing at its own PNG under textures/item/morpher/, and its
     * Properties chain has m_41487_(1) but no m_41491_ call, unlike the weapons. The five colour
     * entries below differ only in registry name and texture path.
     */
    public static final RegistryObject<MorpherItem> MM_MORPHER_RED =
        ITEMS.register("mm_morpher_red",
            () -> new MMMorpherItem(
                new Item.Properties().m_41487_(1),
                new ResourceLocation("powerrangers", "textures/item/morpher/mm_morpher_red.png")
            )
        );
        
    public static final RegistryObject<MorpherItem> MM_MORPHER_BLUE =
        ITEMS.register("mm_morpher_blue",
            () -> new MMMorpherItem(
                new Item.Properties().m_41487_(1),
                new ResourceLocation("powerrangers", "textures/item/morpher/mm_morpher_blue.png")
            )
        );

    public static final RegistryObject<MorpherItem> MM_MORPHER_BLACK =
        ITEMS.register("mm_morpher_black",
            () -> new MMMorpherItem(
                new Item.Properties().m_41487_(1),
                new ResourceLocation("powerrangers", "textures/item/morpher/mm_morpher_black.png")
            )
        );

    public static final RegistryObject<MorpherItem> MM_MORPHER_WHITE =
        ITEMS.register("mm_morpher_white",
            () -> new MMMorpherItem(
                new Item.Properties().m_41487_(1),
                new ResourceLocation("powerrangers", "textures/item/morpher/mm_morpher_white.png")
            )
        );

    public static final RegistryObject<MorpherItem> MM_MORPHER_GREEN =
        ITEMS.register("mm_morpher_green",
            () -> new MMMorpherItem(
                new Item.Properties().m_41487_(1),
                new ResourceLocation("powerrangers", "textures/item/morpher/mm_morpher_green.png")
            )
        );

    /**
     * Coin entries are plain Item instances with no behaviour of their own. They use the tab
     * constant CreativeModeTab.f_40759_, which differs from the weapons' f_40757_, and they keep
     * the m_41487_(1) call.
     */
    public static final RegistryObject<Item> TYRANNOSAURUS_POWER_COIN =
            ITEMS.register("tyrannosaurus_power_coin",
                    () -> new Item(new Item.Properties().m_41491_(CreativeModeTab.f_40759_).m_41487_(1))
            );

    public static final RegistryObject<Item> MASTODON_POWER_COIN =
            ITEMS.register("mastodon_power_coin",
                    () -> new Item(new Item.Properties().m_41491_(CreativeModeTab.f_40759_).m_41487_(1))
            );

    public static final RegistryObject<Item> POWER_COIN =
            ITEMS.register("power_coin",
                    () -> new Item(new Item.Properties().m_41491_(CreativeModeTab.f_40759_).m_41487_(1))
            );

    /**
     * From here the materials drop the m_41487_(1) call that the coins have and keep only
     * m_41491_(CreativeModeTab.f_40759_), so the two groups are built with different Properties.
     */
    public static final RegistryObject<Item> POWER_COIN_FRAGMENT =
            ITEMS.register("power_coin_fragment",
                    () -> new Item(new Item.Properties().m_41491_(CreativeModeTab.f_40759_))
            );

    public static final RegistryObject<Item> MORPHIN_GRID_ETHEREAN =
            ITEMS.register("morphin_grid_etherean",
                    () -> new Item(new Item.Properties().m_41491_(CreativeModeTab.f_40759_))
            );

    public static final RegistryObject<Item> DRAGON_SHIELD_MATERIAL =
            ITEMS.register("dragon_shield_material",
                    () -> new Item(new Item.Properties().m_41491_(CreativeModeTab.f_40759_))
            );

    public static final RegistryObject<Item> MORPHIN_GRID_CRYSTAL =
            ITEMS.register("morphin_grid_crystal",
                    () -> new Item(new Item.Properties().m_41491_(CreativeModeTab.f_40759_))
            );

    public static final RegistryObject<Item> MORPHIN_GRID_ESSENCE =
            ITEMS.register("morphin_grid_essence",
                    () -> new Item(new Item.Properties().m_41491_(CreativeModeTab.f_40759_))
            );
    /**
     * Fossils follow the material pattern, with no m_41487_(1) call, even though they pair with
     * the coins by creature name.
     */
    public static final RegistryObject<Item> TYRANNOSAURUS_FOSSIL =
            ITEMS.register("tyrannosaurus_fossil",
                    () -> new Item(new Item.Properties().m_41491_(CreativeModeTab.f_40759_))
            );

    public static final RegistryObject<Item> MASTODON_FOSSIL =
            ITEMS.register("mastodon_fossil",
                    () -> new Item(new Item.Properties().m_41491_(CreativeModeTab.f_40759_))
            );

    public static final RegistryObject<Item> DRAGON_FOSSIL =
            ITEMS.register("dragon_fossil",
                    () -> new Item(new Item.Properties().m_41491_(CreativeModeTab.f_40759_))
            );
    /**
     * Sixteen fabric entries follow, identical apart from the colour suffix. The suffix in each
     * registry name is what identifies the item in saved data and asset lookups, so renaming one
     * string changes that item's identity rather than just its label.
     */
    public static final RegistryObject<Item> MORPHIN_GRID_FABRIC_BLACK =
            ITEMS.register("morphin_grid_fabric_black",
                    () -> new Item(new Item.Properties().m_41491_(CreativeModeTab.f_40759_))
            );

    public static final RegistryObject<Item> MORPHIN_GRID_FABRIC_BLUE =
            ITEMS.register("morphin_grid_fabric_blue",
                    () -> new Item(new Item.Properties().m_41491_(CreativeModeTab.f_40759_))
            );

    public static final RegistryObject<Item> MORPHIN_GRID_FABRIC_BROWN =
            ITEMS.register("morphin_grid_fabric_brown",
                    () -> new Item(new Item.Properties().m_41491_(CreativeModeTab.f_40759_))
            );

    public static final RegistryObject<Item> MORPHIN_GRID_FABRIC_CYAN =
            ITEMS.register("morphin_grid_fabric_cyan",
                    () -> new Item(new Item.Properties().m_41491_(CreativeModeTab.f_40759_))
            );

    public static final RegistryObject<Item> MORPHIN_GRID_FABRIC_GRAY =
            ITEMS.register("morphin_grid_fabric_gray",
                    () -> new Item(new Item.Properties().m_41491_(CreativeModeTab.f_40759_))
            );

    public static final RegistryObject<Item> MORPHIN_GRID_FABRIC_GREEN =
            ITEMS.register("morphin_grid_fabric_green",
                    () -> new Item(new Item.Properties().m_41491_(CreativeModeTab.f_40759_))
            );

    public static final RegistryObject<Item> MORPHIN_GRID_FABRIC_LIGHT_BLUE =
            ITEMS.register("morphin_grid_fabric_light_blue",
                    () -> new Item(new Item.Properties().m_41491_(CreativeModeTab.f_40759_))
            );

    public static final RegistryObject<Item> MORPHIN_GRID_FABRIC_LIGHT_GRAY =
            ITEMS.register("morphin_grid_fabric_light_gray",
                    () -> new Item(new Item.Properties().m_41491_(CreativeModeTab.f_40759_))
            );

    public static final RegistryObject<Item> MORPHIN_GRID_FABRIC_LIME =
            ITEMS.register("morphin_grid_fabric_lime",
                    () -> new Item(new Item.Properties().m_41491_(CreativeModeTab.f_40759_))
            );

    public static final RegistryObject<Item> MORPHIN_GRID_FABRIC_MAGENTA =
            ITEMS.register("morphin_grid_fabric_magenta",
                    () -> new Item(new Item.Properties().m_41491_(CreativeModeTab.f_40759_))
            );

    public static final RegistryObject<Item> MORPHIN_GRID_FABRIC_ORANGE =
            ITEMS.register("morphin_grid_fabric_orange",
                    () -> new Item(new Item.Properties().m_41491_(CreativeModeTab.f_40759_))
            );

    public static final RegistryObject<Item> MORPHIN_GRID_FABRIC_PINK =
            ITEMS.register("morphin_grid_fabric_pink",
                    () -> new Item(new Item.Properties().m_41491_(CreativeModeTab.f_40759_))
            );

    public static final RegistryObject<Item> MORPHIN_GRID_FABRIC_PURPLE =
            ITEMS.register("morphin_grid_fabric_purple",
                    () -> new Item(new Item.Properties().m_41491_(CreativeModeTab.f_40759_))
            );

    public static final RegistryObject<Item> MORPHIN_GRID_FABRIC_RED =
            ITEMS.register("morphin_grid_fabric_red",
                    () -> new Item(new Item.Properties().m_41491_(CreativeModeTab.f_40759_))
            );

    public static final RegistryObject<Item> MORPHIN_GRID_FABRIC_WHITE =
            ITEMS.register("morphin_grid_fabric_white",
                    () -> new Item(new Item.Properties().m_41491_(CreativeModeTab.f_40759_))
            );

    public static final RegistryObject<Item> MORPHIN_GRID_FABRIC_YELLOW =
            ITEMS.register("morphin_grid_fabric_yellow",
                    () -> new Item(new Item.Properties().m_41491_(CreativeModeTab.f_40759_))
            );
    /**
     * ForgeSpawnEggItem takes the entity as a supplier, here the PUTTY_PATROLLER handle, so the
     * entity type is looked up when it is needed rather than when the egg is built. This lets the
     * egg be registered without waiting on entity registration order. The two int literals are the
     * egg's base and spot colours as 0xRRGGBB values.
     */
    public static final RegistryObject<Item> PUTTY_PATROLLER_SPAWN_EGG =
    ITEMS.register("putty_patroller_spawn_egg",
        () -> new ForgeSpawnEggItem(
                PowerRangerEntities.PUTTY_PATROLLER,
                0xA1A1A1,
                0xDDEAEA,
                new Item.Properties().m_41491_(CreativeModeTab.f_40759_)
        ));
    /**
     * Uses the same weapon pattern as the blades above (f_40757_ tab and m_41487_(1)), even though
     * it is declared after the materials; declaration order here decides only the order in which
     * the suppliers are recorded.
     */
    public static final RegistryObject<Item> DRAGON_DAGGER_MM =
        ITEMS.register("dragon_dagger_mm",
            () -> new DragonDaggerMMItem(new Item.Properties().m_41491_(CreativeModeTab.f_40757_).m_41487_(1))
        );

    /**
     * Dragon and triceratops coins repeat the coin pattern, keeping m_41487_(1), while the
     * triceratops fossil below keeps the material pattern without it.
     */
    public static final RegistryObject<Item> DRAGON_POWER_COIN =
        ITEMS.register("dragon_power_coin",
            () -> new Item(new Item.Properties().m_41491_(CreativeModeTab.f_40759_).m_41487_(1))
        );

    public static final RegistryObject<Item> TRICERATOPS_POWER_COIN =
        ITEMS.register("triceratops_power_coin",
            () -> new Item(new Item.Properties().m_41491_(CreativeModeTab.f_40759_).m_41487_(1))
        );

    public static final RegistryObject<Item> TRICERATOPS_FOSSIL =
        ITEMS.register("triceratops_fossil",
            () -> new Item(new Item.Properties().m_41491_(CreativeModeTab.f_40759_))
        );

    /**
     * The lance and its split form are two separately registered items, each with its own class
     * and handle; nothing here links one to the other.
     */
    public static final RegistryObject<Item> POWER_LANCE_MM =
        ITEMS.register("power_lance_mm",
            () -> new PowerLanceMMItem(
                new Item.Properties().m_41491_(CreativeModeTab.f_40757_).m_41487_(1)
            )
        );

    public static final RegistryObject<Item> POWER_LANCE_SPLIT_MM =
        ITEMS.register("power_lance_split_mm",
            () -> new PowerLanceSplitMMItem(
                new Item.Properties().m_41491_(CreativeModeTab.f_40757_).m_41487_(1)
            )
        );

    /**
     * Registered with the coin-style Properties (f_40759_ and m_41487_(1)) but named as a gem.
     */
    public static final RegistryObject<Item> WHITE_DINO_GEM =
        ITEMS.register("white_dino_gem",
            () -> new Item(new Item.Properties().m_41491_(CreativeModeTab.f_40759_).m_41487_(1))
        );

    /**
     * The field is TIGER_POWER_COIN but the registry name is "whitetiger_power_coin". The string
     * is the item's identity in saves, recipes and assets, so it must be kept as written even if
     * the field is renamed.
     */
    public static final RegistryObject<Item> TIGER_POWER_COIN =
        ITEMS.register("whitetiger_power_coin",
            () -> new Item(new Item.Properties().m_41491_(CreativeModeTab.f_40759_).m_41487_(1))
        );

    /**
     * Same mismatch as the coin above: field WHITE_TIGER_FOSSIL, registry name "whitetiger_fossil"
     * with no underscore between white and tiger.
     */
    public static final RegistryObject<Item> WHITE_TIGER_FOSSIL =
        ITEMS.register("whitetiger_fossil",
            () -> new Item(new Item.Properties().m_41491_(CreativeModeTab.f_40759_))
        );
    /**
     * DragoSwordItem comes from the dino_thunder package but is given the same Properties chain as
     * the mighty_morphin weapons, so it shares their f_40757_ tab.
     */
    public static final RegistryObject<Item> DRAGO_SWORD =
        ITEMS.register("drago_sword",
                () -> new DragoSwordItem(
                        new Item.Properties().m_41491_(CreativeModeTab.f_40757_).m_41487_(1)
                )
        );

    /**
     * SabaSwordItem is imported from the mighty_morphin package and follows the shared weapon
     * Properties pattern.
     */
    public static final RegistryObject<Item> SABA_SWORD =
        ITEMS.register("saba_sword",
                () -> new SabaSwordItem(
                        new Item.Properties().m_41491_(CreativeModeTab.f_40757_).m_41487_(1)
                )
        );
}
