/*
 * Declares every entity type in the powerrangers namespace through one DeferredRegister, and gives
 * the two living types their attribute sets. Each static field wraps an EntityType.Builder in a
 * supplier, so the type is built only when the register fires. Plain builds go through register;
 * the rest go through assembleEntityType, which also sets tracking range, update interval and
 * velocity updates. Client factories and the attribute handler call get() on these fields, so they
 * depend on the register having already run. The class-level subscriber annotation puts the static
 * handler on the mod bus.
 */
package org.galnetor.powerrangers.entity;

import java.util.function.Supplier;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.galnetor.powerrangers.entity.mobs.PuttyPatroller;
import org.galnetor.powerrangers.entity.mobs.SabaSwordEntity;
import org.galnetor.powerrangers.entity.projectiles.AxeBoltEntity;
import org.galnetor.powerrangers.entity.projectiles.BlasterBoltEntity;
import org.galnetor.powerrangers.entity.projectiles.DragoBlastEntity;
import org.galnetor.powerrangers.entity.projectiles.DragoXSlashProjectile;
import org.galnetor.powerrangers.entity.projectiles.EarthquakeStompEntity;
import org.galnetor.powerrangers.entity.projectiles.EnergySkewerEntity;
import org.galnetor.powerrangers.entity.projectiles.EnergySlashEntity;
import org.galnetor.powerrangers.entity.projectiles.EnergySplitEntity;
import org.galnetor.powerrangers.entity.projectiles.GreenOrbEntity;
import org.galnetor.powerrangers.entity.projectiles.GreenReflectEntity;
import org.galnetor.powerrangers.entity.projectiles.LacerateEntity;
import org.galnetor.powerrangers.entity.projectiles.LanceEntity;
import org.galnetor.powerrangers.entity.projectiles.PowerAxeMMEntity;
import org.galnetor.powerrangers.entity.projectiles.SabaWaveEntity;
import org.galnetor.powerrangers.entity.projectiles.SmallGreenOrbEntity;
import org.galnetor.powerrangers.entity.projectiles.ThunderstormArrowEntity;
import org.galnetor.powerrangers.entity.projectiles.WhiteBlastEntity;
import org.galnetor.powerrangers.entity.projectiles.XSlashProjectile;

@Mod.EventBusSubscriber(modid = "powerrangers", bus = Mod.EventBusSubscriber.Bus.MOD)
public class PowerRangerEntities {

    /**
     * Both helper methods add to this register, and each key becomes an entry under the
     * powerrangers namespace. Keys must therefore be unique across all fields below;
     * DeferredRegister rejects a repeated name.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITIES, "powerrangers");

    //Attack entities
    private static <T extends Entity> RegistryObject<EntityType<T>> register(String key, EntityType.Builder<T> builder) {
        // The builder argument already exists when the static field initialises, but m_20712_ is
        // called only inside the supplier. Its string is the key with "powerrangers:" in front, so
        // "energy_slash" becomes "powerrangers:energy_slash", matching the registry name.
        return ENTITIES.register(key, () -> builder.m_20712_("powerrangers:" + key));
    }
    /**
     * These six go through register, so they keep the builder's defaults instead of the tracking
     * range 80 and update interval 1 that assembleEntityType applies. Only the float pair passed
     * to m_20699_ differs between them.
     */
    public static final RegistryObject<EntityType<EnergySlashEntity>> ENERGY_SLASH = register("energy_slash", EntityType.Builder.m_20704_(EnergySlashEntity::new, MobCategory.MISC).m_20699_(1.0F, 0.85F));
    public static final RegistryObject<EntityType<EnergySplitEntity>> ENERGY_SPLIT = register("energy_split", EntityType.Builder.m_20704_(EnergySplitEntity::new, MobCategory.MISC).m_20699_(1.0F, 2.2F));
    public static final RegistryObject<EntityType<EnergySkewerEntity>> ENERGY_SKEWER = register("energy_skewer", EntityType.Builder.m_20704_(EnergySkewerEntity::new, MobCategory.MISC).m_20699_(1.0F, 2.2F));
    /**
     * The first float here is 5F, against 1.0F for the other slash types, while the second float
     * matches ENERGY_SLASH.
     */
    public static final RegistryObject<EntityType<LacerateEntity>> LACERATE = register("lacerate", EntityType.Builder.m_20704_(LacerateEntity::new, MobCategory.MISC).m_20699_(5F, 0.85F));
    public static final RegistryObject<EntityType<PowerAxeMMEntity>> POWER_AXE_MM_ENTITY = register("power_axe_mm_entity", EntityType.Builder.m_20704_(PowerAxeMMEntity::new, MobCategory.MISC).m_20699_(0.85F, 0.45F));
    public static final RegistryObject<EntityType<EarthquakeStompEntity>> EARTHQUAKE_STOMP_ENTITY = register("earthquake_stomp_entity", EntityType.Builder.m_20704_(EarthquakeStompEntity::new, MobCategory.MISC).m_20699_(1.0F, 1.0F));



