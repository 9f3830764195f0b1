/*
 * Moves the player forward along its look direction. onActivate starts a run with a 1200 cooldown,
 * steps a point out from the player and places the player at the last point that passed the block
 * check.
 */
package org.galnetor.powerrangers.abilities.assignable.utility;

import com.tihyo.legends.abilities.AbilityCategory;
import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.abilities.assignable.AbilityType;
import com.tihyo.legends.abilities.assignable.LegendsAssignableAbility;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class TeleportationAbility extends LegendsAssignableAbility {
	
    public TeleportationAbility(String name, MobEffectCategory category, AbilityCategory type, AbilityType executionType) {
        super(name, category, type, executionType, 50);
    }

    
    @Override
    public void onActivate(Player player, Map<Integer, Boolean> keys) {
    	// By integer division, Integer.MAX_VALUE/65536 is 32767.
    	LegendsAbilities.setAbility(player, this, Integer.MAX_VALUE/65536, getDefaultCost(), 0, 1200, 0);
        double x = player.m_20182_().f_82479_;
        double y = player.m_20182_().f_82480_;
        double z = player.m_20182_().f_82481_;
        Vec3 teleport = player.m_20154_().m_82541_();
        double reach = 0;
        // Step along the look direction until a solid block is hit or 32 blocks are covered
        while(true) {
            if(!player.f_19853_.m_8055_(new BlockPos(x, y, z)).m_60767_().m_76334_()) {
                // Each step is 0.5 longer than the last, and y also climbs 0.5 per step. Looking
                // straight along z, the point is at z 27.5 after ten steps and z 33 after eleven,
                // where the 32 limit stops it.
                reach+=0.5;
                x+= teleport.m_7096_() *reach;
                y+= teleport.m_7098_() *reach+0.5;
                z+= teleport.m_7094_() *reach;
                if (player.m_20182_().m_82554_(new Vec3(x, y, z)) >= 32)
                    break;
            } else {
                // Only the latest step is undone, so the player lands short of the block. If reach
                // is 0, the start point itself failed the check and the position is unchanged.
                if (reach > 0) {
                    x-= teleport.m_7096_() *reach;
                    y-= teleport.m_7098_() *reach+0.5;
                    z-= teleport.m_7094_() *reach;
                }
                break;
            }
        }
        player.m_6021_(x, y, z);
    }
}
