/*
 * Wraps one putty patroller and turns its actions into AzureLib animation commands. Idle, walk and
 * run loop on the shared movement controller, so all three target the same controller; each attack
 * and the death play once on a controller of their own.
 */
package org.galnetor.powerrangers.client.animations.entities;

import mod.azure.azurelib.animation.dispatch.command.AzCommand;
import mod.azure.azurelib.animation.play_behavior.AzPlayBehaviors;

import org.galnetor.powerrangers.entity.mobs.PuttyPatroller;

public class PuttyPatrollerDispatcher {
    /**
     * These names must match those PuttyPatrollerAnimator registers, which it reads from here.
     */
    public static final String MOVEMENT_CONTROLLER = "movement";
    public static final String ATTACK_ONE_CONTROLLER = "attack_one";
    public static final String ATTACK_TWO_CONTROLLER = "attack_two";
    public static final String ATTACK_THREE_CONTROLLER = "attack_three";
    public static final String DEATH_CONTROLLER = "death";

    /**
     * All three target MOVEMENT_CONTROLLER and use LOOP, unlike the attack and death commands
     * below.
     */
    private static final AzCommand IDLE = AzCommand.create(MOVEMENT_CONTROLLER, "idle", AzPlayBehaviors.LOOP);
    private static final AzCommand WALK = AzCommand.create(MOVEMENT_CONTROLLER, "walk", AzPlayBehaviors.LOOP);
    private static final AzCommand RUN = AzCommand.create(MOVEMENT_CONTROLLER, "run", AzPlayBehaviors.LOOP);


    /**
     * PLAY_ONCE, each on its own controller, so the three attacks are addressed separately from
     * one another and from movement.
     */
    private static final AzCommand ATTACK_ONE = AzCommand.create(ATTACK_ONE_CONTROLLER, "attack_one", AzPlayBehaviors.PLAY_ONCE);
    private static final AzCommand ATTACK_TWO = AzCommand.create(ATTACK_TWO_CONTROLLER, "attack_two", AzPlayBehaviors.PLAY_ONCE);
    private static final AzCommand ATTACK_THREE = AzCommand.create(ATTACK_THREE_CONTROLLER, "attack_three", AzPlayBehaviors.PLAY_ONCE);

    /**
     * Also PLAY_ONCE, on a controller that no other command here uses.
     */
    private static final AzCommand DEATH = AzCommand.create(DEATH_CONTROLLER, "death", AzPlayBehaviors.PLAY_ONCE);

    private final PuttyPatroller entity;
    public PuttyPatrollerDispatcher(PuttyPatroller entity) {
        this.entity = entity;
    }

    public void idle(){
        IDLE.sendForEntity(this.entity);
    }
    public void walk(){
        WALK.sendForEntity(this.entity);
    }
    public void run(){
        RUN.sendForEntity(this.entity);
    }
    public void attackOne() {
        ATTACK_ONE.sendForEntity(this.entity);
    }
    public void attackTwo() {
        ATTACK_TWO.sendForEntity(this.entity);
    }
    public void attackThree() {
        ATTACK_THREE.sendForEntity(this.entity);
    }
    public void death() {
        DEATH.sendForEntity(this.entity);
    }
}
