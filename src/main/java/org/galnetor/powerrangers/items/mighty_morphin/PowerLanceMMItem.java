/*
 * Defines an animated lance item that counts as a sword for Forge tool actions and reaches further
 * when swung. When used, it either throws a LanceEntity or splits into two POWER_LANCE_SPLIT_MM
 * stacks, one per hand. The constructor subscribes the instance to the Forge event bus, so
 * onLivingUpdate keeps an f_44983_ enchantment on the main-hand lance in step with CHARGED_LANCE.
 * That ability also selects the throw values 20.0 and 80 over 15.0 and 60. The instance is
 * registered as a synced animatable, and spinActive uses this to trigger the "spin" animation.
 */
package org.galnetor.powerrangers.items.mighty_morphin;

import com.tihyo.legends.abilities.LegendsAbility;
import com.tihyo.legends.sounds.LegendsSounds;
import com.tihyo.legends.utils.PlayerHelper;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import mod.azure.azurelib.animatable.GeoItem;
import mod.azure.azurelib.animatable.SingletonGeoAnimatable;
import mod.azure.azurelib.core.animatable.instance.AnimatableInstanceCache;
import mod.azure.azurelib.core.animation.AnimatableManager;
import mod.azure.azurelib.core.animation.AnimationController;
import mod.azure.azurelib.core.animation.RawAnimation;
import mod.azure.azurelib.core.object.PlayState;
import mod.azure.azurelib.util.AzureLibUtil;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.IItemRenderProperties;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.galnetor.powerrangers.abilities.PowerRangerAbilities;
import org.galnetor.powerrangers.client.renderers.item.PowerLanceMMRenderer;
import org.galnetor.powerrangers.entity.projectiles.LanceEntity;
import org.galnetor.powerrangers.items.PowerRangerItems;
import org.galnetor.powerrangers.sounds.PowerRangerSounds;
import org.jetbrains.annotations.NotNull;

public class PowerLanceMMItem extends Item implements GeoItem, SingletonGeoAnimatable {
    private final AnimatableInstanceCache cache = AzureLibUtil.createInstanceCache(this);
    /**
     * This is added to the player's attack range to give the swing reach. For example, a range of
     * 3.0 gives a reach of 6.0.
     */
    private static final double EXTENDED_REACH = 3.0;
    /**
     * Half of this width, 0.5, is added on each horizontal side of the search box and on every
     * side of each candidate's box.
     */
    private static final double ATTACK_WIDTH = 1.0;

    public PowerLanceMMItem(Properties pProperties) {
        super(pProperties);
        // Registration is per instance, so every constructed lance receives each
        // LivingUpdateEvent, and onLivingUpdate then filters for players.
        MinecraftForge.EVENT_BUS.register(this);
        SingletonGeoAnimatable.registerSyncedAnimatable(this);
    }

