/*
 * Defines a sword item that animates through AzureLib, draws with PowerSwordMMRenderer and reacts
 * to the CHARGED_SWORD ability. The constructor registers the instance on the Forge event bus. As
 * a result, onLivingUpdate runs for each living update and, for a player holding this item, adds
 * or strips an enchantment on the held stack depending on whether the ability is in use. m_7203_
 * hits living entities around the player, with bigger numbers while the ability is active.
 * onEntitySwing picks one of three swing animations at random, throttled per player through two
 * maps, one for each side.
 */
package org.galnetor.powerrangers.items.mighty_morphin;

import com.tihyo.legends.client.animation.AnimationHelper;
import com.tihyo.legends.core.LegendsDamageSource;
import com.tihyo.legends.sounds.LegendsSounds;
import com.tihyo.legends.utils.PlayerHelper;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import mod.azure.azurelib.animatable.GeoItem;
import mod.azure.azurelib.core.animatable.instance.AnimatableInstanceCache;
import mod.azure.azurelib.core.animation.AnimatableManager;
import mod.azure.azurelib.core.animation.AnimationController;
import mod.azure.azurelib.core.object.PlayState;
import mod.azure.azurelib.util.AzureLibUtil;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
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
import org.galnetor.powerrangers.client.renderers.item.PowerSwordMMRenderer;
import org.galnetor.powerrangers.items.PowerRangerItems;
import org.galnetor.powerrangers.sounds.PowerRangerSounds;
import org.jetbrains.annotations.NotNull;

public class PowerSwordMMItem extends Item implements GeoItem {

