/*
 * Defines the split form of the lance, meant to be held as a pair, one in each hand. Using it with
 * split stacks in both hands does one of two things. Normally it performs a slash around the
 * player that damages nearby living entities and may add MobEffects.f_19597_ and DAZED_EFFECT.
 * When pPlayer.m_6047_() is true, it merges back into one POWER_LANCE_MM and clears the off hand.
 * As with the lance, the constructor subscribes the item to the Forge event bus, so onLivingUpdate
 * keeps an f_44983_ enchantment on the main-hand stack in step with CHARGED_LANCE.
 */
package org.galnetor.powerrangers.items.mighty_morphin;

import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.abilities.LegendsAbility;
import com.tihyo.legends.client.animation.AnimationHelper;
import com.tihyo.legends.core.LegendsDamageSource;
import com.tihyo.legends.sounds.LegendsSounds;
import com.tihyo.legends.utils.PlayerHelper;

import java.util.List;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import mod.azure.azurelib.animatable.GeoItem;
import mod.azure.azurelib.core.animatable.instance.AnimatableInstanceCache;
import mod.azure.azurelib.core.animation.AnimatableManager;
import mod.azure.azurelib.core.animation.AnimationController;
import mod.azure.azurelib.core.object.PlayState;
import mod.azure.azurelib.util.AzureLibUtil;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.IItemRenderProperties;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.galnetor.powerrangers.abilities.PowerRangerAbilities;
import org.galnetor.powerrangers.client.animations.PowerRangersAnimations;
import org.galnetor.powerrangers.client.renderers.item.PowerLanceSplitMMRenderer;
import org.galnetor.powerrangers.items.PowerRangerItems;
import org.galnetor.powerrangers.sounds.PowerRangerSounds;
import org.jetbrains.annotations.NotNull;

public class PowerLanceSplitMMItem extends Item implements GeoItem {
    private final AnimatableInstanceCache cache = AzureLibUtil.createInstanceCache(this);

    public PowerLanceSplitMMItem(Properties pProperties) {
        super(pProperties);
        MinecraftForge.EVENT_BUS.register(this);
    }

