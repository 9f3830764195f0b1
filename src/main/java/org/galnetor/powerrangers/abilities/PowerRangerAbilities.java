/*
 * Declares a set of abilities and passive effects as entries in Forge's mob-effect registry under
 * the "powerrangers" namespace, so that the game knows each of them by its registry name. Each
 * public constant is a RegistryObject returned by EFFECTS.register, which pairs a name with a
 * supplier lambda. That lambda does not run here; it runs later, when Forge fires the mob-effect
 * registry event, and that only reaches this register after register(IEventBus) has attached it to
 * the mod event bus. Passive effects are built from a name and a MobEffectCategory. Assignable
 * abilities also take an AbilityCategory, an AbilityType and, for some, a trailing integer. Other
 * code reads the constants through get() once registration has run.
 */
package org.galnetor.powerrangers.abilities;

import com.tihyo.legends.abilities.AbilityCategory;
import com.tihyo.legends.abilities.assignable.AbilityType;
import com.tihyo.legends.abilities.assignable.LegendsAssignableAbility;
import com.tihyo.legends.abilities.passives.LegendsPassiveAbility;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.galnetor.powerrangers.abilities.assignable.clazz.DragonShieldClassAbility;
import org.galnetor.powerrangers.abilities.assignable.mana.ChargedAxeAbility;
import org.galnetor.powerrangers.abilities.assignable.mana.ChargedLanceAbility;
import org.galnetor.powerrangers.abilities.assignable.mana.ChargedSwordAbility;
import org.galnetor.powerrangers.abilities.assignable.mana.DragoTeleporationAbility;
import org.galnetor.powerrangers.abilities.assignable.mana.DragonFireAbility;
import org.galnetor.powerrangers.abilities.assignable.mana.DragonFluteAbility;
import org.galnetor.powerrangers.abilities.assignable.mana.DragonShieldAbility;
import org.galnetor.powerrangers.abilities.assignable.mana.DragonWaveAbility;
import org.galnetor.powerrangers.abilities.assignable.mana.EnergySkewerAbility;
import org.galnetor.powerrangers.abilities.assignable.mana.EnergySplitAbility;
import org.galnetor.powerrangers.abilities.assignable.mana.GreenElectricalBlastAbility;
import org.galnetor.powerrangers.abilities.assignable.mana.GreenElectricalBurstAbility;
import org.galnetor.powerrangers.abilities.assignable.mana.LacerateAbility;
import org.galnetor.powerrangers.abilities.assignable.mana.PowerPunchAbility;
import org.galnetor.powerrangers.abilities.assignable.mana.SabaAssaultAbility;
import org.galnetor.powerrangers.abilities.assignable.mana.SuperDinoModeAbility;
import org.galnetor.powerrangers.abilities.assignable.mana.ThunderBlastAbility;
import org.galnetor.powerrangers.abilities.assignable.mana.ThunderstormArrowsAbility;
import org.galnetor.powerrangers.abilities.assignable.mana.TigerBeamAbility;
import org.galnetor.powerrangers.abilities.assignable.mana.TigerPunchAbility;
import org.galnetor.powerrangers.abilities.assignable.mana.WhiteElectricalBurstAbility;
import org.galnetor.powerrangers.abilities.assignable.stamina.AdvancingSliceAbility;
import org.galnetor.powerrangers.abilities.assignable.stamina.CleaveAbility;
import org.galnetor.powerrangers.abilities.assignable.stamina.DragoAssaultAbility;
import org.galnetor.powerrangers.abilities.assignable.stamina.DragoTempestAbility;
import org.galnetor.powerrangers.abilities.assignable.stamina.DragokickAbility;
import org.galnetor.powerrangers.abilities.assignable.stamina.DragonDrillAbility;
import org.galnetor.powerrangers.abilities.assignable.stamina.DualLanceShankAbility;
import org.galnetor.powerrangers.abilities.assignable.stamina.EarthquakeStompAbility;
import org.galnetor.powerrangers.abilities.assignable.stamina.EnergySlashesAbility;
import org.galnetor.powerrangers.abilities.assignable.stamina.FlashKickAbility;
import org.galnetor.powerrangers.abilities.assignable.stamina.FrontKickAbility;
import org.galnetor.powerrangers.abilities.assignable.stamina.JumpKickAbility;
import org.galnetor.powerrangers.abilities.assignable.stamina.LanceSpinAbility;
import org.galnetor.powerrangers.abilities.assignable.stamina.LancingDashAbility;
import org.galnetor.powerrangers.abilities.assignable.stamina.MastodonChargeAbility;
import org.galnetor.powerrangers.abilities.assignable.stamina.RangerTakedownAbility;
import org.galnetor.powerrangers.abilities.assignable.stamina.RepeatedKicksAbility;
import org.galnetor.powerrangers.abilities.assignable.stamina.SlicingDashAbility;
import org.galnetor.powerrangers.abilities.assignable.stamina.SuperDragoBladesAbility;
import org.galnetor.powerrangers.abilities.assignable.stamina.SuperDragoSkewerAbility;
import org.galnetor.powerrangers.abilities.assignable.stamina.TigerFuryAbility;
import org.galnetor.powerrangers.abilities.assignable.stamina.UnrelentingWillAbility;
import org.galnetor.powerrangers.abilities.assignable.stamina.WhiteSlashAbility;
import org.galnetor.powerrangers.abilities.assignable.stamina.XSlashAbility;
import org.galnetor.powerrangers.abilities.assignable.ultimate.DragoXStrikeAbility;
import org.galnetor.powerrangers.abilities.assignable.ultimate.DragonEnergySurgeAbility;
import org.galnetor.powerrangers.abilities.assignable.ultimate.MastodonQuakeAbility;
import org.galnetor.powerrangers.abilities.assignable.ultimate.SabaWaveAbility;
import org.galnetor.powerrangers.abilities.assignable.ultimate.TriceratopsStormAbility;
import org.galnetor.powerrangers.abilities.assignable.ultimate.TyrannosaurusChargeAbility;
import org.galnetor.powerrangers.abilities.assignable.utility.DTMorphAbility;
import org.galnetor.powerrangers.abilities.assignable.utility.DTWhiteWeaponsAbility;
import org.galnetor.powerrangers.abilities.assignable.utility.DisguiseMorpherAbility;
import org.galnetor.powerrangers.abilities.assignable.utility.HelmetAbility;
import org.galnetor.powerrangers.abilities.assignable.utility.MMBlackWeaponsAbility;
import org.galnetor.powerrangers.abilities.assignable.utility.MMBlueWeaponsAbility;
import org.galnetor.powerrangers.abilities.assignable.utility.MMGreenWeaponsAbility;
import org.galnetor.powerrangers.abilities.assignable.utility.MMRedWeaponsAbility;
import org.galnetor.powerrangers.abilities.assignable.utility.MMWhiteWeaponsAbility;
import org.galnetor.powerrangers.abilities.assignable.utility.MorphAbility;
import org.galnetor.powerrangers.abilities.assignable.utility.RangerCamouflageAbility;
import org.galnetor.powerrangers.abilities.assignable.utility.TeleportationAbility;
import org.galnetor.powerrangers.abilities.passives.CombatantPassiveAbility;
import org.galnetor.powerrangers.abilities.passives.DazedEffectAbility;
import org.galnetor.powerrangers.abilities.passives.DragonDaggerCounterAbility;
import org.galnetor.powerrangers.abilities.passives.FlashEffectAbility;
import org.galnetor.powerrangers.abilities.passives.InvinciblePassive;
import org.galnetor.powerrangers.abilities.passives.MorphedPassive;
import org.galnetor.powerrangers.abilities.passives.NerfedEffectAbility;
import org.galnetor.powerrangers.abilities.passives.ParryEffectAbility;
import org.galnetor.powerrangers.abilities.passives.SabaWaveEffectAbility;
import org.galnetor.powerrangers.abilities.passives.SwordCounterAbility;

