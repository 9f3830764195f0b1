/*
 * Creates one shared instance of each player animation as a static constant and, when the mod
 * event bus delivers a registry event, adds them to the Legends library's global animation table
 * keyed by name. Subclass-built constants take only a name and a category. The later constants
 * construct LegendsLibraryAnimation directly with the mod id, a name and an integer. All fields
 * are initialized when the class loads, before the handler can run, so every constant passed to
 * init already exists. Entries reach the table only through the init calls in the handler;
 * declaring a field alone adds nothing.
 */
package org.galnetor.powerrangers.client.animations;

import com.tihyo.legends.client.animation.LegendsAnimation;
import com.tihyo.legends.client.animation.LegendsAnimations;
import com.tihyo.legends.client.animation.LegendsLibraryAnimation;
import com.tihyo.legends.client.animation.util.LegendsPlayerAnimator.AnimationCategory;

import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.galnetor.powerrangers.client.animations.abilities.AdvancingSliceAnimation;
import org.galnetor.powerrangers.client.animations.abilities.CleaveAnimation;
import org.galnetor.powerrangers.client.animations.abilities.DragonDrillAnimation;
import org.galnetor.powerrangers.client.animations.abilities.DragonFireAnimation;
import org.galnetor.powerrangers.client.animations.abilities.DragonFluteAnimation;
import org.galnetor.powerrangers.client.animations.abilities.EarthquakeStompAnimation;
import org.galnetor.powerrangers.client.animations.abilities.ElectricalBurstAnimation;
import org.galnetor.powerrangers.client.animations.abilities.EnergySlashesAnimation;
import org.galnetor.powerrangers.client.animations.abilities.EnergySplitAnimation;
import org.galnetor.powerrangers.client.animations.abilities.FrontKickAnimation;
import org.galnetor.powerrangers.client.animations.abilities.JumpKickAnimation;
import org.galnetor.powerrangers.client.animations.abilities.LacerateAnimation;
import org.galnetor.powerrangers.client.animations.abilities.LunarLacerationAnimation;
import org.galnetor.powerrangers.client.animations.abilities.MastodonChargeAnimation;
import org.galnetor.powerrangers.client.animations.abilities.MastodonQuakeAnimation;
import org.galnetor.powerrangers.client.animations.abilities.PowerPunchAnimation;
import org.galnetor.powerrangers.client.animations.abilities.RangerTakedownAnimation;
import org.galnetor.powerrangers.client.animations.abilities.RepeatedKickAnimation;
import org.galnetor.powerrangers.client.animations.abilities.SliceAnimation;
import org.galnetor.powerrangers.client.animations.abilities.SlicingDashAnimation;
import org.galnetor.powerrangers.client.animations.abilities.TyrannosaurusChargeAnimation;
import org.galnetor.powerrangers.client.animations.misc.BlackMMPoseAnimation;
import org.galnetor.powerrangers.client.animations.misc.BlueMMPoseAnimation;
import org.galnetor.powerrangers.client.animations.misc.CounterPoseAnimation;
import org.galnetor.powerrangers.client.animations.misc.DragondaggerSwingAnimation;
import org.galnetor.powerrangers.client.animations.misc.MorphAnimation;
import org.galnetor.powerrangers.client.animations.misc.PoseAnimation;
import org.galnetor.powerrangers.client.animations.misc.PowerswordSwingAnimation;
import org.galnetor.powerrangers.client.animations.misc.ReloadAnimation;
import org.galnetor.powerrangers.client.animations.misc.SwordCounterAnimation;

/**
 * 
 * Register all animations for this mod
 */
@Mod.EventBusSubscriber(modid = "powerrangers", bus = Mod.EventBusSubscriber.Bus.MOD)
public class PowerRangersAnimations {

	// General
	public static final LegendsLibraryAnimation MORPH = new MorphAnimation("mm_morph", AnimationCategory.ABILITY);
	/**
	 * The field is named POSE but the string is redmm_pose; init keys the table entry on what
	 * getName() returns, not on the Java field name, so renaming the field changes no lookup.
	 */
	public static final LegendsLibraryAnimation POSE = new PoseAnimation("redmm_pose", AnimationCategory.ABILITY);
	/**
	 * SWORD_COUNTER and COUNTER_POSE are declared in this group but registered near the end of the
	 * handler, with the SPDR block; declaration order and registration order are independent of
	 * each other.
	 */
	public static final LegendsLibraryAnimation SWORD_COUNTER = new SwordCounterAnimation("sword_counter", AnimationCategory.ABILITY);
	public static final LegendsLibraryAnimation COUNTER_POSE = new CounterPoseAnimation("counter_pose", AnimationCategory.ABILITY);
	