    @Override
    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        return ToolActions.DEFAULT_SWORD_ACTIONS.contains(toolAction);
    }

    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController(this, "controllerName", event -> PlayState.CONTINUE));
    }

    public int getEntityLifespan(ItemStack itemStack, Level level) {
        return 0;
    }

    public void initializeClient(Consumer<IItemRenderProperties> consumer) {
        consumer.accept(new IItemRenderProperties() {
            private PowerLanceSplitMMRenderer renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getItemStackRenderer() {
                if (renderer == null)
                    return new PowerLanceSplitMMRenderer();

                return this.renderer;
            }
        });
    }


    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<net.minecraft.network.chat.Component> pTooltip, TooltipFlag pFlag) {
        pTooltip.add(new TranslatableComponent("tooltip.powerrangers.power_lance_split_mm"));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(@NotNull Level pLevel, Player pPlayer, @NotNull InteractionHand pUsedHand) {
        // Nothing happens unless both hands hold POWER_LANCE_SPLIT_MM. Holding a single split
        // lance just returns the plain holder.
        if(pPlayer.m_21205_().m_41720_() == PowerRangerItems.POWER_LANCE_SPLIT_MM.get() && pPlayer.m_21206_().m_41720_() == PowerRangerItems.POWER_LANCE_SPLIT_MM.get()) {
            // While m_41519_ is true for this item, the method returns m_19100_ before the slash
            // branch, so merging is blocked too.
            if(pPlayer.m_36335_().m_41519_(this)) return InteractionResultHolder.m_19100_(pPlayer.m_21120_(pUsedHand));

            if (!pPlayer.m_6047_()) {
                // The 100 is set before the loop, so it applies even when no entity gets hit.
                pPlayer.m_36335_().m_41524_(this, 100);
                AnimationHelper.playAnimation(pPlayer, PowerRangersAnimations.SLICE);

                // Targets are every LivingEntity in the player's box grown by 3 on all sides. This
                // runs on whichever side calls the method, but effects are added only where the
                // target's level has f_46443_ false.
                for (LivingEntity entity : pPlayer.f_19853_.m_45976_(LivingEntity.class, pPlayer.m_142469_().m_82400_(3))) {
                    // Skipped entities are the player itself, any entity for which m_7307_ is
                    // true, armor stands with m_31677_ true, anything canHit rejects at 3, and
                    // tamed animals whose m_142480_ is this player.
                    if (entity == pPlayer || pPlayer.m_7307_(entity) || (entity instanceof ArmorStand && ((ArmorStand) entity).m_31677_()) || !pPlayer.canHit(entity, 3))
                        continue;
                    if (entity instanceof TamableAnimal && ((TamableAnimal) entity).m_142480_() == pPlayer)
                        continue;
                    // Effects follow only when m_6469_ returns true, so a rejected hit leaves the
                    // target untouched.
                    if (entity.m_6469_(LegendsDamageSource.causeSlashingDamage(entity, pPlayer, 40, false, false), 20)) {
                        if (!entity.f_19853_.f_46443_) {
                            LegendsAbilities.addEffect(entity, MobEffects.f_19597_, 40, 1);
                            // Math.random() < 0.25 gives each damaged entity an independent
                            // one-in-four chance.
                            if (Math.random() < 0.25)
                                LegendsAbilities.addEffect(entity, PowerRangerAbilities.DAZED_EFFECT.get(), 40, 80);
                        }
                    }
                }
            } else {
                // The main hand gets a fresh POWER_LANCE_MM and the off hand gets
                // ItemStack.f_41583_. Enchantment data on the split stacks is not carried over.
                pPlayer.m_21008_(InteractionHand.MAIN_HAND, PowerRangerItems.POWER_LANCE_MM.get().m_7968_());
                pPlayer.m_21008_(InteractionHand.OFF_HAND, ItemStack.f_41583_);
            }
        }

        return InteractionResultHolder.m_19090_(pPlayer.m_21120_(pUsedHand));
    }

    @SubscribeEvent
    public void onLivingUpdate(LivingEvent.LivingUpdateEvent event) {
        if (event.getEntity() instanceof Player player) {
            chargedLanceActivate(player);
        }
    }

    /**
     * Works like the axe's version: it adds f_44983_ at level 1 when m_41793_() is false and
     * CHARGED_LANCE is in use. When the ability is off, it clears the whole "Enchantments" tag.
     * Only the main-hand stack is touched, never the off-hand one.
     */
    private void chargedLanceActivate(Player player) {
        ItemStack mainHandItem = player.m_21205_();
        if (mainHandItem.m_41720_() == this) {
            boolean powered = PlayerHelper.isAbilityInUse(player, (LegendsAbility) PowerRangerAbilities.CHARGED_LANCE.get());
            if (powered && !player.f_19853_.f_46443_ && !mainHandItem.m_41793_()) {
                mainHandItem.m_41663_(Enchantments.f_44983_, 1);
            } else if (!powered && !player.f_19853_.f_46443_ && mainHandItem.m_41793_()) {
                mainHandItem.m_41749_("Enchantments");
            }
        }
    }

    @Override
    public void m_6883_(ItemStack pStack, Level pLevel, Entity pEntity, int pSlotId, boolean pIsSelected) {
        super.m_6883_(pStack, pLevel, pEntity, pSlotId, pIsSelected);
    }

    @Override
    public boolean m_7579_(@NotNull ItemStack pStack, @NotNull LivingEntity pTarget, LivingEntity pAttacker) {
        // Plays SWORD_HIT at the attacker on every hit and always returns true.
        LegendsSounds.playSoundAtEntity(pAttacker, PowerRangerSounds.SWORD_HIT, 1F,1F);

        return true;
    }
}