/**
 * All members are static, so no instance is used. Calling register below loads this class first,
 * which runs every field initializer in declaration order. As a result, each entry is already
 * queued in EFFECTS before the register is attached to the bus, and the entries are queued in the
 * order the fields are written.
 */
public class PowerRangerAbilities {

	/**
	 * This is the pending list for ForgeRegistries.MOB_EFFECTS. Each name passed to it becomes the
	 * path of the id powerrangers:<name>, so every name must be a valid lowercase ResourceLocation
	 * path and must be unique here. A repeated name makes DeferredRegister.register throw while
	 * the class is being initialized, and that stops all of the entries below from loading. New
	 * entries can only be added before the registry event has fired.
	 */
	public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "powerrangers");

	// Passive Registration
	public static final RegistryObject<LegendsPassiveAbility> FLASH_EFFECT = EFFECTS.register("flash_effect", () -> new FlashEffectAbility("flash_effect", MobEffectCategory.HARMFUL));
	/**
	 * Passive entries receive only their name and a vanilla MobEffectCategory, which is HARMFUL,
	 * NEUTRAL or BENEFICIAL. These handles are typed as the shared LegendsPassiveAbility base, so
	 * get() gives callers that type rather than the concrete class. In every entry in this class,
	 * the string given to the constructor is the same as the registry name beside it, and changing
	 * one without the other breaks that match.
	 */
	public static final RegistryObject<LegendsPassiveAbility> SABA_WAVE_EFFECT = EFFECTS.register("saba_wave_effect", () -> new SabaWaveEffectAbility("saba_wave_effect", MobEffectCategory.NEUTRAL));
	public static final RegistryObject<LegendsPassiveAbility> COMBATANT_PASSIVE = EFFECTS.register("combat_passive", () -> new CombatantPassiveAbility("combat_passive", MobEffectCategory.BENEFICIAL));
	public static final RegistryObject<LegendsPassiveAbility> PARRY_EFFECT = EFFECTS.register("parry_effect", () -> new ParryEffectAbility("parry_effect", MobEffectCategory.BENEFICIAL));
	public static final RegistryObject<LegendsPassiveAbility> DAZED_EFFECT = EFFECTS.register("dazed_effect", () -> new DazedEffectAbility("dazed_effect", MobEffectCategory.HARMFUL));
	/**
	 * The constant name and the registry name are the same here, ranger_invincible_effect. Code
	 * that looks the effect up by id must use the prefixed string, not a shorter form.
	 */
	public static final RegistryObject<LegendsPassiveAbility> RANGER_INVINCIBLE_EFFECT = EFFECTS.register("ranger_invincible_effect", () -> new InvinciblePassive("ranger_invincible_effect", MobEffectCategory.BENEFICIAL));
	public static final RegistryObject<LegendsPassiveAbility> NERFED = EFFECTS.register("nerfed", () -> new NerfedEffectAbility("nerfed", MobEffectCategory.HARMFUL));

	// Ability Registration
	public static final RegistryObject<LegendsAssignableAbility> HELMET = EFFECTS.register("helmet", () -> new HelmetAbility("helmet", MobEffectCategory.NEUTRAL, AbilityCategory.ARMOR, AbilityType.TOGGLEABLE));
	/**
	 * Both morph entries use AbilityCategory.ARMOR with AbilityType.TIMED. By contrast, the helmet
	 * entry just above is ARMOR with TOGGLEABLE, so the two differ only in their type. The
	 * dt_morph entry on the next line is a separate id with its own class.
	 */
	public static final RegistryObject<LegendsAssignableAbility> MORPH = EFFECTS.register("morph", () -> new MorphAbility("morph", MobEffectCategory.NEUTRAL, AbilityCategory.ARMOR, AbilityType.TIMED));
	public static final RegistryObject<LegendsAssignableAbility> DT_MORPH = EFFECTS.register("dt_morph", () -> new DTMorphAbility("dt_morph", MobEffectCategory.NEUTRAL, AbilityCategory.ARMOR, AbilityType.TIMED));
	/**
	 * Teleport is the first entry placed in the MANA category. The category and the type are plain
	 * constructor arguments, so moving an ability to another category only means changing this
	 * argument.
	 */
	public static final RegistryObject<LegendsAssignableAbility> TELEPORT = EFFECTS.register("teleport", () -> new TeleportationAbility("teleport", MobEffectCategory.NEUTRAL, AbilityCategory.MANA, AbilityType.TIMED));
	/**
	 * From here on, some constructors take a trailing integer, 20 in this case, which is handed
	 * unchanged to the ability class. Entries that leave it out, such as front_kick on the next
	 * line, use whichever constructor that class declares without one. When you add an entry,
	 * check which constructor forms its class offers.
	 */
	public static final RegistryObject<LegendsAssignableAbility> ENERGY_SLASHES = EFFECTS.register("energy_slashes", () -> new EnergySlashesAbility("energy_slashes", MobEffectCategory.NEUTRAL, AbilityCategory.STAMINA, AbilityType.TIMED, 20));
	public static final RegistryObject<LegendsAssignableAbility> FRONT_KICK = EFFECTS.register("front_kick", () -> new FrontKickAbility("front_kick", MobEffectCategory.NEUTRAL, AbilityCategory.STAMINA, AbilityType.TIMED));
	public static final RegistryObject<LegendsAssignableAbility> JUMP_KICK = EFFECTS.register("jump_kick", () -> new JumpKickAbility("jump_kick", MobEffectCategory.NEUTRAL, AbilityCategory.STAMINA, AbilityType.TIMED, 30));
	/**
	 * The weapon-granting entries use registry names of the form mm_<colour>_get_weapons, which do
	 * not match their constant names. Anything that finds these effects by id uses the string.
	 * Renaming the constant therefore leaves the id unchanged, while editing the string creates a
	 * different id.
	 */
	public static final RegistryObject<LegendsAssignableAbility> RED_MM_WEAPONS = EFFECTS.register("mm_red_get_weapons", () -> new MMRedWeaponsAbility("mm_red_get_weapons", MobEffectCategory.NEUTRAL, AbilityCategory.UTILITY, AbilityType.TIMED));
	public static final RegistryObject<LegendsAssignableAbility> BLACK_MM_WEAPONS = EFFECTS.register("mm_black_get_weapons", () -> new MMBlackWeaponsAbility("mm_black_get_weapons", MobEffectCategory.NEUTRAL, AbilityCategory.UTILITY, AbilityType.TIMED));
	/**
	 * This is a STAMINA ability with AbilityType.TOGGLEABLE rather than TIMED. It takes no
	 * trailing integer, like the other toggleable entries written before super_dino_mode.
	 */
	public static final RegistryObject<LegendsAssignableAbility> UNRELENTING_WILL = EFFECTS.register("unrelenting_will", () -> new UnrelentingWillAbility("unrelenting_will", MobEffectCategory.NEUTRAL, AbilityCategory.STAMINA, AbilityType.TOGGLEABLE));
	public static final RegistryObject<LegendsAssignableAbility> DRAGON_SHIELD = EFFECTS.register("dragon_shield", () -> new DragonShieldAbility("dragon_shield", MobEffectCategory.NEUTRAL, AbilityCategory.MANA, AbilityType.TIMED));
	public static final RegistryObject<LegendsAssignableAbility> SLICING_DASH = EFFECTS.register("slicing_dash", () -> new SlicingDashAbility("slicing_dash", MobEffectCategory.NEUTRAL, AbilityCategory.STAMINA, AbilityType.TIMED, 25));
	public static final RegistryObject<LegendsAssignableAbility> POWER_PUNCH = EFFECTS.register("power_punch", () -> new PowerPunchAbility("power_punch", MobEffectCategory.NEUTRAL, AbilityCategory.MANA, AbilityType.TIMED));
	public static final RegistryObject<LegendsAssignableAbility> LACERATE = EFFECTS.register("lacerate", () -> new LacerateAbility("lacerate", MobEffectCategory.NEUTRAL, AbilityCategory.MANA, AbilityType.TIMED));
	/**
	 * Like charged_axe and charged_lance further down, this is a MANA ability registered as
	 * TOGGLEABLE with no trailing integer.
	 */
	public static final RegistryObject<LegendsAssignableAbility> CHARGED_SWORD = EFFECTS.register("charged_sword", () -> new ChargedSwordAbility("charged_sword", MobEffectCategory.NEUTRAL, AbilityCategory.MANA, AbilityType.TOGGLEABLE));

	/**
	 * Ultimate entries pass AbilityCategory.ULTIMATE with TIMED. In this class, none of them pass
	 * a trailing integer.
	 */
	public static final RegistryObject<LegendsAssignableAbility> TYRANNOSAURUS_CHARGE = EFFECTS.register("tyrannosaurus_charge", () -> new TyrannosaurusChargeAbility("tyrannosaurus_charge", MobEffectCategory.NEUTRAL, AbilityCategory.ULTIMATE, AbilityType.TIMED));
	/**
	 * The handle is typed to the concrete SwordCounterAbility rather than to the passive base, so
	 * get() returns that class without a cast. The compiler checks that the supplier produces
	 * exactly that type. Widening the field to LegendsPassiveAbility would break callers that rely
	 * on the concrete methods.
	 */
	public static final RegistryObject<SwordCounterAbility> SWORD_COUNTER = EFFECTS.register("sword_counter", () -> new SwordCounterAbility("sword_counter", MobEffectCategory.HARMFUL));
	/**
	 * A passive registered among the assignable abilities. Its position only changes the order in
	 * which it is queued, because entries are identified by name.
	 */
	public static final RegistryObject<LegendsPassiveAbility> MORPHED = EFFECTS.register("morphed", () -> new MorphedPassive("morphed", MobEffectCategory.NEUTRAL));
	/**
	 * The id is taken from the string, mastodon_charge, not from how this constant is spelled.
	 * Java code still refers to it as MASTADON_CHARGE, so renaming either one leaves the other
	 * unchanged.
	 */
	public static final RegistryObject<LegendsAssignableAbility> MASTADON_CHARGE = EFFECTS.register("mastodon_charge", () -> new MastodonChargeAbility("mastodon_charge", MobEffectCategory.NEUTRAL, AbilityCategory.STAMINA, AbilityType.TIMED, 20));
	public static final RegistryObject<LegendsAssignableAbility> EARTHQUAKE_STOMP = EFFECTS.register("earthquake_stomp", () -> new EarthquakeStompAbility("earthquake_stomp", MobEffectCategory.NEUTRAL, AbilityCategory.STAMINA, AbilityType.TIMED, 40));
	public static final RegistryObject<LegendsAssignableAbility> ENERGY_SPLIT = EFFECTS.register("energy_split", () -> new EnergySplitAbility("energy_split", MobEffectCategory.NEUTRAL, AbilityCategory.MANA, AbilityType.TIMED, 30));
	public static final RegistryObject<LegendsAssignableAbility> CLEAVE = EFFECTS.register("cleave", () -> new CleaveAbility("cleave", MobEffectCategory.NEUTRAL, AbilityCategory.STAMINA, AbilityType.TIMED, 20));
	public static final RegistryObject<LegendsAssignableAbility> CHARGED_AXE = EFFECTS.register("charged_axe", () -> new ChargedAxeAbility("charged_axe", MobEffectCategory.NEUTRAL, AbilityCategory.MANA, AbilityType.TOGGLEABLE));
	public static final RegistryObject<LegendsAssignableAbility> MASTODON_QUAKE = EFFECTS.register("mastodon_quake", () -> new MastodonQuakeAbility("mastodon_quake", MobEffectCategory.NEUTRAL, AbilityCategory.ULTIMATE, AbilityType.TIMED));
	public static final RegistryObject<LegendsAssignableAbility> REPEATED_KICKS = EFFECTS.register("repeated_kicks", () -> new RepeatedKicksAbility("repeated_kicks", MobEffectCategory.NEUTRAL, AbilityCategory.STAMINA, AbilityType.TIMED, 25));
	public static final RegistryObject<LegendsAssignableAbility> RANGER_TAKEDOWN = EFFECTS.register("ranger_takedown", () -> new RangerTakedownAbility("ranger_takedown", MobEffectCategory.NEUTRAL, AbilityCategory.STAMINA, AbilityType.TIMED, 40));
	/**
	 * This entry is separate from dragon_shield above. It has its own id, a different class and
	 * the UTILITY category instead of MANA, so the two are independent registry entries that can
	 * both exist.
	 */
	public static final RegistryObject<LegendsAssignableAbility> DRAGON_SHIELD_CLASS = EFFECTS.register("dragon_shield_class", () -> new DragonShieldClassAbility("dragon_shield_class", MobEffectCategory.NEUTRAL, AbilityCategory.UTILITY, AbilityType.TIMED));
	public static final RegistryObject<LegendsAssignableAbility> DRAGON_FLUTE = EFFECTS.register("dragon_flute", () -> new DragonFluteAbility("dragon_flute", MobEffectCategory.NEUTRAL, AbilityCategory.MANA, AbilityType.TIMED, 40));
	public static final RegistryObject<LegendsAssignableAbility> GREEN_ELECTRICAL_BURST = EFFECTS.register("green_electrical_burst", () -> new GreenElectricalBurstAbility("green_electrical_burst", MobEffectCategory.NEUTRAL, AbilityCategory.MANA, AbilityType.TIMED, 35));
	public static final RegistryObject<LegendsAssignableAbility> GREEN_ELECTRICAL_BLAST = EFFECTS.register("green_electrical_blast", () -> new GreenElectricalBlastAbility("green_electrical_blast", MobEffectCategory.NEUTRAL, AbilityCategory.MANA, AbilityType.TIMED, 15));
	public static final RegistryObject<LegendsAssignableAbility> DRAGON_DRILL = EFFECTS.register("dragon_drill", () -> new DragonDrillAbility("dragon_drill", MobEffectCategory.NEUTRAL, AbilityCategory.STAMINA, AbilityType.TIMED, 40));
	public static final RegistryObject<LegendsAssignableAbility> ADVANCING_SLICE = EFFECTS.register("advancing_slice", () -> new AdvancingSliceAbility("advancing_slice", MobEffectCategory.NEUTRAL, AbilityCategory.STAMINA, AbilityType.TIMED, 25));
	public static final RegistryObject<LegendsAssignableAbility> DRAGON_FIRE = EFFECTS.register("dragon_fire", () -> new DragonFireAbility("dragon_fire", MobEffectCategory.NEUTRAL, AbilityCategory.MANA, AbilityType.TIMED, 40));
	public static final RegistryObject<LegendsAssignableAbility> DRAGON_WAVE = EFFECTS.register("dragon_wave", () -> new DragonWaveAbility("dragon_wave", MobEffectCategory.NEUTRAL, AbilityCategory.MANA, AbilityType.TIMED, 40));
	public static final RegistryObject<LegendsAssignableAbility> DRAGON_ENERGY_SURGE = EFFECTS.register("dragon_energy_surge", () -> new DragonEnergySurgeAbility("dragon_energy_surge", MobEffectCategory.NEUTRAL, AbilityCategory.ULTIMATE, AbilityType.TIMED));
	public static final RegistryObject<LegendsAssignableAbility> GREEN_MM_WEAPONS = EFFECTS.register("mm_green_get_weapons", () -> new MMGreenWeaponsAbility("mm_green_get_weapons", MobEffectCategory.NEUTRAL, AbilityCategory.UTILITY, AbilityType.TIMED));
	/**
	 * A second counter passive, typed as the passive base unlike SWORD_COUNTER. Its constant name,
	 * DAGGER_COUNTER, matches the registry string dagger_counter, but the class it builds is
	 * DragonDaggerCounterAbility.
	 */
	public static final RegistryObject<LegendsPassiveAbility> DAGGER_COUNTER = EFFECTS.register("dagger_counter", () -> new DragonDaggerCounterAbility("dagger_counter", MobEffectCategory.NEUTRAL));
	public static final RegistryObject<LegendsAssignableAbility> WHITE_ELECTRICAL_BURST = EFFECTS.register("white_electrical_burst", () -> new WhiteElectricalBurstAbility("white_electrical_burst", MobEffectCategory.NEUTRAL, AbilityCategory.MANA, AbilityType.TIMED, 30));
	public static final RegistryObject<LegendsAssignableAbility> TIGER_BEAM = EFFECTS.register("tiger_beam", () -> new TigerBeamAbility("tiger_beam", MobEffectCategory.NEUTRAL, AbilityCategory.MANA, AbilityType.TIMED, 40));
	public static final RegistryObject<LegendsAssignableAbility> WHITE_MM_WEAPONS = EFFECTS.register("mm_white_get_weapons", () -> new MMWhiteWeaponsAbility("mm_white_get_weapons", MobEffectCategory.NEUTRAL, AbilityCategory.UTILITY, AbilityType.TIMED));
	public static final RegistryObject<LegendsAssignableAbility> WHITE_SLASH = EFFECTS.register("white_slash", () -> new WhiteSlashAbility("white_slash", MobEffectCategory.NEUTRAL, AbilityCategory.STAMINA, AbilityType.TIMED, 30));
	public static final RegistryObject<LegendsAssignableAbility> TIGER_FURY = EFFECTS.register("tiger_fury", () -> new TigerFuryAbility("tiger_fury", MobEffectCategory.NEUTRAL, AbilityCategory.STAMINA, AbilityType.TIMED, 40));
	public static final RegistryObject<LegendsAssignableAbility> TIGER_PUNCH = EFFECTS.register("tiger_punch", () -> new TigerPunchAbility("tiger_punch", MobEffectCategory.NEUTRAL, AbilityCategory.MANA, AbilityType.TIMED, 30));
	public static final RegistryObject<LegendsAssignableAbility> SABA_ASSAULT = EFFECTS.register("saba_assault", () -> new SabaAssaultAbility("saba_assault", MobEffectCategory.NEUTRAL, AbilityCategory.MANA, AbilityType.TIMED, 30));
	public static final RegistryObject<LegendsAssignableAbility> BLUE_MM_WEAPONS = EFFECTS.register("mm_blue_get_weapons", () -> new MMBlueWeaponsAbility("mm_blue_get_weapons", MobEffectCategory.NEUTRAL, AbilityCategory.UTILITY, AbilityType.TIMED));
	public static final RegistryObject<LegendsAssignableAbility> CHARGED_LANCE = EFFECTS.register("charged_lance", () -> new ChargedLanceAbility("charged_lance", MobEffectCategory.NEUTRAL, AbilityCategory.MANA, AbilityType.TOGGLEABLE));
	public static final RegistryObject<LegendsAssignableAbility> LANCING_DASH = EFFECTS.register("lancing_dash", () -> new LancingDashAbility("lancing_dash", MobEffectCategory.NEUTRAL, AbilityCategory.STAMINA, AbilityType.TIMED, 30));
	public static final RegistryObject<LegendsAssignableAbility> DUAL_LANCE_SHANK = EFFECTS.register("dual_lance_shank", () -> new DualLanceShankAbility("dual_lance_shank", MobEffectCategory.NEUTRAL, AbilityCategory.STAMINA, AbilityType.TIMED, 20));
	public static final RegistryObject<LegendsAssignableAbility> ENERGY_SKEWER = EFFECTS.register("energy_skewer", () -> new EnergySkewerAbility("energy_skewer", MobEffectCategory.NEUTRAL, AbilityCategory.MANA, AbilityType.TIMED, 40));
	public static final RegistryObject<LegendsAssignableAbility> LANCE_SPIN = EFFECTS.register("lance_spin", () -> new LanceSpinAbility("lance_spin", MobEffectCategory.NEUTRAL, AbilityCategory.STAMINA, AbilityType.TIMED, 40));
	public static final RegistryObject<LegendsAssignableAbility> TRICERATOPS_STORM = EFFECTS.register("triceratops_storm", () -> new TriceratopsStormAbility("triceratops_storm", MobEffectCategory.NEUTRAL, AbilityCategory.ULTIMATE, AbilityType.TIMED));
	public static final RegistryObject<LegendsAssignableAbility> SABA_WAVE = EFFECTS.register("saba_wave", () -> new SabaWaveAbility("saba_wave", MobEffectCategory.NEUTRAL, AbilityCategory.ULTIMATE, AbilityType.TIMED));
	/**
	 * This is the only toggleable entry in this class that passes a trailing integer, here 5. That
	 * value reaches the constructor as written.
	 */
	public static final RegistryObject<LegendsAssignableAbility> SUPER_DINO_MODE = EFFECTS.register("super_dino_mode", () -> new SuperDinoModeAbility("super_dino_mode", MobEffectCategory.NEUTRAL, AbilityCategory.MANA, AbilityType.TOGGLEABLE, 5));
	/**
	 * The registry name carries a _dt suffix that the constant does not have. The trailing 0 is
	 * passed through like any other value, and what zero means is decided by the ability class.
	 */
	public static final RegistryObject<LegendsAssignableAbility> DISGUISE_MORPHER = EFFECTS.register("disguise_morpher_dt", () -> new DisguiseMorpherAbility("disguise_morpher_dt", MobEffectCategory.NEUTRAL, AbilityCategory.UTILITY, AbilityType.TOGGLEABLE, 0));
	public static final RegistryObject<LegendsAssignableAbility> WHITE_DT_WEAPONS = EFFECTS.register("white_dt_weapons", () -> new DTWhiteWeaponsAbility("white_dt_weapons", MobEffectCategory.NEUTRAL, AbilityCategory.UTILITY, AbilityType.TIMED));
	public static final RegistryObject<LegendsAssignableAbility> THUNDERSTORM_ARROWS = EFFECTS.register("thunderstorm_arrows", () -> new ThunderstormArrowsAbility("thunderstorm_arrows", MobEffectCategory.NEUTRAL, AbilityCategory.MANA, AbilityType.TIMED, 30));
	public static final RegistryObject<LegendsAssignableAbility> DRAGO_TELEPORTATION = EFFECTS.register("drago_teleportation", () -> new DragoTeleporationAbility("drago_teleportation", MobEffectCategory.NEUTRAL, AbilityCategory.MANA, AbilityType.TIMED, 30));
	/**
	 * The id is ranger_camouflage, although the constant is just CAMOUFLAGE. This is a UTILITY
	 * entry, TIMED, with a trailing 0, the same value as the disguise entry above.
	 */
	public static final RegistryObject<LegendsAssignableAbility> CAMOUFLAGE = EFFECTS.register("ranger_camouflage", () -> new RangerCamouflageAbility("ranger_camouflage", MobEffectCategory.NEUTRAL, AbilityCategory.UTILITY, AbilityType.TIMED, 0));
	public static final RegistryObject<LegendsAssignableAbility> THUNDER_BLAST = EFFECTS.register("thunder_blast", () -> new ThunderBlastAbility("thunder_blast", MobEffectCategory.NEUTRAL, AbilityCategory.MANA, AbilityType.TIMED, 40));
	/**
	 * Its trailing 50 is the largest integer passed by any entry in this class. The values
	 * elsewhere range from 0 to 40.
	 */
	public static final RegistryObject<LegendsAssignableAbility> SUPER_DRAGO_SKEWER = EFFECTS.register("super_drago_skewer", () -> new SuperDragoSkewerAbility("super_drago_skewer", MobEffectCategory.NEUTRAL, AbilityCategory.STAMINA, AbilityType.TIMED, 50));
	public static final RegistryObject<LegendsAssignableAbility> DRAGO_TEMPEST = EFFECTS.register("drago_tempest", () -> new DragoTempestAbility("drago_tempest", MobEffectCategory.NEUTRAL, AbilityCategory.STAMINA, AbilityType.TIMED, 40));
	public static final RegistryObject<LegendsAssignableAbility> SUPER_DRAGO_BLADES = EFFECTS.register("super_drago_blades", () -> new SuperDragoBladesAbility("super_drago_blades", MobEffectCategory.NEUTRAL, AbilityCategory.STAMINA, AbilityType.TIMED, 40));
	public static final RegistryObject<LegendsAssignableAbility> DRAGO_KICK = EFFECTS.register("drago_kick", () -> new DragokickAbility("drago_kick", MobEffectCategory.NEUTRAL, AbilityCategory.STAMINA, AbilityType.TIMED, 30));
	/**
	 * The name drago_strike is built from DragoAssaultAbility, so the constant name, the id and
	 * the class name do not share one word. It is also a different id from drago_x_strike below.
	 */
	public static final RegistryObject<LegendsAssignableAbility> DRAGO_STRIKE = EFFECTS.register("drago_strike", () -> new DragoAssaultAbility("drago_strike", MobEffectCategory.NEUTRAL, AbilityCategory.STAMINA, AbilityType.TIMED, 40));
	public static final RegistryObject<LegendsAssignableAbility> X_SLASH = EFFECTS.register("x_slash", () -> new XSlashAbility("x_slash", MobEffectCategory.NEUTRAL, AbilityCategory.STAMINA, AbilityType.TIMED, 40));
	/**
	 * An ULTIMATE entry with its own id. It is not linked to drago_strike or x_slash by any code
	 * here.
	 */
	public static final RegistryObject<LegendsAssignableAbility> DRAGO_X_STRIKE = EFFECTS.register("drago_x_strike", () -> new DragoXStrikeAbility("drago_x_strike", MobEffectCategory.NEUTRAL, AbilityCategory.ULTIMATE, AbilityType.TIMED));
	/**
	 * The last entry in the class is a STAMINA, TIMED ability with no trailing integer. Its id,
	 * flash_kick, is separate from the flash_effect passive at the top of the class.
	 */
	public static final RegistryObject<LegendsAssignableAbility> FLASH_KICK = EFFECTS.register("flash_kick", () -> new FlashKickAbility("flash_kick", MobEffectCategory.NEUTRAL, AbilityCategory.STAMINA, AbilityType.TIMED));

	/**
	 * Call this during mod construction with the mod event bus, before the registry events fire.
	 * By the time its body runs, every field above has already queued its entry. Until the
	 * mob-effect registry event has run, calling get() on any of the handles throws, because the
	 * object is not yet present. DeferredRegister accepts only one event bus.
	 */
	public static void register(final IEventBus eventBus) {
		// Attaches listeners that, when the registry event for mob effects fires, run each queued
		// supplier once, register the result under its id and fill in the matching RegistryObject.
		EFFECTS.register(eventBus);
	}
}