    private static final String CHARGED_SWORD_TAG = "ChargedSwordActive";
    /**
     * Least number of level ticks between two swing animations for one player, added to the stored
     * tick in onEntitySwing.
     */
    private static final int COOLDOWN_TICKS_MAIN_HAND = 5;
    /**
     * The 5-tick swing-animation gap, kept per player and per side.
     */
    private final Map<Player, Long> clientMainHandAnimationTicks = new WeakHashMap<>();
    /**
     * Being a WeakHashMap, an entry is dropped once its Player object is garbage collected, so
     * departed players do not pile up here.
     */
    private final Map<Player, Long> serverMainHandAnimationTicks = new WeakHashMap<>();
    /**
     * Built once per item instance and handed back unchanged by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = AzureLibUtil.createInstanceCache(this);

    public PowerSwordMMItem(Properties pProperties) {
        super(pProperties);
        // Each constructed item registers itself, so every instance receives every
        // LivingUpdateEvent.
        MinecraftForge.EVENT_BUS.register(this);
    }

    @Override
    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        // Answers only from the default sword action set; the stack is ignored.
        return ToolActions.DEFAULT_SWORD_ACTIONS.contains(toolAction);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The only controller; its predicate always continues and it declares no triggerable
        // animations.
        controllers.add(new AnimationController(this, "controllerName", event -> PlayState.CONTINUE));
    }

    @Override
    public void initializeClient(Consumer<IItemRenderProperties> consumer) {
        consumer.accept(new IItemRenderProperties() {
            private PowerSwordMMRenderer renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getItemStackRenderer() {
                // The renderer is created on first request and reused for later calls.
                if(renderer == null) renderer = new PowerSwordMMRenderer();
                return renderer;
            }
        });
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        // Adds the same translated line whatever the stack, level or flag.
        pTooltipComponents.add(new TranslatableComponent("tooltip.powerrangers.powersword"));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(@NotNull Level level, Player player, @NotNull InteractionHand usedHand) {
        // The whole attack runs only when the main-hand item is the registered power sword;
        // otherwise control falls straight to the m_19090_ result.
        if (player.m_21205_().m_41720_() == PowerRangerItems.POWER_SWORD_MM.get()) {
            // When this check is true, m_19100_ with the held stack is returned and nothing else
            // happens.
            if (player.m_36335_().m_41519_(this)) {
                return InteractionResultHolder.m_19100_(player.m_21120_(usedHand));
            } else {
                // 75 is handed to m_41524_ before the animation and damage, so a repeat use is
                // caught by the check above.
                player.m_36335_().m_41524_(this, 75);
                AnimationHelper.playAnimation(player, PowerRangersAnimations.SLICE);
                // Candidates are living entities inside the player's bounding box inflated by 3 in
                // each direction.
                for (LivingEntity entities : player.f_19853_.m_45976_(LivingEntity.class, player.m_142469_().m_82400_(3D))) {
                    // Skips the player itself, entities for which m_7307_ is true, armor stands
                    // where m_31677_ is true, anything canHit rejects at reach 3, and tamables
                    // whose m_142480_ is this player.
                    if (entities != player && !player.m_7307_(entities) && !(entities instanceof ArmorStand && ((ArmorStand) entities).m_31677_()) && (player.canHit(entities, 3D)) && !(entities instanceof TamableAnimal && ((TamableAnimal) entities).m_142480_() == player)) {
                        // With the ability in use each target gets amount 25 and a source built
                        // with 40; otherwise it gets 20 and 20.
                        if (PlayerHelper.isAbilityInUse(player, PowerRangerAbilities.CHARGED_SWORD.get())) {
                            entities.m_6469_(LegendsDamageSource.causeSlashingDamage(entities, player,40,false, false), 25F);
                        } else {
                            entities.m_6469_(LegendsDamageSource.causeSlashingDamage(entities, player, 20, false, false), 20F);
                        }
                    }
                }
            }
        }
        // Reached both after an attack and when the main-hand item did not match.
        return InteractionResultHolder.m_19090_(player.m_21120_(usedHand));
    }

    @Override
    public boolean onEntitySwing(ItemStack stack, LivingEntity entity) {
        if (entity instanceof Player player) {
            // Swings while m_6144_ is true or during another animation are ignored and leave the
            // stored tick untouched.
            if (!player.m_6144_() && !AnimationHelper.isInAnimation(player)) {
                long currentTick = player.f_19853_.m_46467_();
                // The random value is drawn before the throttle check even when no animation
                // follows.
                double randomValue = Math.random();

                // Example: a swing at tick 100 records 100 for that player, so their next
                // animation waits until tick 105 or later.
                Map<Player, Long> lastTicks = player.f_19853_.f_46443_ ? clientMainHandAnimationTicks : serverMainHandAnimationTicks;
                Long lastTick = lastTicks.get(player);
                // A player with no entry always passes, and the tick is recorded only when an
                // animation actually starts.
                if (lastTick == null || currentTick >= lastTick + COOLDOWN_TICKS_MAIN_HAND) {
                    lastTicks.put(player, currentTick);
                    // The thresholds split the range into near thirds: below 0.33 gives swing 1,
                    // 0.33 to below 0.66 gives swing 2, and the remaining 0.34 gives swing 3.
                    if (randomValue < 0.33) {
                        AnimationHelper.playAnimation(player, PowerRangersAnimations.POWERSWORD_SWING_1);
                    } else if (randomValue < 0.66) {
                        AnimationHelper.playAnimation(player, PowerRangersAnimations.POWERSWORD_SWING_2);
                    } else {
                        AnimationHelper.playAnimation(player, PowerRangersAnimations.POWERSWORD_SWING_3);
                    }
                }
            }
        }
        // The result always comes from the superclass, so the throttle never cancels the swing
        // itself.
        return super.onEntitySwing(stack, entity);
    }

    @SubscribeEvent
    public void onLivingUpdate(LivingEvent.LivingUpdateEvent event){
        // Non-player entities are ignored.
        if (event.getEntity() instanceof Player) {
            chargedSwordActivate((Player) event.getEntity());
        }
    }

    //Charged Sword activation
    private void chargedSwordActivate(Player player) {
        // Runs on every update of the player on both sides and compares the held item against this
        // instance.
        ItemStack mainHandItem = player.m_21205_();

        if (mainHandItem.m_41720_() == this) {
            boolean powered = PlayerHelper.isAbilityInUse(player, PowerRangerAbilities.CHARGED_SWORD.get());
            // Changes happen only where f_46443_ is false, and m_41793_ guards both branches, so
            // repeated updates neither stack the enchantment nor remove it twice.
            if (powered && !player.f_19853_.f_46443_ && !mainHandItem.m_41793_()) {
                mainHandItem.m_41663_(Enchantments.f_44983_, 1);
            } else if (!powered && !player.f_19853_.f_46443_ && mainHandItem.m_41793_()) {
                // Removes the entire "Enchantments" tag, so any other enchantments on the stack
                // are lost too.
                mainHandItem.m_41749_("Enchantments");
            }
        }
    }

    @Override
    public int getEntityLifespan(ItemStack itemStack, Level level) {
        // Returns 0 for every stack and level.
        return 0;
    }

    @Override
    public void m_6883_(ItemStack stack, Level world, Entity entity, int slot, boolean selected) {
        // Only delegates, adding no behaviour.
        super.m_6883_(stack, world, entity, slot, selected);
    }

    @Override
    public boolean m_7579_(@NotNull ItemStack pStack, @NotNull LivingEntity pTarget, LivingEntity pAttacker) {
        // Plays SWORD_HIT at the attacker with volume 1 and pitch 1 on every hit and always
        // reports true.
        LegendsSounds.playSoundAtEntity(pAttacker, PowerRangerSounds.SWORD_HIT, 1F, 1F);
        return true;
    }
}
