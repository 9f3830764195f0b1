/*
 * Implements a dagger item with three behaviours: a hand-use handler that, when the main-hand item
 * is this dagger, either applies a counter effect or fires a small green orb; a swing handler that
 * plays one of three random swing animations; and a hit handler that plays a hit sound.
 * performCounter is reached only through onAttackAttempt, and it damages and debuffs nearby living
 * entities inside the player's box grown by 6. AzureLib animation state lives in the per-item
 * cache, and the client renderer is built on first request. An m_36335_ entry keyed on this item
 * gates both use branches, with 100 stored after a counter and 30 after a shot.
 */
package org.galnetor.powerrangers.items.mighty_morphin;

import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.client.animation.AnimationHelper;
import com.tihyo.legends.core.LegendsDamageSource;
import com.tihyo.legends.sounds.LegendsSounds;
import com.tihyo.legends.utils.ArmorHelper;
import com.tihyo.legends.utils.EntityHelper;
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
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.IItemRenderProperties;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;

import org.galnetor.powerrangers.abilities.PowerRangerAbilities;
import org.galnetor.powerrangers.armors.mighty_morphin.MMGreenRanger;
import org.galnetor.powerrangers.client.animations.PowerRangersAnimations;
import org.galnetor.powerrangers.client.renderers.item.DragonDaggerMMRenderer;
import org.galnetor.powerrangers.entity.projectiles.SmallGreenOrbEntity;
import org.galnetor.powerrangers.items.PowerRangerItems;
import org.galnetor.powerrangers.sounds.PowerRangerSounds;
import org.jetbrains.annotations.NotNull;

public class DragonDaggerMMItem extends Item implements GeoItem {
    /**
     * Created from this item so AzureLib can keep per-instance animation state;
     * getAnimatableInstanceCache hands back this same object on every call.
     */
    private final AnimatableInstanceCache cache = AzureLibUtil.createInstanceCache(this);

    public DragonDaggerMMItem(Properties properties) {
        super(properties);
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * Allows exactly the actions in ToolActions.DEFAULT_SWORD_ACTIONS, so the dagger answers
     * tool-action queries like a sword and rejects every other action.
     */
    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        return ToolActions.DEFAULT_SWORD_ACTIONS.contains(toolAction);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // A single controller whose predicate returns CONTINUE unconditionally; no animations are
        // attached to it here.
        controllerRegistrar.add(new AnimationController(this, "controllerName", event -> PlayState.CONTINUE));
    }

    @Override
    public void initializeClient(Consumer<IItemRenderProperties> consumer) {
        consumer.accept(new IItemRenderProperties() {
            private DragonDaggerMMRenderer renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getItemStackRenderer() {
                // Built on the first request and reused afterwards, so each IItemRenderProperties
                // instance creates at most one DragonDaggerMMRenderer.
                if (this.renderer == null)
                    this.renderer = new DragonDaggerMMRenderer();
                return this.renderer;
            }
        });
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<net.minecraft.network.chat.Component> tooltip, TooltipFlag flag) {
        tooltip.add(new TranslatableComponent("tooltip.powerrangers.dragondagger"));
    }

    /**
     * Acts only when the main-hand item (m_21205_) is DRAGON_DAGGER_MM; otherwise it falls through
     * to m_19090_. With m_6047_ true it takes the counter branch, and otherwise the orb branch.
     * Either branch returns m_19100_ while m_41519_ still reports an entry for this item.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(@NotNull Level level, Player player, @NotNull InteractionHand usedHand) {
        if(player.m_21205_().m_41720_() == PowerRangerItems.DRAGON_DAGGER_MM.get()) {
            if (player.m_6047_()) {
                if (!player.m_36335_().m_41519_(this)) {
                    // Stores 100 for this item before the effect is added, so a repeated call
                    // takes the else branch until m_41519_ clears; DAGGER_COUNTER runs with 40 and
                    // 1.
                    player.m_36335_().m_41524_(this, 100);
                    LegendsAbilities.addEffect(player, PowerRangerAbilities.DAGGER_COUNTER.get(), 40, 1);

                } else {
                    return InteractionResultHolder.m_19100_(player.m_21120_(usedHand));
                }
            } else {
                if (!player.m_36335_().m_41519_(this)) {
                    // Non-characters may always fire; characters may fire only when their suit is
                    // an MMGreenRanger. A character in any other suit gets neither the 30 entry
                    // nor a shot, and falls through to m_19090_.
                    if(!ArmorHelper.isPlayerACharacter(player) || ArmorHelper.getCharacter(player).getSuit() instanceof MMGreenRanger) {
                        player.m_36335_().m_41524_(this, 30);
                        AnimationHelper.playAnimation(player, PowerRangersAnimations.AIM);
                        // The orb, its launch and the sound happen only when f_46443_ is false,
                        // while the AIM animation and m_6674_ also run when it is true.
                        if (!level.f_46443_) {
                            SmallGreenOrbEntity proj = new SmallGreenOrbEntity(level, player, 10);
                            // Aims from the player's m_146909_ and m_146908_, with 3.0 as the
                            // speed argument and 0.0 for the other two.
                            proj.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 3.0F, 0.0F);
                            player.f_19853_.m_7967_(proj);
                            LegendsSounds.playSoundAtEntity(player, LegendsSounds.ELECTROCUTED, 0.2F, 1.0F);
                        }
                        player.m_6674_(InteractionHand.MAIN_HAND);
                    }
                } else {
                    return InteractionResultHolder.m_19100_(player.m_21120_(usedHand));
                }
            }
        }

        return InteractionResultHolder.m_19090_(player.m_21120_(usedHand));
    }

    /**
     * Public entry to the counter; it adds nothing beyond calling performCounter.
     */
    public void onAttackAttempt(Player player) {
        performCounter(player);
    }

