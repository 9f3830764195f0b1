/*
 * Implements a timed lance-spin ability. Activation only proceeds when the player holds
 * POWER_LANCE_MM; it then registers the ability through LegendsAbilities.setAbility and starts the
 * spin animation. From there, the per-tick update drives the sounds and a burst of area damage,
 * keyed off getCurrentTick. On the client, two render methods read the same tick counter to draw
 * lightning bolts during the wind-up and a growing aura afterwards, one in the world layer and one
 * in first person. Both render paths share the static renderLightningStrikes helper, and no
 * per-player timing state is kept here.
 */
package org.galnetor.powerrangers.abilities.assignable.ultimate;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Quaternion;
import com.mojang.math.Vector3f;
import com.tihyo.legends.abilities.AbilityCategory;
import com.tihyo.legends.abilities.IRestictiveAbility;
import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.abilities.assignable.AbilityType;
import com.tihyo.legends.abilities.assignable.LegendsAssignableAbility;
import com.tihyo.legends.client.animation.AnimationHelper;
import com.tihyo.legends.client.events.RenderLayerEvent;
import com.tihyo.legends.client.gui.bookoflegends.BookOfLegends;
import com.tihyo.legends.core.LegendsDamageSource;
import com.tihyo.legends.sounds.LegendsSounds;
import com.tihyo.legends.utils.DamageHelper;
import com.tihyo.legends.utils.client.LegendsClientUtil;
import com.tihyo.legends.utils.client.LegendsRenderTypes;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.galnetor.powerrangers.client.animations.PowerRangersAnimations;
import org.galnetor.powerrangers.items.PowerRangerItems;
import org.galnetor.powerrangers.items.mighty_morphin.PowerLanceMMItem;

public class TriceratopsStormAbility extends LegendsAssignableAbility implements IRestictiveAbility {
    /**
     * Length of the active phase in ticks; with the default 40, the damage window at ticks 20 to
     * 28 and the world-layer aura up to tick 39 both fall inside it.
     */
    public int duration = 40;
    private final float damage = 80.0f;
    /**
     * Computed once from the initial duration when the instance is built, so it is 40 + 1200 =
     * 1240; later writes to the public duration field do not change it. It is passed whole to
     * setAbility, while the description subtracts duration again to show 1200.
     */
    private final int cooldown = duration + 1200;
    private final float range = 10.0f;

    /**
     * Builds the tooltip lines in a fixed order: name, category, type, cost, damage, duration,
     * cooldown, range, a spacer, then the flavour text. The values come from the same fields
     * onActivate hands to setAbility, so the page matches what is registered.
     */
    public List<Component> getDescription() {
        List<Component> list = new ArrayList<>();
        //name
        list.add(new TextComponent(ChatFormatting.GRAY + this.m_19482_().getString()));
        //cat type
        list.add(new TextComponent(ChatFormatting.GRAY + "Category: " + ChatFormatting.BLUE + this.getCategoryType().toString()));
        //type
        list.add(new TextComponent(ChatFormatting.GRAY + "Type: " + ChatFormatting.BLUE + this.getType().toString()));
        //cost
        list.add(new TextComponent(ChatFormatting.GRAY + "Cost: " + ChatFormatting.BLUE + this.getDefaultCost()));
        //damage
        list.add(new TextComponent(ChatFormatting.GRAY + "Damage: " + ChatFormatting.BLUE + this.damage));
        //duration
        list.add(new TextComponent(ChatFormatting.GRAY + "Duration: " + ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(this.duration)));
        //cooldown
        list.add(new TextComponent(ChatFormatting.GRAY + "Cooldown: " + ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(this.cooldown - this.duration)));
        //range
        list.add(new TextComponent(ChatFormatting.GRAY + "Range: " + ChatFormatting.BLUE + this.range));
        // Spacer line separating the stats from the flavour text.
        list.add(new TextComponent(" "));
        //description
        list.add(new TextComponent(ChatFormatting.GRAY + "Spin your Lance creating a large shockwave."));
        return list;
    }

    /**
     * Only the first-person hand render gets an explicit listener here; renderArmorLayerPost is an
     * override and is not registered. The dist check keeps the client-only RenderHandEvent
     * listener off a dedicated server.
     */
    public TriceratopsStormAbility(String name, MobEffectCategory category, AbilityCategory type, AbilityType IAbilityType) {
        super(name, category, type, IAbilityType, 0);
        if (FMLEnvironment.dist == Dist.CLIENT){
            MinecraftForge.EVENT_BUS.addListener(this::renderPlayerHand);
        }
    }
    /**
     * The player counts as restricted for exactly as long as isActive reports true.
     */
    @Override
    public boolean getRestrictiveState(LivingEntity player) {
        return isActive(player);
    }

