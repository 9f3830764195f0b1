/*
 * Runs a long-lived, toggle-style buff while the item reached through m_21205_ and m_41720_ is
 * POWER_SWORD_MM. onActivate registers it with a Short.MAX_VALUE duration. update then adds a +10
 * ADDITION modifier to the f_22281_ attribute once, and cancels the buff if that item changes.
 * resetTicks removes the modifier again, and the fixed STRENGTH_MODIFIER_UUID ties the adding and
 * removing together. While the buff is active, each player attack on a living target also has a
 * chance to reset that target's abilities.
 */
package org.galnetor.powerrangers.abilities.assignable.mana;

import com.tihyo.legends.abilities.AbilityCategory;
import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.abilities.assignable.AbilityType;
import com.tihyo.legends.abilities.assignable.LegendsAssignableAbility;
import com.tihyo.legends.client.gui.bookoflegends.BookOfLegends;
import com.tihyo.legends.data.player.ILegendsPlayer;
import com.tihyo.legends.data.player.LegendsPlayerProvider;
import com.tihyo.legends.utils.EntityHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.galnetor.powerrangers.items.PowerRangerItems;
import org.galnetor.powerrangers.sounds.PowerRangerSounds;

public class ChargedSwordAbility extends LegendsAssignableAbility {


    /**
     * Fixed identity of the bonus modifier: update looks it up to avoid stacking, and
     * resetStrengthModifier removes exactly this modifier. It is static, so every instance and the
     * static reset helper refer to the same value.
     */
    private static final UUID STRENGTH_MODIFIER_UUID = UUID.fromString("a08f3671-7378-412f-ba49-68bcc0fcd831");


    /**
     * Passed to setAbility as the cooldown and shown in the description through
     * getTimeConverstion. The cancel path in update passes its own literal 20 and does not read
     * this field.
     */
    private int cooldown=20;


    public ChargedSwordAbility(final String name, final MobEffectCategory effectCategory, final AbilityCategory abilityCategoryType, final AbilityType abilityType) {
        // The cost slot, which the sibling abilities fill from a constructor argument, is fixed at
        // 10 here.
        super(name, effectCategory, abilityCategoryType, abilityType,10);

    }

    /**
     * Builds the tooltip lines: name, category, type, cost, the hard-coded +10 damage text,
     * cooldown, a blank spacer and flavour text. The +10 here is written separately from the
     * modifier amount in update, so both must be changed together.
     */
    public List<Component> getDescription() {
        final List<Component> text = new ArrayList<>();
        text.add(new TextComponent("" + ChatFormatting.GRAY + this.m_19482_().getString()));
        text.add(new TextComponent("" + ChatFormatting.GRAY +"Category: "+ ChatFormatting.BLUE + this.getCategoryType().toString()));
        text.add(new TextComponent("" + ChatFormatting.GRAY +"Type: "+ ChatFormatting.BLUE + this.getType().toString()));
        text.add(new TextComponent("" + ChatFormatting.GRAY +"Cost: "+ ChatFormatting.BLUE + this.getDefaultCost()));
        text.add(new TextComponent("" + ChatFormatting.GRAY +"Damage: "+ ChatFormatting.BLUE + "+"+10 +" to Attack Damage"));
        text.add(new TextComponent("" + ChatFormatting.GRAY +"Cooldown: "+ ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(cooldown)));
        text.add(new TextComponent(" "));
        text.add(new TextComponent("" + ChatFormatting.GRAY + "The Power Sword gains a Red Aura dealing an additional 10 damage per hit. Making certain Sword Related attacks stronger while active."));
        return text;
    }

    public float getDamage(LivingEntity player)
    {
        // Reads the current melee damage from EntityHelper and narrows it to float, the type
        // setAbility takes for damage.
        return (float) EntityHelper.getMeleeDamage(player);
    }

    public double getRange(LivingEntity player)
    {
        // Returns the value of the ForgeMod.ATTACK_RANGE attribute via m_21133_; onActivate
        // narrows it to float.
        return player.m_21133_(ForgeMod.ATTACK_RANGE.get());
    }

