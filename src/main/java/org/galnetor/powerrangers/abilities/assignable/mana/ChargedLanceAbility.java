/*
 * Implements a toggle ability tied to holding the Power Lance, either the single lance or a pair
 * of split lances. Activation passes setAbility a duration of 32767, the default cost, the
 * caster's melee damage and attack range, and a cooldown of 20. While the ability is active, each
 * living update makes sure a +10 additive modifier is on the player's attribute. When neither
 * allowed grip is held any more, the update re-sends the ability with zeroed values. resetTicks
 * removes the modifier. The modifier UUID matches ChargedAxeAbility's, so the two abilities share
 * one bonus.
 */
package org.galnetor.powerrangers.abilities.assignable.mana;

import com.tihyo.legends.abilities.AbilityCategory;
import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.abilities.assignable.AbilityType;
import com.tihyo.legends.abilities.assignable.LegendsAssignableAbility;
import com.tihyo.legends.client.gui.bookoflegends.BookOfLegends;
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

public class ChargedLanceAbility extends LegendsAssignableAbility {

    /**
     * Same UUID string as ChargedAxeAbility, so the two +10 modifiers count as one. If both
     * abilities are active, only one bonus is applied, and resetting either ability removes it for
     * both.
     */
    private static final UUID STRENGTH_MODIFIER_UUID = UUID.fromString("a08f3671-7378-412f-ba49-68bcc0fcd831");

    /**
     * Passed to setAbility on activation and shown in the description. The deactivation path in
     * update passes its own literal 20.
     */
    private int cooldown = 20;

    public ChargedLanceAbility(String name, MobEffectCategory category, AbilityCategory categoryType, AbilityType type) {
        super(name, category, categoryType, type, 10);
    }

    @Override
    public List<Component> getDescription() {
        List<Component> list = new ArrayList<>();
        list.add(new TextComponent((ChatFormatting.GRAY)+m_19482_().getString()));
        list.add(new TextComponent(ChatFormatting.GRAY+"Category: "+ChatFormatting.BLUE+getCategoryType().toString()));
        list.add(new TextComponent(ChatFormatting.GRAY+"Type: "+ChatFormatting.BLUE+getType().toString()));
        list.add(new TextComponent(ChatFormatting.GRAY+"Cost: "+ChatFormatting.BLUE+ this.getDefaultCost()));
        list.add(new TextComponent(ChatFormatting.GRAY+"Damage: "+ChatFormatting.BLUE+ "+10 to Attack Damage"));
        list.add(new TextComponent(ChatFormatting.GRAY+"Cooldown: "+ChatFormatting.BLUE+ BookOfLegends.getTimeConverstion(this.cooldown)));
        list.add(new TextComponent(" "));
        list.add(new TextComponent(ChatFormatting.GRAY+"The Power Lance gains a Blue Aura dealing an additional 10 damage per hit. Making certain Lance Related attacks stronger while active."));

        return list;
    }

    @Override
    public float getDamage(LivingEntity caster) {
        // Computed fresh on each call. onActivate reads it once and passes the result to
        // setAbility.
        return (float)EntityHelper.getMeleeDamage(caster);
    }

    @Override
    public double getRange(LivingEntity target) {
        // Reads the target's current attack-range attribute value each time it is called.
        return target.m_21133_(ForgeMod.ATTACK_RANGE.get());
    }

    @Override
    public void onActivate(Player player, Map<Integer, Boolean> slotMap) {
        // Either grip is accepted. The full lance in the first checked slot is enough by itself. A
        // split lance needs a split lance in the second slot as well. For example, a split lance
        // with an empty second slot fails and falls through to the message.
        if (player.m_21205_().m_41720_() == PowerRangerItems.POWER_LANCE_MM.get() || (player.m_21205_().m_41720_() == PowerRangerItems.POWER_LANCE_SPLIT_MM.get() && player.m_21206_().m_41720_() == PowerRangerItems.POWER_LANCE_SPLIT_MM.get())) {
            LegendsAbilities.setAbility(player, this, 32767, this.getDefaultCost(), this.getDamage(player), this.cooldown, (float)this.getRange(player));
        } else if (player.f_19853_.f_46443_) {
            player.m_5661_(new TextComponent("Must have Power Lance equipped to perform task.").m_130940_(ChatFormatting.RED).m_130940_(ChatFormatting.ITALIC), 
                    false);
        }
    }