    /**
     * Does nothing while PlayerHelper.isGliding is true. Otherwise it resets the animation
     * framework first, so that SWORD_COUNTER replaces any running animation, and then scans every
     * LivingEntity in the player's box grown by 6.
     */
    private void performCounter(Player player){
        if(!PlayerHelper.isGliding(player)) {
            AnimationHelper.resetFramework(player);
            AnimationHelper.playAnimation(player, PowerRangersAnimations.SWORD_COUNTER);
            for (LivingEntity entity : player.f_19853_.m_45976_(LivingEntity.class, player.m_142469_().m_82400_(6))) {
                // Skipped targets are the player itself, anything m_7307_ accepts, ArmorStands
                // whose m_31677_ is true, targets that canHit rejects at range 6, and
                // TamableAnimals with m_21824_ true whose m_142480_ is this player.
                if (entity == player || player.m_7307_(entity)) continue;
                if (entity instanceof ArmorStand) {
                    if (((ArmorStand) entity).m_31677_()) continue;
                }
                if (!player.canHit(entity, 6)) continue;
                if (entity instanceof TamableAnimal) {
                    if (((TamableAnimal) entity).m_21824_() && ((TamableAnimal) entity).m_142480_() == player)
                        continue;
                }
                // Damage of 15 is applied on both sides. The four effects are added only where the
                // target's level has f_46443_ false: two MobEffects for 40 at levels 5 and 10,
                // GROUNDED for 100 and STAGGERED for 40, both at 10.
                entity.m_6469_(LegendsDamageSource.m_19344_(player), 15);
                if (!entity.f_19853_.f_46443_) {
                    LegendsAbilities.addEffect(entity, MobEffects.f_19597_, 40, 5);
                    LegendsAbilities.addEffect(entity, MobEffects.f_19613_, 40, 10);
                    LegendsAbilities.addEffect(entity, LegendsAbilities.GROUNDED.get(), 100, 10);
                    LegendsAbilities.addEffect(entity, LegendsAbilities.STAGGERED.get(), 40, 10);
                }
            }
        }
    }

    @Override
    public boolean onEntitySwing(ItemStack stack, LivingEntity entity) {
        if(entity instanceof Player) {
            Player player = (Player) entity;

            // Swing animations are chosen only when m_6144_ is false, no animation is running and
            // DRAGON_FLUTE is not active, so they never cut into another animation.
            if (!player.m_6144_()) {
                if (!AnimationHelper.isInAnimation(player) && !EntityHelper.checkAbilityActive(player, PowerRangerAbilities.DRAGON_FLUTE.get())) {
                    // Math.random returns a value in [0,1): below 0.33 picks swing 1, below 0.66
                    // picks swing 2, and anything else picks swing 3. For example, 0.5 fails the
                    // first test and passes the second, giving swing 2.
                    double random = Math.random();

                    if (random < 0.33) {
                        AnimationHelper.playAnimation(player, PowerRangersAnimations.DRAGONDAGGER_SWING_1);
                    } else if (random < 0.66) {
                        AnimationHelper.playAnimation(player, PowerRangersAnimations.DRAGONDAGGER_SWING_2);
                    } else {
                        AnimationHelper.playAnimation(player, PowerRangersAnimations.DRAGONDAGGER_SWING_3);
                    }
                }
            }
        }

        // The swing is still passed to the parent item, whichever animation, if any, was played.
        return super.onEntitySwing(stack, entity);
    }

    @Override
    public int getEntityLifespan(ItemStack itemStack, Level level) {
        return 0;
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        super.m_6883_(stack, level, entity, slot, selected);
    }

    @Override
    public boolean m_7579_(@NotNull ItemStack stack, @NotNull LivingEntity target, LivingEntity attacker) {
        // Every hit plays SWORD_HIT at the attacker at volume and pitch 1.0 and returns true; no
        // other effect is applied here.
        LegendsSounds.playSoundAtEntity(attacker, PowerRangerSounds.SWORD_HIT, 1.0F, 1.0F);

        return true;
    }
}