    @Override
    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        // Returns true for exactly the actions in Forge's default sword set, so tool-action checks
        // treat the lance like a sword.
        return ToolActions.DEFAULT_SWORD_ACTIONS.contains(toolAction);
    }

    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The handler always continues. "spin" plays only when triggered by name on controller
        // "lance", as spinActive does.
        controllers.add(new AnimationController<>(this, "lance", event -> PlayState.CONTINUE)
                .triggerableAnim("spin", RawAnimation.begin().thenPlay("spin")));
    }

    public void spinActive(Player player) {
        ItemStack stack = player.m_21205_();
        // The ServerLevel cast and triggerAnim are reached only when m_5776_() returns false.
        if (!player.f_19853_.m_5776_())
            this.triggerAnim(player, GeoItem.getOrAssignId(stack, (ServerLevel) player.f_19853_), "lance", "spin");

    }

    public static boolean hasItem(Player player) {
        return player.m_21205_().m_41720_() == PowerRangerItems.POWER_LANCE_MM.get();
    }


    public void initializeClient(Consumer<IItemRenderProperties> consumer) {
        consumer.accept(new IItemRenderProperties() {
            private PowerLanceMMRenderer renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getItemStackRenderer() {
                if (renderer == null) {
                    return new PowerLanceMMRenderer();
                } else {
                    return this.renderer;
                }
            }
        });
    }

    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<net.minecraft.network.chat.Component> pTooltip, TooltipFlag pFlag) {
        pTooltip.add(new TranslatableComponent("tooltip.powerrangers.lance"));
        pTooltip.add(new TranslatableComponent("tooltip.powerrangers.power_lance_mm"));
    }


    @Override
    public InteractionResultHolder<ItemStack> m_7203_(@NotNull Level pLevel, Player pPlayer, @NotNull InteractionHand pUsedHand) {
        // Throwing needs f_46443_ and m_6144_() both false and POWER_LANCE_MM in the main hand.
        // Otherwise, m_6144_() being true is enough to split.
        if (!pLevel.f_46443_ && !pPlayer.m_6144_()) {
            if (PlayerHelper.isAbilityInUse(pPlayer, (LegendsAbility) PowerRangerAbilities.CHARGED_LANCE.get()) && pPlayer.m_21205_().m_41720_() == PowerRangerItems.POWER_LANCE_MM.get()) {
                // The charged branch passes 80 to m_41524_ and 20.0 to the LanceEntity. The plain
                // branch passes 60 and 15.0.
                pPlayer.m_36335_().m_41524_(this, 80);
                LanceEntity bolt = new LanceEntity(pLevel, pPlayer, 20.0);
                bolt.m_37251_(pPlayer, pPlayer.m_146909_(), pPlayer.m_6080_(), 0.0F, 4F, 1.00F);
                bolt.m_6034_(pPlayer.m_20185_(), pPlayer.m_20188_(), pPlayer.m_20189_());
                pPlayer.f_19853_.m_7967_(bolt);
                pPlayer.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_41852_));
                LegendsSounds.playSoundAtEntity(pPlayer, LegendsSounds.SWING, 1F,1F);
            } else if (pPlayer.m_21205_().m_41720_() == PowerRangerItems.POWER_LANCE_MM.get()) {
                pPlayer.m_36335_().m_41524_(this, 60);
                LanceEntity bolt = new LanceEntity(pLevel, pPlayer, 15.0);
                bolt.m_37251_(pPlayer, pPlayer.m_146909_(), pPlayer.m_6080_(), 0.0F, 4F, 1.00F);
                bolt.m_6034_(pPlayer.m_20185_(), pPlayer.m_20188_(), pPlayer.m_20189_());
                pPlayer.f_19853_.m_7967_(bolt);
                pPlayer.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_41852_));
                LegendsSounds.playSoundAtEntity(pPlayer, LegendsSounds.SWING, 1F,1F);
            }
        } else if (pPlayer.m_6144_()) {
            // Both hands get a default split stack from m_7968_. Whatever was in the off hand is
            // overwritten, and the enchanted lance is not carried over.
            pPlayer.m_21008_(InteractionHand.MAIN_HAND, PowerRangerItems.POWER_LANCE_SPLIT_MM.get().m_7968_());
            pPlayer.m_21008_(InteractionHand.OFF_HAND, PowerRangerItems.POWER_LANCE_SPLIT_MM.get().m_7968_());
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
     * Unlike the axe, this reads the actual f_44983_ level. On removal it deletes only that key
     * from the map read by m_44831_ and writes the rest back with m_44865_. For example, a stack
     * carrying f_44983_ and one other enchantment keeps the other after CHARGED_LANCE stops.
     */
    private void chargedLanceActivate(Player player) {
        ItemStack mainHandItem = player.m_21205_();
        if (mainHandItem.m_41720_() == this) {
            boolean powered = PlayerHelper.isAbilityInUse(player, (LegendsAbility) PowerRangerAbilities.CHARGED_LANCE.get());
            int chargeLevel = EnchantmentHelper.m_44843_(Enchantments.f_44983_, mainHandItem);
            if (powered && !player.f_19853_.f_46443_ && chargeLevel == 0) {
                mainHandItem.m_41663_(Enchantments.f_44983_, 1);
            } else if (!powered && !player.f_19853_.f_46443_ && chargeLevel > 0) {
                Map<Enchantment, Integer> enchantments = EnchantmentHelper.m_44831_(mainHandItem);
                enchantments.remove(Enchantments.f_44983_);
                EnchantmentHelper.m_44865_(enchantments, mainHandItem);
            }
        }
    }

    @Override
    public boolean onEntitySwing(ItemStack stack, LivingEntity entity) {
        // Other swinging entities get only the default behaviour. The result is still the
        // superclass's, so the extra attack never cancels the normal swing.
        if (entity instanceof Player player)
            performExtendedReachAttack(player);
        return super.onEntitySwing(stack, entity);
    }

    // Attacks the closest living entity along the look direction, up to the extended reach
    private void performExtendedReachAttack(Player player) {
        double reach = player.getAttackRange() + EXTENDED_REACH;
        double width = ATTACK_WIDTH;
        Vec3 lookVec = player.m_20154_();
        Vec3 startVec = player.m_20299_(1.0F);
        Vec3 endVec = startVec.m_82549_(lookVec.m_82490_(reach));

        // The player's box is stretched along the look vector by the full reach, then grown by 0.5
        // horizontally and 1.0 vertically. This covers the whole line of sight plus a margin.
        AABB aabb = player.m_142469_()
                .m_82369_(lookVec.m_82490_(reach))
                .m_82377_(width / 2, 1.0, width / 2);

        List<Entity> entities = player.f_19853_.m_6249_(player, aabb, entity -> entity instanceof LivingEntity && entity.m_6087_());

        Entity target = null;
        // closestDistance starts at the reach squared; a 6.0 reach gives 36.0.
        double closestDistance = reach * reach;

        for (Entity entity : entities) {
            // Each candidate's box is grown by 0.5. hitVec is present when m_82371_ finds a point
            // for the segment from startVec to endVec.
            AABB entityAABB = entity.m_142469_().m_82400_(width / 2);
            Optional<Vec3> hitVec = entityAABB.m_82371_(startVec, endVec);

            // If startVec lies inside the grown box, the candidate is taken at distance 0.0.
            if (entityAABB.m_82390_(startVec)) {
                if (closestDistance >= 0.0) {
                    target = entity;
                    closestDistance = 0.0;
                }
            } else if (hitVec.isPresent()) {
                double distanceToHitVec = startVec.m_82557_(hitVec.get());
                if (distanceToHitVec < closestDistance || closestDistance == 0.0) {
                    target = entity;
                    closestDistance = distanceToHitVec;
                }
            }
        }

        // At most one entity is attacked per swing, through m_5706_. If no candidate qualified,
        // nothing happens.
        if (target != null)
            player.m_5706_(target);
    }
    @Override
    public void m_6883_(ItemStack pStack, Level pLevel, Entity pEntity, int pSlotId, boolean pIsSelected) {
        super.m_6883_(pStack, pLevel, pEntity, pSlotId, pIsSelected);
    }

    public int getEntityLifespan(ItemStack itemStack, Level level) {
        return 0;
    }

    @Override
    public boolean m_7579_(@NotNull ItemStack pStack, @NotNull LivingEntity pTarget, LivingEntity pAttacker) {
        LegendsSounds.playSoundAtEntity(pAttacker, PowerRangerSounds.SWORD_HIT, 1F,1F);

        return true;
    }
}
