// Stand-in for Legends' RenderItemInHandEvent: fired around drawing a held item (not posted here, rendering is not rebuilt).
package com.tihyo.legends.client.events;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

public class RenderItemInHandEvent extends Event {
    private final Player player;
    private final ItemStack itemStack;
    private final HumanoidArm side;
    private final PoseStack poseStack;

    public RenderItemInHandEvent(Player player, ItemStack itemStack, HumanoidArm side, PoseStack poseStack) {
        this.player = player;
        this.itemStack = itemStack;
        this.side = side;
        this.poseStack = poseStack;
    }

    public Player getPlayer() { return player; }
    public ItemStack getItemStack() { return itemStack; }
    public HumanoidArm getSide() { return side; }
    public PoseStack getPoseStack() { return poseStack; }

    public static class Post extends RenderItemInHandEvent {
        public Post(Player player, ItemStack itemStack, HumanoidArm side, PoseStack poseStack) {
            super(player, itemStack, side, poseStack);
        }
    }
}