	// Red MM
	public static final LegendsLibraryAnimation FRONT_KICK = new FrontKickAnimation("frontkick", AnimationCategory.ABILITY);
	public static final LegendsLibraryAnimation JUMP_KICK = new JumpKickAnimation("jumpkick", AnimationCategory.ABILITY);
	/**
	 * The constant name is plural while the string is repeated_kicks; only the string takes part
	 * in registration.
	 */
	public static final LegendsLibraryAnimation REPEATED_KICKS = new RepeatedKickAnimation("repeated_kicks", AnimationCategory.ABILITY);
	public static final LegendsLibraryAnimation ENERGY_SLASHES = new EnergySlashesAnimation("energy_slashes", AnimationCategory.ABILITY);
	/**
	 * Every constant in this block is registered in the handler's Red MM section.
	 */
	public static final LegendsLibraryAnimation SLICING_DASH = new SlicingDashAnimation("slicing_dash", AnimationCategory.ABILITY);
	
	// Dino Charge
	public static final LegendsLibraryAnimation POWER_PUNCH = new PowerPunchAnimation("power_punch", AnimationCategory.ABILITY);
	public static final LegendsLibraryAnimation SLICE = new SliceAnimation("slice", AnimationCategory.ABILITY);
	public static final LegendsLibraryAnimation LACERATE = new LacerateAnimation("lacerate", AnimationCategory.ABILITY);
	/**
	 * RELOAD comes from the misc package while its neighbours come from abilities; these groups
	 * follow the comments, not the package layout.
	 */
	public static final LegendsLibraryAnimation RELOAD = new ReloadAnimation("reload", AnimationCategory.ABILITY);
	public static final LegendsLibraryAnimation TYRANNOSAURUS_CHARGE = new TyrannosaurusChargeAnimation("tyrannosaurus_charge", AnimationCategory.ABILITY);
	
	// Titanium Power
	public static final LegendsLibraryAnimation ENERGY_SPLIT = new EnergySplitAnimation("energy_split", AnimationCategory.ABILITY);
	public static final LegendsLibraryAnimation EARTHQUAKE_STOMP = new EarthquakeStompAnimation("earthquake_stomp", AnimationCategory.ABILITY);
	public static final LegendsLibraryAnimation MASTODON_CHARGE = new MastodonChargeAnimation("mastodon_charge", AnimationCategory.ABILITY);
	public static final LegendsLibraryAnimation MASTODON_QUAKE = new MastodonQuakeAnimation("mastodon_quake", AnimationCategory.ABILITY);
	public static final LegendsLibraryAnimation CLEAVE = new CleaveAnimation("cleave", AnimationCategory.ABILITY);
	
	// Dino Warrior
	public static final LegendsLibraryAnimation POWERSWORD_SWING_1 = new PowerswordSwingAnimation("powersword_swing_1", AnimationCategory.ABILITY);
	/**
	 * The three powersword constants share PowerswordSwingAnimation and differ only in their name
	 * strings, so each becomes its own entry in the table.
	 */
	public static final LegendsLibraryAnimation POWERSWORD_SWING_2 = new PowerswordSwingAnimation("powersword_swing_2", AnimationCategory.ABILITY);
	public static final LegendsLibraryAnimation POWERSWORD_SWING_3 = new PowerswordSwingAnimation("powersword_swing_3", AnimationCategory.ABILITY);
	
	// Black MM
	public static final LegendsLibraryAnimation BLACK_MM_POSE = new BlackMMPoseAnimation("blackmm_pose", AnimationCategory.ABILITY);
	public static final LegendsLibraryAnimation RANGER_TAKEDOWN = new RangerTakedownAnimation("ranger_takedown", AnimationCategory.ABILITY);

