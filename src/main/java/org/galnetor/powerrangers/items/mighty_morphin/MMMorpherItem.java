/*
 * Defines a morpher item whose hand use activates the MORPH ability for players who already have
 * it and consumes one item from the used stack, or else tells them the ability is missing. Each
 * instance carries its own texture through getTexture and supplies an MMMorpherModel as its
 * default model.
 */
package org.galnetor.powerrangers.items.mighty_morphin;

import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.utils.EntityHelper;

import mod.azure.azurelib.core.animation.AnimatableManager;
import mod.azure.azurelib.model.GeoModel;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.galnetor.powerrangers.abilities.PowerRangerAbilities;
import org.galnetor.powerrangers.client.models.items.MMMorpherModel;
import org.galnetor.powerrangers.items.MorpherItem;
import org.jetbrains.annotations.NotNull;

public class MMMorpherItem extends MorpherItem {
    /**
     * Fixed at construction, so each registered morpher can point at a different texture while
     * sharing the same model class.
     */
    private final ResourceLocation texture;

    public MMMorpherItem(Item.Properties properties, ResourceLocation texture) {
        super(properties);
        this.texture = texture;
    }

    @Override
    public GeoModel getDefaultModel() {
        return new MMMorpherModel();
    }

    public ResourceLocation getTexture() {
        return this.texture;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) { }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(@NotNull Level level, Player player, @NotNull InteractionHand usedHand) {
        // Read from the hand actually used, so m_41774_ acts on that hand's stack.
        ItemStack stack = player.m_21120_(usedHand);

        // Only a player that already has MORPH gets it set, with 10 and zeros for the rest, and
        // loses 1 from the stack. Otherwise the message is sent with true and the stack is left as
        // it is. Both paths return m_19090_.
        if (EntityHelper.hasAbility(player, PowerRangerAbilities.MORPH.get())) {
            LegendsAbilities.setAbility(player, PowerRangerAbilities.MORPH.get(), 10, 0, 0.0F, 0, 0.0F);
            stack.m_41774_(1);
        } else {
            player.m_5661_(new TextComponent("You do not have the Morph Ability Equipped"), true);
        }

        return InteractionResultHolder.m_19090_(player.m_21120_(usedHand));
    }
}