    @Override
    public SoundEvent getCastSound(LivingEntity caster) {
        return PowerRangerSounds.CHARGED_SWORD;
    }

    @Override
    public boolean isDrainingAttribute(LivingEntity target) {
        // Returns true whenever the capability's attack time is not 0. The capability must be
        // present, because orElseThrow gives no fallback value.
        return target.getCapability(LegendsPlayerProvider.CAPABILITY).map(cap -> cap.getAttackTime()).orElseThrow() != 0f;
    }

    @Override
    @SubscribeEvent
    public void update(LivingEvent.LivingUpdateEvent event) {
        super.update(event);

        if (this.isActive(event.getEntityLiving())) {
            if (event.getEntityLiving() instanceof Player player) {

                AttributeInstance attributeinstance = event.getEntityLiving().m_21051_(Attributes.f_22281_);

                // The presence check keeps a second modifier from being added on every tick.
                // Nothing in update removes it; resetTicks does.
                if (attributeinstance != null && attributeinstance.m_22111_(STRENGTH_MODIFIER_UUID) == null) {
                    // ADDITION adds a flat 10 to the attribute, so a value of 9 becomes 19. The
                    // modifier is added only for players, though isActive is checked for any
                    // living entity.
                    attributeinstance.m_22118_(new AttributeModifier(STRENGTH_MODIFIER_UUID, "sonic_punch_strength_modifier", 10d, AttributeModifier.Operation.ADDITION));
                }
            }
        }

        // End the ability once neither the lance nor both split lances are held
        if (event.getEntity() instanceof Player player1) {
            if (this.isActive(player1)) {
                // This is the negation of the activation test. The ability stays active if the
                // first slot holds the full lance, or both slots hold split lances. Trace: a split
                // lance first and a full lance second gives true && (false || true), so the
                // ability is ended.
                if (player1.m_21205_().m_41720_() != PowerRangerItems.POWER_LANCE_MM.get()
                        && (player1.m_21205_().m_41720_() != PowerRangerItems.POWER_LANCE_SPLIT_MM.get()
                        || player1.m_21206_().m_41720_() != PowerRangerItems.POWER_LANCE_SPLIT_MM.get())) {
                    // Sends cost 0, damage 0, cooldown 20 and range 0 in place of the activation
                    // values. The check runs every update, so it fires on the first tick the grip
                    // is lost.
                    LegendsAbilities.setAbility(player1, this, 32767, 0, 0f, 20, 0f);
                }
            }
        }
    }

    @Override
    public void resetTicks(LivingEntity entity, boolean playSounds) {
        // The parent reset runs first, then the shared-UUID modifier is stripped.
        super.resetTicks(entity, playSounds);
        // The +10 bonus lasts only while the toggle is on.
        resetStrengthModifier(entity);
    }

    /**
     * Removes the modifier only when it is present, and skips entities without the attribute, so
     * calling it while the ability is inactive does nothing.
     */
    public static void resetStrengthModifier(LivingEntity target) {
        AttributeInstance attributeinstance = target.m_21051_(Attributes.f_22281_);

        if (attributeinstance != null && attributeinstance.m_22111_(STRENGTH_MODIFIER_UUID) != null) {
            attributeinstance.m_22120_(STRENGTH_MODIFIER_UUID);
        }
    }

    @Override
    public void onPlayerAttack(AttackEntityEvent event) {
        super.onPlayerAttack(event);
        if (this.isActive(event.getPlayer()) && event.getTarget() instanceof LivingEntity target) {
            // nextInt(10) == 0 matches one value out of ten, so about one hit in ten clears the
            // target's abilities. Only hits on living entities are counted.
            if (target.f_19853_.f_46441_.nextInt(10) == 0) {
                LegendsAbilities.resetAbilities(target);
            }
        }
    }
}
