/*
 * Defines an animated axe item that, when used, either throws a PowerAxeMMEntity and empties the
 * main hand, or swaps itself for a POWER_AXE_BLASTER_MM stack. The CHARGED_AXE ability decides how
 * strong the throw is: m_7203_ passes 20.0 to the projectile when the ability is in use and 15.0
 * when it is not. m_6883_ keeps an f_44983_ enchantment on the main-hand axe in step with that
 * same ability. Animation state lives in the AzureLib cache, and rendering goes through
 * PowerAxeMMRenderer.
 */
package org.galnetor.powerrangers.items.mighty_morphin;

import com.tihyo.legends.abilities.LegendsAbility;
import com.tihyo.legends.sounds.LegendsSounds;
import com.tihyo.legends.utils.PlayerHelper;

import java.util.function.Consumer;

import mod.azure.azurelib.animatable.GeoItem;
import mod.azure.azurelib.core.animatable.instance.AnimatableInstanceCache;
import mod.azure.azurelib.core.animation.AnimatableManager;
import mod.azure.azurelib.core.animation.AnimationController;
import mod.azure.azurelib.core.object.PlayState;
import mod.azure.azurelib.util.AzureLibUtil;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.IItemRenderProperties;

import org.galnetor.powerrangers.abilities.PowerRangerAbilities;
import org.galnetor.powerrangers.client.renderers.item.PowerAxeMMRenderer;
import org.galnetor.powerrangers.entity.projectiles.PowerAxeMMEntity;
import org.galnetor.powerrangers.items.PowerRangerItems;

public class PowerAxeMMItem extends Item implements GeoItem {
    public PowerAxeMMItem(Properties pProperties) {
        super(pProperties);
    }

    private final AnimatableInstanceCache cache = AzureLibUtil.createInstanceCache(this);

    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // This is the only controller. Its handler always returns CONTINUE, and no named or
        // triggerable animation is registered on it.
        controllers.add(new AnimationController(this, "controllerName", event -> PlayState.CONTINUE));
    }
    public int getEntityLifespan(ItemStack itemStack, Level level) {
        return 0;
    }

    public void initializeClient(Consumer<IItemRenderProperties> consumer) {
        consumer.accept(new IItemRenderProperties() {
            private PowerAxeMMRenderer renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getItemStackRenderer() {
                if(renderer == null)
                    return new PowerAxeMMRenderer();

                return this.renderer;
            }
        });
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        // Throwing needs both pLevel.f_46443_ and pPlayer.m_6144_() to be false. If m_6144_() is
        // true, the swap below runs whatever f_46443_ is. In every other case nothing changes.
        if (!pLevel.f_46443_ && !pPlayer.m_6144_()) {
            // Both branches also require POWER_AXE_MM in the main hand, so using the axe from the
            // off hand throws nothing. The charged branch differs only in passing 20.0 instead of
            // 15.0 to the projectile.
            if (PlayerHelper.isAbilityInUse(pPlayer, (LegendsAbility) PowerRangerAbilities.CHARGED_AXE.get()) && pPlayer.m_21205_().m_41720_() == PowerRangerItems.POWER_AXE_MM.get()) {
                PowerAxeMMEntity bolt = new PowerAxeMMEntity(pLevel, pPlayer, 20.0);
                bolt.m_37251_(pPlayer, pPlayer.m_146909_(), pPlayer.m_6080_(), 0.0F, 4F, 1.00F);
                bolt.m_6034_(pPlayer.m_20185_(), pPlayer.m_20188_(), pPlayer.m_20189_());
                pPlayer.f_19853_.m_7967_(bolt);
                // The main hand is overwritten with a new Items.f_41852_ stack after the spawn, so
                // the thrown axe leaves the hand.
                pPlayer.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_41852_));
                LegendsSounds.playSoundAtEntity(pPlayer, LegendsSounds.SWING, 1F,1F);
            }
            else if (pPlayer.m_21205_().m_41720_() == PowerRangerItems.POWER_AXE_MM.get()) {
                PowerAxeMMEntity bolt = new PowerAxeMMEntity(pLevel, pPlayer, 15.0);
                bolt.m_37251_(pPlayer, pPlayer.m_146909_(), pPlayer.m_6080_(), 0.0F, 4F, 1.00F);
                bolt.m_6034_(pPlayer.m_20185_(), pPlayer.m_20188_(), pPlayer.m_20189_());
                pPlayer.f_19853_.m_7967_(bolt);
                pPlayer.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_41852_));
                LegendsSounds.playSoundAtEntity(pPlayer, LegendsSounds.SWING, 1F,1F);
            }
        }
        else if (pPlayer.m_6144_()){
            pPlayer.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(PowerRangerItems.POWER_AXE_BLASTER_MM.get()));
        }
        // The hand is read after any replacement above, so when pUsedHand is the main hand the
        // result wraps the new f_41852_ or blaster stack.
        return InteractionResultHolder.m_19090_(pPlayer.m_21120_(pUsedHand));
    }

    @Override
    public void m_6883_(ItemStack pStack, Level pLevel, Entity pEntity, int pSlotId, boolean pIsSelected) {
        Entity ent = pEntity;
        if(ent instanceof Player pPlayer) chargedAxeActivate(pPlayer);
        super.m_6883_(pStack, pLevel, pEntity, pSlotId, pIsSelected);
    }

    /**
     * This reads the main hand, not the stack passed to m_6883_, and changes it only when f_46443_
     * is false. The m_41793_() checks turn repeat calls into no-ops, so the level never climbs
     * past 1.
     */
    private void chargedAxeActivate(Player pPlayer) {
        ItemStack mainHandItem = pPlayer.m_21205_();
        if (mainHandItem.m_41720_() == this) {
            boolean powered = PlayerHelper.isAbilityInUse(pPlayer, (LegendsAbility) PowerRangerAbilities.CHARGED_AXE.get());
            if (powered && !pPlayer.f_19853_.f_46443_ && !mainHandItem.m_41793_()) {
                mainHandItem.m_41663_(Enchantments.f_44983_,1);
            } else if (!powered && !pPlayer.f_19853_.f_46443_ && mainHandItem.m_41793_()) {
                // Removing the whole "Enchantments" tag also drops every other enchantment the
                // stack carried, not just f_44983_.
                mainHandItem.m_41749_("Enchantments");
            }
        }
    }
}