	// Blue MM
	public static final LegendsLibraryAnimation DRAGON_FLUTE = new DragonFluteAnimation("dragon_flute", AnimationCategory.ABILITY);
	public static final LegendsLibraryAnimation DRAGON_DRILL = new DragonDrillAnimation("dragon_drill", AnimationCategory.ABILITY);
	public static final LegendsLibraryAnimation ADVANCING_SLICE = new AdvancingSliceAnimation("advancing_slice", AnimationCategory.ABILITY);
	public static final LegendsLibraryAnimation ELECTRICAL_BURST = new ElectricalBurstAnimation("electrical_burst", AnimationCategory.ABILITY);
	public static final LegendsLibraryAnimation DRAGON_FIRE = new DragonFireAnimation("dragon_fire", AnimationCategory.ABILITY);
	
	// Red Ranger
	public static final LegendsLibraryAnimation DRAGONDAGGER_SWING_1 = new DragondaggerSwingAnimation("dragondagger_swing_1", AnimationCategory.ABILITY);
	public static final LegendsLibraryAnimation DRAGONDAGGER_SWING_2 = new DragondaggerSwingAnimation("dragondagger_swing_2", AnimationCategory.ABILITY);
	public static final LegendsLibraryAnimation DRAGONDAGGER_SWING_3 = new DragondaggerSwingAnimation("dragondagger_swing_3", AnimationCategory.ABILITY);
	/**
	 * AIM reuses DragondaggerSwingAnimation, the same subclass as the three swings above, and is
	 * kept apart from them only by the name aim.
	 */
	public static final LegendsLibraryAnimation AIM = new DragondaggerSwingAnimation("aim", AnimationCategory.ABILITY);
	
	// SPDR MMs
	public static final LegendsLibraryAnimation BLUE_MM_POSE = new BlueMMPoseAnimation("bluemm_pose", AnimationCategory.ABILITY);
	public static final LegendsLibraryAnimation LUNAR_LACERATION = new LunarLacerationAnimation("lunar_laceration", AnimationCategory.ABILITY);

	/**
	 * From here on, constants are built straight from LegendsLibraryAnimation instead of a
	 * subclass, so the mod id is passed explicitly and matches the modid in the class annotation.
	 * Each one also supplies its own integer as the third argument.
	 */
	public static final LegendsLibraryAnimation PARRY_POSE = new LegendsLibraryAnimation("powerrangers", "parry_pose", 20, AnimationCategory.ABILITY);
	/**
	 * PARRY_POSE and PARRY_ATTACK are separate instances with separate keys, each given its own
	 * integer.
	 */
	public static final LegendsLibraryAnimation PARRY_ATTACK = new LegendsLibraryAnimation("powerrangers", "parry_attack", 7, AnimationCategory.ABILITY);
	public static final LegendsLibraryAnimation TIGER_PUNCH = new LegendsLibraryAnimation("powerrangers", "tiger_punch", 13, AnimationCategory.ABILITY);
	public static final LegendsLibraryAnimation BLINDSIDE_TACKLE = new LegendsLibraryAnimation("powerrangers", "blindside_tackle", 7, AnimationCategory.ABILITY);

