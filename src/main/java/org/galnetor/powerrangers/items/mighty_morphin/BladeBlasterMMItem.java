/*
 * Implements the blaster form as an AzureLib gun item driven by three maps keyed by the holding
 * entity and an energy count stored on each stack. m_7203_ either swaps the main hand back to the
 * blade form, refuses, or marks the user as aiming and starts an animation. m_5551_ spends one
 * energy per shot on a BlasterBoltEntity and refills to maxAmmo once energy reaches zero. m_6883_
 * lowers both cooldown counters by one on each call, which is what lets the thresholds in m_5551_
 * pass again. Melee hits and block breaking clear the aiming flag that onEntitySwing reports.
 */
package org.galnetor.powerrangers.items.mighty_morphin;

import com.tihyo.legends.client.animation.AnimationHelper;
import com.tihyo.legends.client.animation.LegendsAnimations;
import com.tihyo.legends.items.IEquipmentDisplay;
import com.tihyo.legends.sounds.LegendsSounds;
import com.tihyo.legends.utils.ArmorHelper;
import com.tihyo.legends.utils.PlayerHelper;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;
import java.util.function.Consumer;

import mod.azure.azurelib.animatable.GeoItem;
import mod.azure.azurelib.animatable.SingletonGeoAnimatable;
import mod.azure.azurelib.core.animation.AnimatableManager;
import mod.azure.azurelib.core.animation.Animation;
import mod.azure.azurelib.core.animation.AnimationController;
import mod.azure.azurelib.core.animation.RawAnimation;
import mod.azure.azurelib.core.object.PlayState;
import mod.azure.azurelib.items.BaseGunItem;

import net.minecraft.ChatFormatting;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.IItemRenderProperties;

import org.galnetor.powerrangers.armors.PowerRanger;
import org.galnetor.powerrangers.client.animations.PowerRangersAnimations;
import org.galnetor.powerrangers.client.renderers.item.BladeBlasterMMRenderer;
import org.galnetor.powerrangers.entity.projectiles.BlasterBoltEntity;
import org.galnetor.powerrangers.items.PowerRangerItems;
import org.galnetor.powerrangers.sounds.PowerRangerSounds;
import org.jetbrains.annotations.NotNull;

/**
 * Blaster form of the blade blaster. Energy is stored in the stack's tag under AMMO_NBT_KEY.
 * Cooldowns and the aiming flag are kept per holder.
 */
public class BladeBlasterMMItem extends BaseGunItem implements IEquipmentDisplay {
    /**
     * Read by getAmmo and written by setAmmo; the tooltip, m_7203_ and m_5551_ reach the tag only
     * through those two methods.
     */
    private static final String AMMO_NBT_KEY = "BlasterAmmo";
    protected final Random random = new Random();
    /**
     * Weak keys let an entry disappear once its entity is otherwise unreachable. Values count down
     * through m_6883_ and can go below zero, because merge keeps subtracting; an entry that merge
     * creates starts at -1.
     */
    final Map<Entity, Integer> fireCooldown = Collections.synchronizedMap(new WeakHashMap<>());
    /**
     * Because m_5551_ allows a shot when the counter is 1 or less, the next shot is possible after
     * 9 decrements, 10 down to 1.
     */
    int setFireCooldown = 10;
    final Map<Entity, Integer> reloadCooldown = Collections.synchronizedMap(new WeakHashMap<>());
    /**
     * After a reload the counter must fall from 60 to 0 or less, which takes 60 decrements, before
     * m_5551_ fires again.
     */
    int setReloadCooldown = 60;
    /**
     * Written back on every reload and shown in the tooltip as the capacity.
     */
    int maxAmmo = 15;
    /**
     * Set true by m_7203_ and false by onLeftClickEntity and m_6813_; an entity with no entry
     * reads as false.
     */
    private final Map<Entity, Boolean> isAiming = Collections.synchronizedMap(new WeakHashMap<>());

    /**
     * The properties argument is ignored; the item always builds its own Properties with
     * m_41487_(1), m_41503_(16) and a fixed creative tab. Registering as a synced animatable lets
     * AzureLib sync the triggerAnim calls made in m_5551_.
     */
    public BladeBlasterMMItem(Properties properties) {
        super(new Properties().m_41487_(1).m_41503_(16).m_41491_(CreativeModeTab.f_40757_));
        SingletonGeoAnimatable.registerSyncedAnimatable(this);
    }

    @Override
    public void m_7373_(ItemStack stack, Level world, List<Component> tooltip, TooltipFlag context) {
        // Shows stored energy against capacity, for example "Energy: 7/15", followed by one
        // translated line.
        tooltip.add(
                new TranslatableComponent("Energy: " + getAmmo(stack) + "/" + maxAmmo).m_130940_(ChatFormatting.ITALIC));
        tooltip.add(new TranslatableComponent("tooltip.powerrangers.bladeblaster1"));
    }

