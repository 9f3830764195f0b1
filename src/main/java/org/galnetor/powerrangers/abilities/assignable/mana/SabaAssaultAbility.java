/*
 * Lets a player who carries the Saba sword launch it as a one-shot ability. onActivate checks the
 * sword with SabaSwordItem.hasItem and registers the ability through LegendsAbilities.setAbility
 * with a 20-tick duration and a 320-tick cooldown. update runs on every living-entity tick and,
 * while the ability is active, calls spawnSabaSwordEntity at current tick 3. That method checks
 * for the sword again, fires a SabaSwordEntity from in front of the player, and takes one sword
 * out of the player's inventory.
 */
package org.galnetor.powerrangers.abilities.assignable.mana;

import com.tihyo.legends.abilities.AbilityCategory;
import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.abilities.assignable.AbilityType;
import com.tihyo.legends.abilities.assignable.LegendsAssignableAbility;
import com.tihyo.legends.client.gui.bookoflegends.BookOfLegends;
import com.tihyo.legends.sounds.LegendsSounds;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.galnetor.powerrangers.entity.PowerRangerEntities;
import org.galnetor.powerrangers.entity.mobs.SabaSwordEntity;
import org.galnetor.powerrangers.items.PowerRangerItems;
import org.galnetor.powerrangers.items.mighty_morphin.SabaSwordItem;

public class SabaAssaultAbility extends LegendsAssignableAbility {
    /**
     * Length of the active window passed to setAbility; spawnSabaSwordEntity fires at tick 3 of
     * it.
     */
    private int duration = 20;
    /**
     * Computed from duration when the object is built, so 20 + 300 = 320; changing duration also
     * shifts the cooldown and the time shown in the description.
     */
    private int cooldown = duration + 300;

    public SabaAssaultAbility(String name, MobEffectCategory category, AbilityCategory categoryType, AbilityType type, int cost) {
        super(name, category, categoryType, type, cost);
    }
    
    @Override
    public List<Component> getDescription() {
        List<Component> components = new ArrayList<>();
        components.add(new TextComponent(ChatFormatting.GRAY + m_19482_().getString()));
        components.add(new TextComponent(ChatFormatting.GRAY + "Category: " + ChatFormatting.BLUE + getCategoryType().toString()));
        components.add(new TextComponent(ChatFormatting.GRAY + "Type: " + ChatFormatting.BLUE + getType().toString()));
        components.add(new TextComponent(ChatFormatting.GRAY + "Cost: " + ChatFormatting.BLUE + this.getDefaultCost()));
        // The displayed cooldown is the same field passed to setAbility, so text and behaviour
        // stay in step.
        components.add(new TextComponent(ChatFormatting.GRAY + "Cooldown: " + ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(this.cooldown)));
        components.add(new TextComponent(" "));
        components.add(new TextComponent(ChatFormatting.GRAY + "Send out your Saba Sword in a stationary position, as it shoots out white blast towards enemies."));
        return components;
    }

    @Override
    public SoundEvent getCastSound(LivingEntity entity) {
        return LegendsSounds.SWING;
    }

    @Override
    public void onActivate(Player player, Map<Integer, Boolean> keysPressed) {
        // The sword is checked here and again at spawn time, because the player can drop or move
        // it during the three ticks in between.
        if(SabaSwordItem.hasItem(player))
        {
            // Arguments follow the order duration, cost, 0, cooldown, 0; the super.update call in
            // update then drives getCurrentTick and isActive for this window.
            LegendsAbilities.setAbility(player, this, duration, this.getDefaultCost(), 0, cooldown, 0);

            player.m_6674_(InteractionHand.MAIN_HAND);
        }
        else if(player.f_19853_.f_46443_)
        {
            player.m_5661_(new TextComponent("Must have Saba equipped to perform task.").m_130940_(ChatFormatting.RED).m_130940_(ChatFormatting.ITALIC), false);
        }        
    }

    /**
     * Called only from update, once the active window reaches tick 3.
     */
    private void spawnSabaSwordEntity(Level world, Player player)
    {
        // If the sword has gone since activation, no entity is spawned and only the warning path
        // runs.
        if(SabaSwordItem.hasItem(player))
                {
                    SabaSwordEntity sababolt = new SabaSwordEntity(PowerRangerEntities.SABA_SWORD.get(), player.m_183503_(), player.m_142081_());
                    Vec3 vec3d = player.m_20299_(2);
                    // Lowers the start point from the m_20299_(2) position by a quarter of
                    // m_20206_(); a value of 1.8 moves it down by 0.45.
                    double handY = vec3d.f_82480_ - player.m_20206_() * 0.25;
                    sababolt.m_6034_(vec3d.f_82479_, handY, vec3d.f_82481_);
                    // Launches along the player's m_146909_ and m_146908_ angles with speed 3.0
                    // and no spread; m_146922_ then aligns the entity with the same yaw.
                    sababolt.shootFromRotation(player, player.m_146909_(), player.m_146908_(), 0, 3.0F, 0);
                    sababolt.m_146922_(player.m_146908_());
                    world.m_7967_(sababolt);

                    //remove saba from their inventory
                    int indexOff = player.m_150109_().m_36030_(PowerRangerItems.SABA_SWORD.get().m_7968_());
                    // A negative index means the lookup found no matching slot, so the offhand and
                    // then a manual scan are tried in turn.
                    if(indexOff >= 0)
                    {
                        player.m_150109_().m_7407_(indexOff, 1);
                    }
                    else
                    {
                        // An offhand sword is removed whole by replacing the stack, not by
                        // shrinking it by one.
                        if(player.m_21206_().m_150930_(PowerRangerItems.SABA_SWORD.get()))
                        {
                            player.m_21008_(InteractionHand.OFF_HAND, ItemStack.f_41583_);
                        }
                        else
                        {
                            // Last resort: walks the f_35974_ list and compares stacks with
                            // ItemStack.m_41746_.
                            for(int inv = 0; inv < player.m_150109_().f_35974_.size(); inv++)
                            {
                                ItemStack stack = player.m_150109_().f_35974_.get(inv);
                                if(ItemStack.m_41746_(stack, PowerRangerItems.SABA_SWORD.get().m_7968_()))
                                {
                                    player.m_150109_().m_7407_(inv, 1);
                                    // Stops after the first match so that only one sword is taken.
                                    break;
                                }
                            }
                        }
                    }
                }
                else if(player.f_19853_.f_46443_)
                {
                    player.m_5661_(new TextComponent("Must have Saba equipped to perform task.").m_130940_(ChatFormatting.RED).m_130940_(ChatFormatting.ITALIC), false);
                }
    }

    @Override
    @SubscribeEvent
    public void update(LivingEvent.LivingUpdateEvent event) {
        // super.update runs first so the ability's tick state is current before getCurrentTick is
        // read.
        super.update(event);
        LivingEntity entity = event.getEntityLiving();
        if(entity instanceof Player player)
        {
            Level worldIn = player.m_20193_();
            if(isActive(player))
            {
                switch(getCurrentTick(player))
                {
                    // Only tick 3 does anything; every other tick of the 20-tick window falls
                    // through to the empty default.
                    case 3:
                    spawnSabaSwordEntity(worldIn, player);
                    break;
                    default:
                    break;
                }
            }
        }
    }
}
