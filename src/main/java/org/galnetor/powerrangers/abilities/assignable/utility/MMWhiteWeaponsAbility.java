/*
 * Gives the player the Saba sword item when the ability activates, unless a matching
 * SabaSwordEntity is still near them, and builds the ability's Book of Legends text. onActivate
 * first searches a box around the player for such entities and stops with a message if any are
 * found. Otherwise it registers the ability with LegendsAbilities.setAbility and continues only
 * when player.f_19853_.f_46443_ is false. If neither inventory list holds a sword, it adds one to
 * the slot from m_36062_.
 */
package org.galnetor.powerrangers.abilities.assignable.utility;

import com.google.common.collect.Iterables;
import com.tihyo.legends.abilities.AbilityCategory;
import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.abilities.assignable.AbilityType;
import com.tihyo.legends.abilities.assignable.LegendsAssignableAbility;
import com.tihyo.legends.client.gui.bookoflegends.BookOfLegends;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;

import org.galnetor.powerrangers.entity.mobs.SabaSwordEntity;
import org.galnetor.powerrangers.items.PowerRangerItems;

public class MMWhiteWeaponsAbility extends LegendsAssignableAbility{
    private float damage = 0f;
    private int cooldown = 20;
    public MMWhiteWeaponsAbility(String name, MobEffectCategory mobEffectCategory, AbilityCategory type, AbilityType ability_type)
    {
        super(name, mobEffectCategory, type, ability_type, 0);
    }

    public List<Component> getDescription() {
        List<Component> list = new ArrayList<>();

        list.add(new TextComponent(ChatFormatting.GRAY+ this.m_19482_().getString()));
        list.add(new TextComponent(ChatFormatting.GRAY+"Category: "+ChatFormatting.BLUE+this.getCategoryType().toString()));
        list.add(new TextComponent(ChatFormatting.GRAY+"Type: "+ChatFormatting.BLUE+this.getType().toString()));
        list.add(new TextComponent(ChatFormatting.GRAY+"Cost: "+ChatFormatting.BLUE+this.getDefaultCost()));//Cost to use
        list.add(new TextComponent(ChatFormatting.GRAY+"Cooldown: "+ChatFormatting.BLUE+ BookOfLegends.getTimeConverstion(this.cooldown)));//Cooldown
        list.add(new TextComponent(" "));
        list.add(new TextComponent(ChatFormatting.GRAY+ "Equip Saba. §9Right-Click§7 with the Dragon Dagger to summon a Energy Orb and §9Shift + Right-Click§7 to Dagger Counter."));//Description

        return list;
    }

    @Override
    public void onActivate(Player player, Map<Integer, Boolean> abilityKeyBinds) {
        // The search box starts from m_142538_() and is passed through m_82400_ with 50; the
        // filter keeps only entities for which both m_21824_() and m_21830_(player) hold.
        AABB AABB = (new AABB(player.m_142538_())).m_82400_(50);
        List<SabaSwordEntity> entityList = player.f_19853_.m_6443_(SabaSwordEntity.class, AABB, entity -> {
            return entity.m_21824_() && entity.m_21830_(player);
        });
        // This check comes before setAbility and the f_46443_ test, so while such an entity is
        // present, setAbility is not called and no item is given.
        if(!entityList.isEmpty()){
            // Only a ServerPlayer receives the red italic message; any other player returns
            // without one.
            if(player instanceof ServerPlayer) {
                ServerPlayer serverPlayer = (ServerPlayer)player;
                serverPlayer.m_6352_(new TextComponent("Wait for Saba to Come Back").m_130944_(ChatFormatting.RED, ChatFormatting.ITALIC), serverPlayer.m_142081_());
            }
            return;
        }
        LegendsAbilities.setAbility(player, this, 40, this.getDefaultCost(), this.damage, this.cooldown, 0);
        if(player.f_19853_.f_46443_){return;}
        boolean has = false;
        int slot = 0;
        // This is the same scan as in the other abilities: any SABA_SWORD stack in either list,
        // however many, leaves has true and nothing is added.
        for(ItemStack i: Iterables.concat(player.m_150109_().f_35974_, player.m_150109_().f_35976_)){
            if(i.m_41720_().equals(PowerRangerItems.SABA_SWORD.get())){
                has = true;
            }
        }
        if(!has){
            slot = player.m_150109_().m_36062_();
            // A slot of -1 is read as a full inventory, so the player gets a notice and no sword,
            // after setAbility has already run.
            if(slot==-1){
                player.m_5661_(new TextComponent("Need more inventory space.").m_130940_(ChatFormatting.RED).m_130940_(ChatFormatting.ITALIC), false);
                return;
            }
            player.m_150109_().m_36040_(slot, new ItemStack(PowerRangerItems.SABA_SWORD.get()));
        }
    }
}