    /**
     * setAbility, the animation and spinActive run only when the item from m_21205_ is the Power
     * Lance. Otherwise the only effect is a red italic chat message, sent only when the player is
     * a ServerPlayer.
     */
    public void onActivate(Player playerEntity, Map<Integer, Boolean> keybinds) {

        if (playerEntity.m_21205_().m_41720_() == PowerRangerItems.POWER_LANCE_MM.get()){
            LegendsAbilities.setAbility(playerEntity, this, duration,
                    this.getDefaultCost(),
                    this.damage,
                    this.cooldown,
                    range);
            //play animation
            AnimationHelper.playAnimation(playerEntity, PowerRangersAnimations.LANCE_SPIN_ULT);
            //spin lance
            ItemStack itemStack = playerEntity.m_21205_();

            ((PowerLanceMMItem)itemStack.m_41720_()).spinActive(playerEntity);
        }else{
            if (playerEntity instanceof ServerPlayer serverPlayerEntity) {
                serverPlayerEntity.m_6352_(new TextComponent("Must have weapon equipped to perform task.").m_130944_(new ChatFormatting[]{ChatFormatting.RED, ChatFormatting.ITALIC}), serverPlayerEntity.m_142081_());
            }
        }
    }
    /**
     * Runs for every living entity each tick but acts only for active players. By getCurrentTick,
     * swing sounds play at 0, 5, 10 and 15, the shockwave sounds play at exactly 20, and then a
     * damage pass runs on each tick from 20 to 28.
     */
    @Override
    public void update(LivingEvent.LivingUpdateEvent event) {
        super.update(event);
        if (event.getEntityLiving() instanceof Player player) {
            if (this.isActive(player)) {

                // The modulo 5 check with the < 20 bound fires on ticks 0, 5, 10 and 15, so tick
                // 20 gets only the shockwave sounds below.
                if (getCurrentTick(player) % 5 == 0 && getCurrentTick(player) < 20) {
                    LegendsSounds.playSoundAtEntity(player, LegendsSounds.SWING, 1.0f, 1.0f);
                    LegendsSounds.playSoundAtEntity(player, SoundEvents.f_12089_, 0.5f, 1.0f);
                }
                if (getCurrentTick(player) == 20) {
                    LegendsSounds.playSoundAtEntity(player, LegendsSounds.SHOCKWAVE, 1.0f, 1.0f);
                    LegendsSounds.playSoundAtEntity(player, LegendsSounds.ELECTRIC_IMPACT, 1.0f, 1.0f);
                }
                // The bounds > 19 and < 29 cover ticks 20 to 28, nine in all. Each tick rescans
                // the area, so a target that stays in range can be hit on each of those ticks if
                // m_6469_ accepts the damage.
                if (getCurrentTick(event.getEntityLiving()) > 19 && getCurrentTick(event.getEntityLiving()) < 29) {
                    AABB axisAlignedBB = player.m_142469_().m_82400_((double) this.range);
                    for (LivingEntity livingEntity : player.f_19853_.m_45976_(LivingEntity.class, axisAlignedBB)) {
                        // Skips the caster, anything m_7307_ reports for the player, and armor
                        // stands for which m_31677_ is true; other armor stands are still hit.
                        if (livingEntity != player && !player.m_7307_(livingEntity) && (!(livingEntity instanceof ArmorStand) || !((ArmorStand) livingEntity).m_31677_())) {
                            if (player.canHit(livingEntity, (double) this.range)) {
                                // The electrocuted sound, effect and knockback follow only when
                                // m_6469_ returns true, so a rejected hit produces nothing else.
                                // The 40 passed to causeShockDamage is separate from the 80 damage
                                // amount.
                                if (livingEntity.m_6469_(LegendsDamageSource.causeShockDamage(livingEntity, player, 40, false, true), this.damage)) {
                                    LegendsSounds.playSoundAtEntity(player, LegendsSounds.ELECTROCUTED, 1.0f, 1.0f);
                                    // addEffect and knockback run only when the target level's
                                    // f_46443_ is false.
                                    if (!livingEntity.f_19853_.f_46443_) {
                                        LegendsAbilities.addEffect(livingEntity, MobEffects.f_19597_, 40, 10);
                                        DamageHelper.knockback(livingEntity, player, 5.0f);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * World-layer visual for any active player rendered as an AbstractClientPlayer. From tick 1 to
     * 20 it draws six blue bolts of length 20 and thickness 0.3 with alpha from getAlpha at the
     * partial tick. From 21 to 39 it draws a blue aura box whose size grows with the tick.
     */
    @OnlyIn(Dist.CLIENT)
    @Override
    public void renderArmorLayerPost(RenderLayerEvent.Armor.Post event) {
        super.renderArmorLayerPost(event);
        if (this.isActive(event.getLivingEntity()) && getCurrentTick(event.getLivingEntity()) >= 1 && getCurrentTick(event.getLivingEntity()) < 40 && event.getLivingEntity() instanceof AbstractClientPlayer clientPlayer) {
            float alpha = getAlpha(clientPlayer, event.getPartialTicks());
            event.getPoseStack().m_85836_();
            if(getCurrentTick(clientPlayer) <= 20){
                TriceratopsStormAbility.renderLightningStrikes(event.getPoseStack(), event.getMultiBufferSource(), clientPlayer, event.getPackedLight(), 20, 0.3f, 6, Color.BLUE, alpha, clientPlayer);
            }else{
                AABB aabb = new AABB(0, -0.25, 0,0, -0.25, -0.25);
                // Scale is getCurrentTick * 0.1 passed to m_14036_ with bounds 1 and 60. At tick
                // 25 the product is 2.5, and across the 21 to 39 window it stays between 2.1 and
                // 3.9, inside both bounds.
                float scale = Mth.m_14036_(getCurrentTick(event.getLivingEntity()) * 0.1F, 1, 60);
                aabb = aabb.m_82400_(scale);
                LegendsClientUtil.renderAura(event.getPoseStack(), event.getMultiBufferSource().m_6299_(LegendsRenderTypes.LASER), aabb, scale, Color.BLUE, true, event.getPackedLight(), event.getLivingEntity().f_19797_);
            }
            event.getPoseStack().m_85849_();
        }
    }

    /**
     * First-person version of the same visual for the player from Minecraft.m_91087_().f_91074_.
     * There is no tick 1 or 39 bound here: lightning shows up to tick 20 and the aura from 21
     * until isActive turns false.
     */
    @OnlyIn(Dist.CLIENT)
    public void renderPlayerHand(RenderHandEvent event) {
        if (this.isActive(Minecraft.m_91087_().f_91074_)) {
            Player clientPlayer = Minecraft.m_91087_().f_91074_;
            float alpha = getAlpha(clientPlayer, event.getPartialTicks());
            event.getPoseStack().m_85836_();

            if(getCurrentTick(clientPlayer) <= 20){
                TriceratopsStormAbility.renderLightningStrikes(event.getPoseStack(), event.getMultiBufferSource(), clientPlayer, event.getPackedLight(), 20, 0.3f, 6, Color.BLUE, alpha, clientPlayer);
            }else{

                AABB aabb = new AABB(0, -0.25, 0,0, -0.25, -0.25);
                float scale = Mth.m_14036_(getCurrentTick(clientPlayer) * 0.1F, 1, 60);
                aabb = aabb.m_82400_(scale);
                LegendsClientUtil.renderAura(event.getPoseStack(), event.getMultiBufferSource().m_6299_(LegendsRenderTypes.LASER), aabb, scale, Color.BLUE, true, event.getPackedLight(), clientPlayer.f_19797_);
            }

            event.getPoseStack().m_85849_();
        }
    }
    /**
     * Draws amount bolts, each at an independent random spot; an entity that is not an
     * AbstractClientPlayer gets nothing. Each bolt's transforms are pushed and popped inside the
     * loop, so offsets never carry from one bolt to the next.
     */
    @OnlyIn(Dist.CLIENT)
    public static void renderLightningStrikes(PoseStack poseStack, MultiBufferSource buffer, Entity entity, int packedLight, double length, float thickness, int amount, Color color, float alpha, Player player) {
        for(int i = 0; i < amount; ++i) {
            if (entity instanceof AbstractClientPlayer) {
                poseStack.m_85836_();
                float maxDistance = 30.0F;
                // Polar placement with the angle in [0, 2π) and the distance in [0, 30). For angle
                // π/2 and distance 10 this gives x ≈ 0 and z = 10, with -5 on the middle axis.
                float angle = entity.f_19853_.f_46441_.nextFloat() * 6.2831855F;
                float distance = entity.f_19853_.f_46441_.nextFloat() * maxDistance;
                float x = (float)((double)distance * Math.cos((double)angle));
                float z = (float)((double)distance * Math.sin((double)angle));
                poseStack.m_85837_(x, -5.0, z);
                float rotH = entity.f_19853_.f_46441_.nextFloat() * 360.0F;
                // Quaternion with true takes rotH in degrees, giving each bolt a random turn of 0
                // to 360 about f_122225_.
                poseStack.m_85845_(new Quaternion(Vector3f.f_122225_, rotH, true));
                poseStack.m_85841_(0.05F, 0.06F, 0.05F);
                // The loop index i goes to renderLightning along with the same f_46441_ whose
                // nextFloat calls placed the bolt.
                LegendsClientUtil.renderLightning(entity.f_19853_.f_46441_, poseStack, buffer, packedLight, length, thickness, i, color, alpha);
                poseStack.m_85849_();
            }
        }
    }
}
