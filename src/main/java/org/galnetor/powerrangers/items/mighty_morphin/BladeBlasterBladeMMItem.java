/*
 * Implements the blade form of a two-form weapon as a Minecraft item animated through AzureLib. In
 * the main hand it adds a fixed attribute modifier and reports the default sword tool actions, and
 * it can never be damaged or repaired. Using it while m_6144_ is true replaces the main-hand stack
 * with a new BladeBlasterMMItem stack, which swaps back the same way. Rendering goes through a
 * BladeBlasterBladeMMRenderer created on first request, and the animation cache is created
 * together with the item.
 */
package org.galnetor.powerrangers.items.mighty_morphin;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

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
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.IItemRenderProperties;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;

import org.galnetor.powerrangers.client.renderers.item.BladeBlasterBladeMMRenderer;
import org.galnetor.powerrangers.items.PowerRangerItems;
import org.jetbrains.annotations.NotNull;

public class BladeBlasterBladeMMItem extends Item implements GeoItem {

    /**
     * Builds the attribute multimap once per item instance: a single additive modifier of 1.0 on
     * f_22281_, keyed by f_41374_. The immutable result is returned for every main-hand query, so
     * all stacks share it.
     */
    public BladeBlasterBladeMMItem(Properties properties) {
        super(properties);
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Tool modifier", 1.0D, AttributeModifier.Operation.ADDITION));
        weaponAttributes = builder.build();
    }

    /**
     * Assigned only in the constructor and read by getAttributeModifiers for the main-hand slot.
     */
    protected Multimap<Attribute, AttributeModifier> weaponAttributes;

    /**
     * Answers true only for actions in Forge's default sword set, so tool-action checks treat this
     * item like a sword.
     */
    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        return ToolActions.DEFAULT_SWORD_ACTIONS.contains(toolAction);
    }
    /**
     * Returns 0 for every stack, so a dropped entity of this item gets a zero-tick lifespan.
     */
    public int getEntityLifespan(ItemStack itemStack, Level level) {return 0;}

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot equipmentSlot, ItemStack stack) {
        // Only the main hand gets weaponAttributes; every other slot falls back to the base Item
        // result.
        return equipmentSlot == EquipmentSlot.MAINHAND ? weaponAttributes : super.getAttributeModifiers(equipmentSlot, stack);
    }
    /**
     * Adds two translated tooltip lines in a fixed order; level may be null and is never read.
     */
    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(new TranslatableComponent("tooltip.powerrangers.bladeblaster1"));
        tooltip.add(new TranslatableComponent("tooltip.powerrangers.bladeblaster2"));
    }
    /**
     * Stored on the item, not on the stack, so a single value is shared by every stack and holder;
     * only m_6225_ changes it.
     */
    boolean IsBlasterMode = false;
    @Override
    public boolean m_6832_(ItemStack toRepair, ItemStack repair) {
        return false;
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand usedHand) {

        // The test reads the m_21205_ stack whatever usedHand is, so a use from the other hand
        // still swaps the main-hand item. The blaster stack is newly created, so nothing on the
        // old stack carries over.
        if(player.m_21205_().m_41720_() == PowerRangerItems.BLADE_BLASTER_BLADE_MM.get() && player.m_6144_())
        {
            player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(PowerRangerItems.BLADE_BLASTER_MM.get()));
        }
        // Read after the swap, so when usedHand is MAIN_HAND this returns the new blaster stack.
        return InteractionResultHolder.m_19090_(player.m_21120_(usedHand));

    }

    @NotNull
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        // Flips the shared flag before delegating, so every block use alternates it whatever the
        // base call returns.
        IsBlasterMode = !IsBlasterMode;
        return super.m_6225_(context);
    }

    /**
     * Created with the item, so the cache already exists when getAnimatableInstanceCache is asked
     * for it.
     */
    private final AnimatableInstanceCache cache = AzureLibUtil.createInstanceCache(this);
    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Override
    public boolean isDamageable(ItemStack stack) {
        return false;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Single controller whose handler always returns CONTINUE and sets no animation.
        controllers.add(new AnimationController(this, "controllerName", event -> PlayState.CONTINUE));
    }

    @Override
    public void initializeClient(Consumer<IItemRenderProperties> consumer) {
        consumer.accept(new IItemRenderProperties() {
            private BladeBlasterBladeMMRenderer renderer;
            @Override
            public BlockEntityWithoutLevelRenderer getItemStackRenderer() {
                // Built on first request and then reused by this properties object.
                if(this.renderer == null)
                    this.renderer = new BladeBlasterBladeMMRenderer();
                return this.renderer;
            }
        });
    }
}