    @Override
    public boolean m_6832_(ItemStack toRepair, ItemStack repair) {
        return false;
    }

    @Override
    public int getEntityLifespan(ItemStack itemStack, Level level) {
        return 0;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The controller name and the trigger names "firing" and "reload" must match the strings
        // passed to triggerAnim in m_5551_; each trigger plays its animation once.
        controllers.add(new AnimationController(this, "shoot_controller", event -> PlayState.CONTINUE).triggerableAnim(
                "firing", RawAnimation.begin().then("firing", Animation.LoopType.PLAY_ONCE)).triggerableAnim("reload",
                        RawAnimation.begin().then("reload", Animation.LoopType.PLAY_ONCE)));
    }

    @NotNull
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(@NotNull Level world, @NotNull Player user,
            @NotNull InteractionHand hand) {
        ItemStack stack = user.m_21120_(hand);

        // The swap is checked before any ability or energy test and reads the m_21205_ stack
        // whatever hand is. The blade stack is newly created, so the energy tag is lost.
        if (user.m_21205_().m_41720_() == PowerRangerItems.BLADE_BLASTER_MM.get() && user.m_6144_()) {
            user.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(PowerRangerItems.BLADE_BLASTER_BLADE_MM.get()));
            return InteractionResultHolder.m_19090_(user.m_21120_(hand));
        }
        // Check if the player can use abilities
        if (PlayerHelper.canUseAbility(user, null)) return InteractionResultHolder.m_19100_(user.m_21120_(hand));

        // Check if the item is valid (not empty and matches 'this')
        if (user.m_21205_().m_41619_() || user.m_21205_().m_41720_() != this)
            return InteractionResultHolder.m_19100_(user.m_21120_(hand));

        // Check if the player is flying or gliding
        if ((PlayerHelper.isFlying(user) && user.m_20142_()) || PlayerHelper.isGliding(user))
            return InteractionResultHolder.m_19100_(user.m_21120_(hand));

        // Check if the player is a power ranger
        if (!ArmorHelper.isPlayerACharacter(user)
                || (ArmorHelper.getCharacter(user).getSuit() instanceof PowerRanger)) {
            // The threshold is 1, not 0, so a stack holding 1 energy also takes this branch. Only
            // this branch calls m_6672_; the aiming branch below does not.
            if (getAmmo(stack) <= 1) {
                // Reload when out of ammo
                isAiming.put(user, true);
                user.m_6672_(hand);
                AnimationHelper.playAnimation(user, PowerRangersAnimations.RELOAD);
                return InteractionResultHolder.m_19098_(user.m_21120_(hand));
            }
            // Start aiming
            isAiming.put(user, true);

            // Picks the left or right aim animation depending on whether m_5737_ is LEFT.
            AnimationHelper.playAnimation(user,
                    user.m_5737_() == HumanoidArm.LEFT
                                                                ? LegendsAnimations.AIM_LEFT_ARM
                                                                : LegendsAnimations.AIM_RIGHT_ARM,
                    11.0F);

            return InteractionResultHolder.m_19098_(user.m_21120_(hand));
        }