    public void onActivate(Player player, Map<Integer, Boolean> keys)
    {
        // Only POWER_SWORD_MM starts the ability; any other item falls through to the message
        // branch.
        if(player.m_21205_().m_41720_() == PowerRangerItems.POWER_SWORD_MM.get())
        {
            // With Short.MAX_VALUE as the duration, the ability keeps running until it is reset,
            // for example by the item check in update or by resetTicks. Damage and range are
            // sampled once, at activation.
            LegendsAbilities.setAbility(player, this, Short.MAX_VALUE, getDefaultCost(), getDamage(player), cooldown, (float) getRange(player));
        }
        else
        {
            // The refusal message is sent only when f_46443_ is true on the player's level.
            if(player.f_19853_.f_46443_)
                player.m_5661_(new TextComponent("Must have Power Sword equipped to perform task.").m_130940_(ChatFormatting.RED).m_130940_(ChatFormatting.ITALIC), false);
        }
    }

    @Override
    public SoundEvent getCastSound(LivingEntity entity) {
        return PowerRangerSounds.CHARGED_SWORD;
    }

    public boolean isDrainingAttribute(LivingEntity entity)
    {
        // True when the capability's attack time is nonzero. For an entity without
        // LegendsPlayerProvider.CAPABILITY, orElseThrow makes this throw rather than return false.
        return (entity.getCapability(LegendsPlayerProvider.CAPABILITY).map(ILegendsPlayer::getAttackTime).orElseThrow() != 0);
    }
    @Override
    @SubscribeEvent
    public void update(LivingEvent.LivingUpdateEvent event) {

        // The base update runs before the checks below, on every living entity's update event.
        super.update(event);

        // Check if the ability is active
        if (isActive(event.getEntityLiving())) {
            // isActive is checked for any living entity, but only players receive the modifier.
            if (event.getEntityLiving() instanceof Player) {

                // Get attribute
                AttributeInstance strengthAttribute = event.getEntityLiving().m_21051_(Attributes.f_22281_);

                // If strength attribute exists and is not already modified, increase it
                if (strengthAttribute != null && strengthAttribute.m_22111_(STRENGTH_MODIFIER_UUID) == null) {
                    // The UUID check above means the 10-point ADDITION modifier is added once, not
                    // again on every update while active. Nothing in update removes it; resetTicks
                    // does, through resetStrengthModifier.
                    strengthAttribute.m_22118_(new AttributeModifier(STRENGTH_MODIFIER_UUID, "sonic_punch_strength_modifier", 10, AttributeModifier.Operation.ADDITION));
                }
            }
        }

        // Cancel path: if the sword leaves that slot while the ability is active, setAbility is
        // called again with zero cost, damage and range and a cooldown of 20. Taking away the +10
        // modifier is left to resetTicks.
        if (event.getEntity() instanceof Player) {
            // Get the player
            Player player = (Player) event.getEntity();

            // Check if the ability is active and the player hasn't equipped the Power Sword
            if(isActive(player) && player.m_21205_().m_41720_() != PowerRangerItems.POWER_SWORD_MM.get()) {
                // Remove currently active ability
                LegendsAbilities.setAbility(player, this, Short.MAX_VALUE, 0, 0F, 20, 0F);
            }
        }


    }
    @Override
    public void resetTicks(LivingEntity entity, boolean playSounds) {
        super.resetTicks(entity, playSounds);
        // The +10 bonus lasts only while the toggle is on.
        resetStrengthModifier(entity);
    }

    /**
     * Static, so it can be called without an instance. It does nothing when the attribute is
     * missing or the modifier is absent, so calling it twice is harmless.
     */
    public static void resetStrengthModifier(LivingEntity livingEntity) {
        // Get attribute
        AttributeInstance strengthAttribute = livingEntity.m_21051_(Attributes.f_22281_);

        // If strength attribute exists and is already modified, remove it
        if (strengthAttribute != null && strengthAttribute.m_22111_(STRENGTH_MODIFIER_UUID) != null) {
            strengthAttribute.m_22120_(STRENGTH_MODIFIER_UUID);
        }
    }

    @Override
    public void onPlayerAttack(AttackEntityEvent event) {
        super.onPlayerAttack(event);
        // The base attack handling runs on every attack; the reset roll happens only while this
        // ability is active and the target is a LivingEntity.
        if(isActive(event.getPlayer()))
        {
            if(event.getTarget() instanceof LivingEntity) {

                LivingEntity finalTarget= (LivingEntity) event.getTarget();
                if(finalTarget.f_19853_.f_46441_.nextInt(10)==0){
                    // 1 in 10 chance to reset the target's abilities
                    LegendsAbilities.resetAbilities(finalTarget);
                }
            }
        }
    }
}