	/**
	 * Forge attaches this static method to the mod bus because of the class-level annotation with
	 * bus MOD. The raw RegistryEvent.Register parameter is never read, so every invocation makes
	 * the same init calls in the same order.
	 */
	@SubscribeEvent
	public static void registerAnimations(RegistryEvent.Register event) {
		// General
		init(MORPH);
		// Only MORPH and POSE are registered in this first block; the other two General constants
		// are handled in the SPDR section below.
		init(POSE);
		
		
		// Red MM
		init(FRONT_KICK);
		init(JUMP_KICK);
		init(REPEATED_KICKS);
		init(ENERGY_SLASHES);

		init(SLICING_DASH);

		
		// Dino Charge
		init(POWER_PUNCH);
		// SLICE, LACERATE and RELOAD share a block, but RELOAD's class sits in the misc package.
		init(SLICE);
		init(LACERATE);
		init(RELOAD);

		init(TYRANNOSAURUS_CHARGE);
		
		// Titanium Power
		init(ENERGY_SPLIT);
		init(EARTHQUAKE_STOMP);
		init(MASTODON_CHARGE);
		init(MASTODON_QUAKE);
		init(CLEAVE);
		
		// Dino Warrior
		init(POWERSWORD_SWING_1);
		init(POWERSWORD_SWING_2);
		// Each call adds a separate key, because the three swing instances carry different name
		// strings.
		init(POWERSWORD_SWING_3);

		// Black Ranger
		init(BLACK_MM_POSE);
		init(RANGER_TAKEDOWN);
		
		// Blue Ranger
		init(DRAGON_FLUTE);
		init(DRAGON_DRILL);
		init(ADVANCING_SLICE);		
		init(ELECTRICAL_BURST);
		init(DRAGON_FIRE);
		
		// Red Ranger
		init(DRAGONDAGGER_SWING_1);
		init(DRAGONDAGGER_SWING_2);
		init(DRAGONDAGGER_SWING_3);
		// AIM is registered alongside the dagger swings because it is built from the same
		// subclass.
		init(AIM);
		
		// SPDR
		init(BLUE_MM_POSE);
		init(LUNAR_LACERATION);
		// SWORD_COUNTER and COUNTER_POSE were declared in the General group but are added here,
		// after the SPDR poses.
		init(SWORD_COUNTER);
		init(COUNTER_POSE);
		// The directly constructed library animations start here, still routed through the same
		// init helper as the subclass-built ones.
		init(PARRY_POSE);
		init(PARRY_ATTACK);
		init(TIGER_PUNCH);
		init(BLINDSIDE_TACKLE);
		// DT_WHITE_MORPHING is declared below this method. That is legal because static fields are
		// initialized in textual order when the class loads, which happens before any static
		// method runs, so the field is non-null when this line executes.
		init(DT_WHITE_MORPHING);
	}

	/**
	 * Takes the broader LegendsAnimation type, so it accepts any animation, not only library
	 * animations. It stores the animation under the key returned by getName().
	 */
	public static void init(LegendsAnimation anim) {
		// ANIMATIONS is a static field of the Legends library class, so each put here writes into
		// a table that belongs to that library, not to this mod.
		LegendsAnimations.ANIMATIONS.put(anim.getName(), anim);
	}

	/**
	 * Although these constants appear after the handler, their initializers still run at class
	 * load, in source order, so they exist before registerAnimations is first invoked.
	 */
	public static final LegendsLibraryAnimation DRAGO_SWING = new LegendsLibraryAnimation("powerrangers", "drago_swing", 5, AnimationCategory.ABILITY);
	public static final LegendsLibraryAnimation SUPER_DINO_MODE = new LegendsLibraryAnimation("powerrangers", "super_dino_mode", 45, AnimationCategory.ABILITY);
	public static final LegendsLibraryAnimation SUPER_DRAGO_SKEWER = new LegendsLibraryAnimation("powerrangers", "super_drago_skewer", 40, AnimationCategory.ABILITY);
	public static final LegendsLibraryAnimation THUNDERSTORM_ARROWS = new LegendsLibraryAnimation("powerrangers", "thunderstorm_arrows", 30, AnimationCategory.ABILITY);
	public static final LegendsLibraryAnimation DRAGO_TEMPEST = new LegendsLibraryAnimation("powerrangers", "drago_tempest", 47, AnimationCategory.ABILITY);
	/**
	 * SUPER_DINO_1, SUPER_DINO_2 and SUPER_DINO_3 are three distinct instances with their own
	 * names and integers (10, 13 and 15), not one animation reused three times.
	 */
	public static final LegendsLibraryAnimation SUPER_DINO_1 = new LegendsLibraryAnimation("powerrangers", "super_dino_1", 10, AnimationCategory.ABILITY);
	public static final LegendsLibraryAnimation SUPER_DINO_2 = new LegendsLibraryAnimation("powerrangers", "super_dino_2", 13, AnimationCategory.ABILITY);
	public static final LegendsLibraryAnimation SUPER_DINO_3 = new LegendsLibraryAnimation("powerrangers", "super_dino_3", 15, AnimationCategory.ABILITY);
	public static final LegendsLibraryAnimation X_SLASH = new LegendsLibraryAnimation("powerrangers", "x_slash", 20, AnimationCategory.ABILITY);
	public static final LegendsLibraryAnimation DRAGO_KICK =new LegendsLibraryAnimation("powerrangers", "drago_kick", 40, AnimationCategory.ABILITY);
	public static final LegendsLibraryAnimation SUPER_DRAGO_BLADES = new LegendsLibraryAnimation("powerrangers", "super_drago_blades", 20, AnimationCategory.ABILITY);
	/**
	 * SUPER_DRAGO_BLADES_2 is a separate instance from SUPER_DRAGO_BLADES, with its own name
	 * string; both pass 20 as the third argument.
	 */
	public static final LegendsLibraryAnimation SUPER_DRAGO_BLADES_2 = new LegendsLibraryAnimation("powerrangers", "super_drago_blades_2", 20, AnimationCategory.ABILITY);
	public static final LegendsLibraryAnimation DT_WHITE_MORPH = new LegendsLibraryAnimation("powerrangers", "dt_white_morph", 20, AnimationCategory.ABILITY);
	/**
	 * DT_WHITE_MORPHING is the only one of the three dt_white constants that the handler passes to
	 * init.
	 */
	public static final LegendsLibraryAnimation DT_WHITE_MORPHING = new LegendsLibraryAnimation("powerrangers", "dt_white_morphing", 70, AnimationCategory.ABILITY);
	/**
	 * DT_WHITE_POSE has its own name, dt_white_pose, distinct from the morph and morphing entries
	 * above it.
	 */
	public static final LegendsLibraryAnimation DT_WHITE_POSE = new LegendsLibraryAnimation("powerrangers", "dt_white_pose", 25, AnimationCategory.ABILITY);

	
	
