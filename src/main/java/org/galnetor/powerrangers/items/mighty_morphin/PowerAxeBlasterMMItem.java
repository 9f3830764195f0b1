/*
 * Implements a blaster item that keeps its ammo count and an aim flag in the stack's tag under
 * BlasterAmmo and BlasterAim. A swing goes through fire, which shoots an AxeBoltEntity only while
 * aiming, spends one ammo per shot and calls reload when ammo is 0. Hand use either swaps to
 * POWER_AXE_MM when m_6144_ is true or toggles aim, and use on a context also toggles aim. reload
 * refills to maxAmmo and triggers the reload animation on shoot_controller, the same controller
 * fire uses for firing. Aim toggles, refills and spent shots are written only where the level's
 * f_46443_ is false.
 */
package org.galnetor.powerrangers.items.mighty_morphin;

import com.tihyo.legends.client.animation.AnimationHelper;
import com.tihyo.legends.items.IEquipmentDisplay;
import com.tihyo.legends.utils.EntityHelper;

import java.util.List;
import java.util.function.Consumer;

import javax.annotation.Nullable;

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
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.IItemRenderProperties;

import org.galnetor.powerrangers.client.animations.PowerRangersAnimations;
import org.galnetor.powerrangers.client.renderers.item.PowerAxeBlasterMMRenderer;
import org.galnetor.powerrangers.entity.projectiles.AxeBoltEntity;
import org.galnetor.powerrangers.items.PowerRangerItems;
import org.galnetor.powerrangers.sounds.PowerRangerSounds;
import org.jetbrains.annotations.NotNull;

public class PowerAxeBlasterMMItem extends BaseGunItem implements IEquipmentDisplay {
    private static final String AMMO_NBT_KEY = "BlasterAmmo";
    private static final String AIM_NBT_KEY = "BlasterAim";
    /**
     * Capacity used by the tooltip, m_7968_ and every refill; a full blaster gives 15 shots before
     * fire turns to reload.
     */
    private final int maxAmmo = 15;

    public PowerAxeBlasterMMItem(Properties properties) {
        // registerSyncedAnimatable lets the server-side triggerAnim calls in fire and reload play
        // the named animations.
        super(new Properties().m_41487_(1).m_41503_(16).m_41491_(CreativeModeTab.f_40757_));
        SingletonGeoAnimatable.registerSyncedAnimatable(this);
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<net.minecraft.network.chat.Component> tooltip, TooltipFlag flag) {
        // Shows the stored count against maxAmmo; for example, "Energy: 7/15" after eight shots
        // from full.
        tooltip.add(new TranslatableComponent("Energy: " + getAmmo(stack) + "/" + maxAmmo).m_130940_(ChatFormatting.ITALIC));
        tooltip.add(new TranslatableComponent("tooltip.powerrangers.power_axe_blaster_mm"));
    }

    @Override
    public int getEntityLifespan(ItemStack itemStack, Level level) {
        return 0;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // These trigger names must match the strings passed to triggerAnim in fire and reload;
        // each animation plays once, and the base predicate keeps the controller running.
        controllerRegistrar.add(new AnimationController(this, "shoot_controller", event -> PlayState.CONTINUE)
                .triggerableAnim("firing", RawAnimation.begin().then("firing", Animation.LoopType.PLAY_ONCE))
                .triggerableAnim("reload", RawAnimation.begin().then("reload", Animation.LoopType.PLAY_ONCE))
        );
    }

    private void toggleAim(Player player, ItemStack stack)
    {
        // Aim is changed only on the server side; on the client this method returns at once.
        if (player.f_19853_.f_46443_) {
            return;
        }

        // The flip is refused only when movement is restricted and ammo is 0 at the same time; for
        // example, a restricted player with 3 ammo still toggles.
        if (!EntityHelper.isMovementRestricted(player) || getAmmo(stack) != 0) {
            if (!player.f_19853_.f_46443_) {
                setAim(stack, !getAim(stack));
            }
        }
    }

    @Override
    public ItemStack m_7968_() {
        // Default stacks start at maxAmmo, so a fresh blaster reads 15.
        ItemStack stack = super.m_7968_();
        setAmmo(stack, maxAmmo);
        return stack;
    }

    private void reload(Entity entity, ItemStack stack){
        if(entity instanceof Player){
            // For players, aim is toggled and 35 is stored through m_41524_ before the refill,
            // which blocks onEntitySwing from calling fire until m_41519_ clears.
            toggleAim((Player) entity,  stack);
            AnimationHelper.playAnimation((Player) entity, PowerRangersAnimations.RELOAD);
            ((Player) entity).m_36335_().m_41524_(this, 35);
            ((Player) entity).m_5661_(new TranslatableComponent("tooltip.powerrangers.bladeblaster_reload"), true);
        }

        // The reload animation is triggered only from a ServerLevel, using the id that
        // GeoItem.getOrAssignId ties to this stack.
        if(entity.f_19853_ instanceof ServerLevel serverLevel)
            this.triggerAnim(entity, GeoItem.getOrAssignId(stack, serverLevel), "shoot_controller", "reload");

        if (!entity.f_19853_.f_46443_) {
            setAmmo(stack, maxAmmo);
        }
    }