    /**
     * The client factory reads BLASTER_BOLT.get() from inside its own initialiser. This is valid
     * because the lambda runs only when a client spawns the entity, after the field is assigned
     * and the type is registered; every factory below uses the same pattern.
     */
    public static final RegistryObject<EntityType<BlasterBoltEntity>> BLASTER_BOLT = assembleEntityType("blaster_bolt",
            () -> EntityType.Builder.m_20704_(BlasterBoltEntity::new, MobCategory.MISC)
                    .m_20699_(0.4F, 0.4F)
                    .setCustomClientFactory((spawnEntity, world) -> new BlasterBoltEntity(PowerRangerEntities.BLASTER_BOLT.get(), world)), false);
    public static final RegistryObject<EntityType<AxeBoltEntity>> AXE_BOLT = assembleEntityType("axe_bolt",
            () -> EntityType.Builder.m_20704_(AxeBoltEntity::new, MobCategory.MISC)
                    .m_20699_(0.5F, 0.5F)
                    .setCustomClientFactory((spawnEntity, world) -> new AxeBoltEntity(PowerRangerEntities.AXE_BOLT.get(), world)), false);

    public static final RegistryObject<EntityType<LanceEntity>> LANCE_ENTITY = assembleEntityType("lance_entity",
            () -> EntityType.Builder.m_20704_(LanceEntity::new, MobCategory.MISC)
                    .m_20699_(0.5F, 0.5F)
                    .setCustomClientFactory((spawnEntity, world) -> new LanceEntity(PowerRangerEntities.LANCE_ENTITY.get(), world)), false);

    /**
     * This is the one MONSTER-category type, and it is built through register without the extra
     * tracking settings. It is also one of the two types given attributes in
     * entityAttributeCreation.
     */
    public static final RegistryObject<EntityType<PuttyPatroller>> PUTTY_PATROLLER = register("putty_patroller",
            EntityType.Builder.m_20704_(PuttyPatroller::new, MobCategory.MONSTER)
                    .m_20699_(1.0F, 2.0F));

    // This line registers the green reflect entity to the game registry.

    public static final RegistryObject<EntityType<GreenReflectEntity>> GREEN_REFLECT = assembleEntityType("green_reflect",
            () -> EntityType.Builder.m_20704_(GreenReflectEntity::new, MobCategory.MISC)
                    .m_20699_(0.9F, 0.9F)
                    .setCustomClientFactory((spawnEntity, world) -> new GreenReflectEntity(PowerRangerEntities.GREEN_REFLECT.get(), world)), false);

    // Green orb entity
    public static final RegistryObject<EntityType<GreenOrbEntity>> GREEN_ORB = assembleEntityType("green_orb",
            () -> EntityType.Builder.m_20704_(GreenOrbEntity::new, MobCategory.MISC)
                    .m_20699_(3.0F, 3.0F)
                    .setCustomClientFactory((spawnEntity, world) -> new GreenOrbEntity(PowerRangerEntities.GREEN_ORB.get(), world)), false);

    // Small green orb entity
    public static final RegistryObject<EntityType<SmallGreenOrbEntity>> GREEN_ORB_SMALL = assembleEntityType("green_orb_small",
            () -> EntityType.Builder.m_20704_(SmallGreenOrbEntity::new, MobCategory.MISC)
                    .m_20699_(0.4F, 0.4F) // Same size as blaster bolt
                    .setCustomClientFactory((spawnEntity, world) -> new SmallGreenOrbEntity(PowerRangerEntities.GREEN_ORB_SMALL.get(), world)), false);

    public static final RegistryObject<EntityType<WhiteBlastEntity>> WHITE_BLAST = assembleEntityType("white_blast",
            () -> EntityType.Builder.m_20704_(WhiteBlastEntity::new, MobCategory.MISC)
                    .m_20699_(1.0F, 1.0F)
                    .setCustomClientFactory((spawnEntity, world) -> new WhiteBlastEntity(PowerRangerEntities.WHITE_BLAST.get(), world)), false);