	public static final LegendsLibraryAnimation DRAGO_TWIRL = new LegendsLibraryAnimation("powerrangers", "drago_twirl", 20, AnimationCategory.ABILITY);
	/**
	 * DRAGO_X_SLASH and X_SLASH above are separate instances with different name strings and
	 * integers (25 and 20).
	 */
	public static final LegendsLibraryAnimation DRAGO_X_SLASH = new LegendsLibraryAnimation("powerrangers", "drago_x_slash", 25, AnimationCategory.ABILITY);
	public static final LegendsLibraryAnimation DRAGO_ASSAULT = new LegendsLibraryAnimation("powerrangers", "drago_assault", 23, AnimationCategory.ABILITY);
	public static final LegendsLibraryAnimation FLASH_KICK = new LegendsLibraryAnimation("powerrangers", "flash_kick", 20, AnimationCategory.ABILITY);
	public static final LegendsLibraryAnimation WHITE_SLASH = new LegendsLibraryAnimation("powerrangers", "white_slash", 20, AnimationCategory.ABILITY);
	public static final LegendsLibraryAnimation SABA_WAVE = new LegendsLibraryAnimation("powerrangers", "saba_wave", 20, AnimationCategory.ABILITY);
	/**
	 * GREEN_MM_POSE and WHITE_MM_POSE use the same greenmm_pose and whitemm_pose naming as the
	 * subclass-built pose constants, but they are built directly with 40 as the integer.
	 */
	public static final LegendsLibraryAnimation GREEN_MM_POSE = new LegendsLibraryAnimation("powerrangers", "greenmm_pose", 40, AnimationCategory.ABILITY);
	public static final LegendsLibraryAnimation WHITE_MM_POSE = new LegendsLibraryAnimation("powerrangers", "whitemm_pose", 40, AnimationCategory.ABILITY);
	public static final LegendsLibraryAnimation LANCE_DASH = new LegendsLibraryAnimation("powerrangers", "lance_dash", 18, AnimationCategory.ABILITY);
	public static final LegendsLibraryAnimation ENERGY_SKEWER = new LegendsLibraryAnimation("powerrangers", "energy_skewer", 10, AnimationCategory.ABILITY);
	/**
	 * LANCE_SPIN and LANCE_SPIN_ULT both pass 40 as the integer; only their name strings keep them
	 * apart.
	 */
	public static final LegendsLibraryAnimation LANCE_SPIN = new LegendsLibraryAnimation("powerrangers", "lance_spin", 40, AnimationCategory.ABILITY);
	public static final LegendsLibraryAnimation DUAL_LANCE_SHANK = new LegendsLibraryAnimation("powerrangers", "dual_lance_shank", 20, AnimationCategory.ABILITY);
	/**
	 * Last direct construction in the class; like the others here, it takes the powerrangers mod
	 * id, a name, an integer and the ABILITY category.
	 */
	public static final LegendsLibraryAnimation LANCE_SPIN_ULT = new LegendsLibraryAnimation("powerrangers", "lance_spin_ult", 40, AnimationCategory.ABILITY);

}