    @NotNull
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(@NotNull Level world, @NotNull Player user, @NotNull InteractionHand hand) {
        // With the blaster in the main hand and m_6144_ true, the main hand is replaced by a new
        // POWER_AXE_MM stack, which carries none of this stack's ammo or aim data, and nothing
        // else runs.
        if(user.m_21205_().m_41720_() == PowerRangerItems.POWER_AXE_BLASTER_MM.get() && user.m_6144_()) {
            user.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(PowerRangerItems.POWER_AXE_MM.get()));
            return InteractionResultHolder.m_19090_(user.m_21120_(hand));
        }

        // Aim and reload act on the main-hand stack even when the other hand was used. With ammo
        // at 0 and movement unrestricted, aim flips here and flips again inside reload, so it ends
        // unchanged while ammo refills.
        toggleAim(user, user.m_21205_());

        if(getAmmo(user.m_21205_()) == 0){
            reload(user, user.m_21205_());
        }

        return InteractionResultHolder.m_19100_(user.m_21120_(hand));
    }

    @Override
    public boolean onEntitySwing(ItemStack stack, LivingEntity entity) {
        if (entity instanceof Player) {
            Player player = (Player) entity;

            // Swings fire only when m_41519_ reports no entry for this item, so the 10 stored
            // after a shot and the 35 after a reload space out calls to fire. True is returned
            // either way.
            if (!player.m_36335_().m_41519_(this)) {
                fire(player, stack);
            }
        }
        return true;
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return 199980;
    }

    private void fire(Player player, ItemStack stack){
        // An empty blaster reloads instead of shooting, even when not aiming.
        if(getAmmo(stack) == 0){
            reload(player, stack);
            return;
        }

        // Without aim, nothing happens: no shot, no entry of 10 and no message.
        if (getAim(stack) && getAmmo(stack) > 0) {
            if(player.f_19853_ instanceof ServerLevel serverLevel)
                this.triggerAnim(player, GeoItem.getOrAssignId(stack, serverLevel), "shoot_controller", "firing");

            player.m_36335_().m_41524_(this, 10);

            if (!player.f_19853_.f_46443_) {
                // Spends one ammo and spawns an AxeBoltEntity with 10. The bolt is launched with 6
                // and 1 from the player's orientation, then moved to m_20185_, m_20188_, m_20189_;
                // setParticle(1) is applied after it is added.
                setAmmo(stack, getAmmo(stack) - 1);
                player.f_19853_.m_6269_(null, player, PowerRangerSounds.BOLT, SoundSource.PLAYERS, 0.3f, 1.0f);
                AxeBoltEntity projectile = new AxeBoltEntity(player.f_19853_, player, 10);
                projectile.m_37251_(player, player.m_146909_(), player.m_6080_(), 0.0f, 6f, 1.0f);
                projectile.m_6034_(player.m_20185_(), player.m_20188_(), player.m_20189_());
                player.f_19853_.m_7967_(projectile);
                projectile.setParticle(1);
            }

            // The warning checks the value after the decrement. From 6 ammo, a shot leaves 5 and
            // shows it, and every later aimed shot shows it again.
            if (getAmmo(stack) <= 5) {
                player.m_5661_(new TranslatableComponent("tooltip.powerrangers.bladeblaster_low_ammo"), true);
            }
        }
    }

    @Override
    @NotNull
    public InteractionResult m_6225_(UseOnContext context) {
        // With a player present, aim toggles and FAIL is returned; without a player, the parent
        // handles the context.
        if (context.m_43723_() != null) {
            toggleAim(context.m_43723_(), context.m_43722_());

            return InteractionResult.FAIL;
        }

        return super.m_6225_(context);
    }

    @Override
    public void initializeClient(Consumer<IItemRenderProperties> consumer) {
        consumer.accept(new IItemRenderProperties() {
            private PowerAxeBlasterMMRenderer renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getItemStackRenderer() {
                // Built on the first request and reused afterwards, so each IItemRenderProperties
                // instance creates at most one PowerAxeBlasterMMRenderer.
                if (this.renderer == null) {
                    this.renderer = new PowerAxeBlasterMMRenderer();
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
     * Both ammo accessors reach the tag through m_41784_ and touch only the BlasterAmmo entry.
     */
    public int getAmmo(ItemStack stack) {
        CompoundTag nbt = stack.m_41784_();
        return nbt.m_128451_(AMMO_NBT_KEY);
    }

    /**
     * Stores the value unchecked. In this class it stays within 0 to maxAmmo, because fire
     * decrements only when ammo is above 0 and refills set exactly maxAmmo.
     */
    public void setAmmo(ItemStack stack, int ammo) {
        CompoundTag nbt = stack.m_41784_();
        nbt.m_128405_(AMMO_NBT_KEY, ammo);
    }

    /**
     * The aim accessors use the BlasterAim entry in the same tag, so aim and ammo travel with the
     * stack itself.
     */
    public void setAim(ItemStack stack, boolean aim) {
        CompoundTag nbt = stack.m_41784_();
        nbt.m_128379_(AIM_NBT_KEY, aim);
    }

    public boolean getAim(ItemStack stack) {
        CompoundTag nbt = stack.m_41784_();
        return nbt.m_128471_(AIM_NBT_KEY);
    }
}
