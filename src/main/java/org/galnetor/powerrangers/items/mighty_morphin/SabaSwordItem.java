/*
 * Defines a sword item with a triggerable AzureLib "blast" animation, a lazily built
 * SabaSwordRenderer and two right-click modes chosen by m_6047_. When m_6047_ is true, it plays
 * LUNAR_LACERATION and a swing sound and passes 240 to m_41524_. Otherwise it plays AIM, passes
 * 60, and spawns a WhiteBlastEntity where f_46443_ is false. Both modes are refused for characters
 * whose suit is not an MMWhiteRanger. blastActive lets other code start the blast animation
 * through the synced registration done in the constructor.
 */
package org.galnetor.powerrangers.items.mighty_morphin;

import com.tihyo.legends.client.animation.AnimationHelper;
import com.tihyo.legends.sounds.LegendsSounds;
import com.tihyo.legends.utils.ArmorHelper;

import java.util.List;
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
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.IItemRenderProperties;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;

import org.galnetor.powerrangers.armors.mighty_morphin.MMWhiteRanger;
import org.galnetor.powerrangers.client.animations.PowerRangersAnimations;
import org.galnetor.powerrangers.client.renderers.item.SabaSwordRenderer;
import org.galnetor.powerrangers.entity.projectiles.WhiteBlastEntity;
import org.galnetor.powerrangers.items.PowerRangerItems;
import org.galnetor.powerrangers.sounds.PowerRangerSounds;
import org.jetbrains.annotations.NotNull;

public class SabaSwordItem extends Item implements GeoItem, SingletonGeoAnimatable {

    /**
     * Built once per item instance and returned by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = AzureLibUtil.createInstanceCache(this);

    public SabaSwordItem(Properties pProperties) {
        super(pProperties);
        MinecraftForge.EVENT_BUS.register(this);
        // Registering as a synced animatable is what lets triggerAnim called from the server in
        // blastActive reach clients.
        SingletonGeoAnimatable.registerSyncedAnimatable(this);
    }

    @Override
    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        return ToolActions.DEFAULT_SWORD_ACTIONS.contains(toolAction);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The controller name "saba" and animation name "blast" must match the strings in
        // blastActive; renaming either side breaks the trigger.
        AnimationController<SabaSwordItem> controller = new AnimationController<SabaSwordItem>(this, "saba", event -> PlayState.CONTINUE).triggerableAnim("blast", RawAnimation.begin().thenPlay("blast"));
        controllers.add(controller);
    }

    @Override
    public void initializeClient(Consumer<IItemRenderProperties> consumer) {
        consumer.accept(new IItemRenderProperties() {
            private SabaSwordRenderer renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getItemStackRenderer() {
                // Created on first request and reused afterwards.
                if(renderer == null) renderer = new SabaSwordRenderer();
                return renderer;
            }
        });
    }

    public void blastActive(Player player) {
        // Takes the main-hand stack without checking that it is this item; hasItem is the matching
        // check a caller can use first.
        final var stack = player.m_21205_();
        // Skipped when m_5776_ is true; the ServerLevel cast depends on that guard, and
        // getOrAssignId gives the stack the id the trigger is keyed on.
        if (!player.f_19853_.m_5776_())
            triggerAnim(player, GeoItem.getOrAssignId(stack, (ServerLevel) player.f_19853_), "saba", "blast");
    }

    public static boolean hasItem(Player player) {
        // Compares against the registered saba sword, so any stack of that item counts.
        return player.m_21205_().m_41720_() == PowerRangerItems.SABA_SWORD.get();
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        pTooltipComponents.add(new TranslatableComponent("tooltip.powerrangers.saba"));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(@NotNull Level level, Player player, @NotNull InteractionHand usedHand) {
        // Both branches require the saba sword in the main hand and no running animation; they
        // differ only in m_6047_.
        if (player.m_21205_().m_41720_() == PowerRangerItems.SABA_SWORD.get() && player.m_6047_() && !AnimationHelper.isInAnimation(player)) {
            // When true, returns m_19100_ with the held stack before the character check.
            if (player.m_36335_().m_41519_(this)) {
                return InteractionResultHolder.m_19100_(player.m_21120_(usedHand));
            } else if (ArmorHelper.isPlayerACharacter(player) && !(ArmorHelper.getCharacter(player).getSuit() instanceof MMWhiteRanger)) {
                // Characters other than the White Ranger can't use it
            } else {
                // 240 is passed here against 60 in the other mode, then the animation and swing
                // sound follow.
                player.m_36335_().m_41524_(this, 240);
                AnimationHelper.playAnimation(player, PowerRangersAnimations.LUNAR_LACERATION);
                LegendsSounds.playSoundAtEntity(player, LegendsSounds.SWING, 1F, 1F);
            }
        } else if (player.m_21205_().m_41720_() == PowerRangerItems.SABA_SWORD.get() && !AnimationHelper.isInAnimation(player) && !player.m_6047_()) {
            // Same early m_19100_ return as in the first mode.
            if (player.m_36335_().m_41519_(this)) {
                return InteractionResultHolder.m_19100_(player.m_21120_(usedHand));
            } else if (ArmorHelper.isPlayerACharacter(player) && !(ArmorHelper.getCharacter(player).getSuit() instanceof MMWhiteRanger)) {
                // Characters other than the White Ranger can't use it
            } else {
                // 60 is passed before the projectile is built.
                player.m_36335_().m_41524_(this, 60);
                AnimationHelper.playAnimation(player, PowerRangersAnimations.AIM);
                // The animation plays on both sides, but the projectile and its sound only where
                // f_46443_ is false.
                if (!level.f_46443_) {
                    WhiteBlastEntity kunaiEntity = new WhiteBlastEntity(level, player, 10D);
                    // Receives the player's m_146909_ and m_146908_ with 0, 3 and 0 as the
                    // remaining arguments.
                    kunaiEntity.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 3.0F, 0.0F);
                    player.f_19853_.m_7967_(kunaiEntity);
                    LegendsSounds.playSoundAtEntity(player, LegendsSounds.ELECTROCUTED, 0.2F, 1F);
                }
            }
        }
        // Every path without an early return ends here, including the refused character and a
        // non-matching item.
        return InteractionResultHolder.m_19098_(player.m_21120_(usedHand));
    }

    @Override
    public int getEntityLifespan(ItemStack itemStack, Level level) {
        // Returns 0 for every stack and level.
        return 0;
    }

    @Override
    public UseAnim m_6164_(ItemStack pStack) {
        // NONE for every stack.
        return UseAnim.NONE;
    }

    @Override
    public int m_8105_(ItemStack stack) {
        // 72000 for every stack.
        return 72000;
    }

    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
        // Plays SWORD_HIT at volume 0.35 and pitch 1 on each hit and always reports true.
        LegendsSounds.playSoundAtEntity(pAttacker, PowerRangerSounds.SWORD_HIT, 0.35F, 1F);
        return true;
    }

}