        // Default case, when none of the previous conditions are met
        return InteractionResultHolder.m_19100_(user.m_21120_(hand));
    }

    @Override
    public boolean onEntitySwing(ItemStack stack, LivingEntity entity) {
        // While the holder is aiming this returns true, which Forge treats as cancelling the
        // swing.
        return isAiming.getOrDefault(entity, false);
    }

    @Override
    public boolean onLeftClickEntity(ItemStack stack, Player player, Entity entity) {
        // Aiming ends on every melee attempt, before the suit check, so even a cancelled attack
        // clears it.
        player.m_6674_(InteractionHand.MAIN_HAND);
        isAiming.put(player, false);
        // Returning true cancels the attack for characters whose suit is not a PowerRanger;
        // non-characters and rangers fall through.
        if (ArmorHelper.isPlayerACharacter(player)
                && !(ArmorHelper.getCharacter(player).getSuit() instanceof PowerRanger))
            return true;
        if (entity instanceof LivingEntity) {
            LivingEntity livingEntity = (LivingEntity) entity;
            float additionalDamage = 1.0F;
            // Deals a separate 1.0 hit from a player damage source and then sets f_19802_ to 0.
            // Returning false lets the normal attack run as well.
            livingEntity.m_6469_(DamageSource.m_19344_(player), additionalDamage);
            livingEntity.f_19802_ = 0;
        }
        return false;
    }

    @Override
    public void m_5551_(ItemStack stack, Level level, LivingEntity livingEntity, int timeCharged) {
        // Handles only Player holders and only when level.f_46443_ is false.
        if (livingEntity instanceof Player player && !level.f_46443_) {
            InteractionHand hand = player.m_7655_();

            // Read once and updated locally, so the reload check below sees the value left after a
            // shot. A shot needs energy above 0, a fire counter of 1 or less and a reload counter
            // of 0 or less; missing entries read as 0.
            int ammo = getAmmo(stack);

            // Shooting
            if (ammo > 0 && fireCooldown.getOrDefault(player, 0) <= 1 && reloadCooldown.getOrDefault(player, 0) <= 0) {

                // Passes 6.0 to the bolt and aims it from the player's m_146909_ and m_146908_
                // with 5.0 as the fifth m_37251_ argument. The bolt is added to the world before
                // setParticle(1) is called.
                BlasterBoltEntity entity = new BlasterBoltEntity(player.f_19853_, player, 6.0);
                entity.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 5 * 1.0F, 0.0F);
                player.f_19853_.m_7967_(entity);
                entity.setParticle(1);

                SoundEvent soundevent = PowerRangerSounds.BOLT;

                // Pitch is randomised between 0.9 and 1.1; LegendsSounds then plays the same event
                // a second time.
                player.f_19853_.m_6269_(player, player, (PowerRangerSounds.BOLT), SoundSource.PLAYERS, 0.3F,
                        Mth.m_144924_(player.f_19853_.f_46441_, 0.9F, 1.1F));
                LegendsSounds.playSoundAtEntity(player, soundevent, 1, 1);

                // Saved to the stack at once, so the tooltip and later calls see the new count.
                ammo -= 1;
                setAmmo(stack, ammo);
                player.m_21205_().m_41622_(-1, player, (p) -> {
                    p.m_21190_(hand);
                });

                // Sets this item's counter and the player's m_36335_ cooldown to the same 10
                // ticks.
                fireCooldown.put(player, setFireCooldown);
                player.m_36335_().m_41524_(this, setFireCooldown);

                player.m_5661_(new TextComponent("Energy: " + ammo), true);

                this.triggerAnim(player, GeoItem.getOrAssignId(stack, (ServerLevel) level), "shoot_controller", "firing");

            }

            // Reloading
            if (ammo <= 0) {
                // Runs whenever energy is 0 or less, including straight after the last shot. With
                // 1 energy, the shot spends it, and this same call then sets the 60-tick lockout
                // and refills to 15.
                reloadCooldown.put(player, setReloadCooldown);
                player.m_36335_().m_41524_(this, setReloadCooldown);
                player.m_5661_(new TextComponent("Energy: Reloading!"), true);
                AnimationHelper.playAnimation(player, PowerRangersAnimations.RELOAD);

                player.f_19853_.m_6269_(player, player, LegendsSounds.SWING, SoundSource.PLAYERS, 0.3F, 1.0F);
                LegendsSounds.playSoundAtEntity(player, LegendsSounds.SWING, 1, 1);

                // The refill is immediate; the lockout, not the energy count, is what blocks
                // firing for the next 60 decrements.
                setAmmo(stack, maxAmmo);

                // Checked before casting; any other level type only logs to standard error and
                // skips the reload animation.
                if (level instanceof ServerLevel) {
                    ServerLevel serverLevel = (ServerLevel) level;
                    this.triggerAnim(player, GeoItem.getOrAssignId(stack, serverLevel), "shoot_controller",
                            "reload");
                } else {
                    System.err.println("worldIn is not a ServerLevel, it's a " + level.getClass().getSimpleName());
                }

            }
        }
    }

    @Override
    public boolean m_6813_(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity miner) {
        // Breaking a block swings the main hand and ends aiming; false is returned in every case.
        miner.m_6674_(InteractionHand.MAIN_HAND);
        isAiming.put(miner, false);
        return false;
    }

    @NotNull
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        return super.m_6225_(context);
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        super.m_6883_(stack, level, entity, slot, selected);
        // Subtracts one from both counters for this entity, creating an entry of -1 when none
        // exists.
        fireCooldown.merge(entity, -1, Integer::sum);
        reloadCooldown.merge(entity, -1, Integer::sum);
    }

    @Override
    public void initializeClient(Consumer<IItemRenderProperties> consumer) {
        consumer.accept(new IItemRenderProperties() {
            private BladeBlasterMMRenderer renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getItemStackRenderer() {
                // Built on first request and then reused by this properties object.
                if (this.renderer == null) {
                    this.renderer = new BladeBlasterMMRenderer();
                    return this.renderer;
                } else
                    return this.renderer;
            }
        });
    }

    @Override
    public boolean isShownWhileHolding() {
        return false;
    }

    /**
     * Returns the int stored under AMMO_NBT_KEY in the stack's m_41784_ tag.
     */
    public int getAmmo(ItemStack stack) {
        CompoundTag nbt = stack.m_41784_();
        return nbt.m_128451_(AMMO_NBT_KEY);
    }

    /**
     * Stores the value without clamping; the callers keep it between 0 and maxAmmo.
     */
    private void setAmmo(ItemStack stack, int ammo) {
        CompoundTag nbt = stack.m_41784_();
        nbt.m_128405_(AMMO_NBT_KEY, ammo);
    }
}