    /**
     * Although it is a MISC type built by assembleEntityType, this is the second type handed
     * attributes in entityAttributeCreation, so SabaSwordEntity has to provide createAttributes.
     */
    public static final RegistryObject<EntityType<SabaSwordEntity>> SABA_SWORD = assembleEntityType("saba_sword",
            () -> EntityType.Builder.m_20704_(SabaSwordEntity::new, MobCategory.MISC)
                    .m_20699_(0.5F, 1.5F)
                    .setCustomClientFactory((spawnEntity, world) -> new SabaSwordEntity(PowerRangerEntities.SABA_SWORD.get(), world)), false);

    public static final RegistryObject<EntityType<SabaWaveEntity>> SABA_WAVE = assembleEntityType("saba_wave",
            () -> EntityType.Builder.m_20704_(SabaWaveEntity::new, MobCategory.MISC)
                    .m_20699_(1.5F, 1.5F)
                    .setCustomClientFactory((spawnEntity, world) -> new SabaWaveEntity(PowerRangerEntities.SABA_WAVE.get(), world)), false);

    public static final RegistryObject<EntityType<ThunderstormArrowEntity>> THUNDERSTORM_ARROW = assembleEntityType("thunderstorm_arrow",
            () -> EntityType.Builder.m_20704_(ThunderstormArrowEntity::new, MobCategory.MISC)
                    .m_20699_(0.5F, 0.5F)
                    .setCustomClientFactory((spawnEntity, world) -> new ThunderstormArrowEntity(PowerRangerEntities.THUNDERSTORM_ARROW.get(), world)), false);

    /**
     * X_SLASH and DRAGO_X_SLASH are the only builders that also call m_20719_. DRAGO_X_SLASH
     * passes 6.0F for both floats, eight times the 0.75F used here.
     */
    public static final RegistryObject<EntityType<XSlashProjectile>> X_SLASH = assembleEntityType("x_slash",
            () -> EntityType.Builder.m_20704_(XSlashProjectile::new, MobCategory.MISC)
                    .m_20699_(0.75F, 0.75F) // Medium hitbox
                    .m_20719_()
                    .setCustomClientFactory((spawnEntity, world) -> new XSlashProjectile(PowerRangerEntities.X_SLASH.get(), world)), false);

    public static final RegistryObject<EntityType<DragoXSlashProjectile>> DRAGO_X_SLASH = assembleEntityType("drago_x_slash",
            () -> EntityType.Builder.m_20704_(DragoXSlashProjectile::new, MobCategory.MISC)
                    .m_20699_(6.0F, 6.0F)
                    .m_20719_()
                    .setCustomClientFactory((spawnEntity, world) -> new DragoXSlashProjectile(PowerRangerEntities.DRAGO_X_SLASH.get(), world)), false);

    public static final RegistryObject<EntityType<DragoBlastEntity>> DRAGO_BLAST = assembleEntityType("drago_blast",
            () -> EntityType.Builder.m_20704_(DragoBlastEntity::new, MobCategory.MISC)
                    .m_20699_(0.85F, 0.85F)
                    .setCustomClientFactory((spawnEntity, world) -> new DragoBlastEntity(PowerRangerEntities.DRAGO_BLAST.get(), world)), false);

    /**
     * This static handler is found because the class annotation subscribes it to the mod bus.
     */
    @SubscribeEvent
    public static void entityAttributeCreation(EntityAttributeCreationEvent ev) {
        // Each put pairs a registered type with the m_22265_ result of that class's
        // createAttributes builder. Only PUTTY_PATROLLER and SABA_SWORD get entries, and both
        // get() calls need registration to have happened already, which the attribute event
        // provides.
        ev.put(PUTTY_PATROLLER.get(), PuttyPatroller.createAttributes().m_22265_());
        ev.put(SABA_SWORD.get(), SabaSwordEntity.createAttributes().m_22265_());
    }
    /**
     * isSummonable decides whether m_20698_ is applied. Every call in this class passes false, so
     * all types built here take that branch.
     */
    private static <T extends Entity> RegistryObject<EntityType<T>> assembleEntityType(String id, Supplier<EntityType.Builder<T>> builder, boolean isSummonable) {
        return ENTITIES.register(id, () -> {
            // Calling builder.get() inside the registration supplier means each Builder, including
            // its client factory lambda, is created only when registration runs. Every type built
            // here tracks at range 80, updates every interval of 1 and receives velocity updates.
            EntityType.Builder<T> typeBuilder = builder.get()
                    .setTrackingRange(80)
                    .setUpdateInterval(1)
                    .setShouldReceiveVelocityUpdates(true);
            if (!isSummonable)
                typeBuilder.m_20698_();
            return typeBuilder.m_20712_("powerrangers:" + id);

        });
    }
}
