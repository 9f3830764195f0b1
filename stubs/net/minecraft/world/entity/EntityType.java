// Stand-in for Minecraft's EntityType: factory, category, size, id, and the attribute set registered for living types.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeHooks;

public class EntityType<T extends Entity> {
    private static final Map<EntityType<?>, AttributeSupplier> ATTRIBUTES = new HashMap<>();

    public static final EntityType<FallingBlockEntity> f_20450_ = new Builder<FallingBlockEntity>(FallingBlockEntity::new).m_20699_(0.98F, 0.98F).m_20712_("minecraft:falling_block");
    public static final EntityType<EnderMan> f_20566_ = new Builder<EnderMan>(EnderMan::new).m_20699_(0.6F, 2.9F).m_20712_("minecraft:enderman");
    public static final EntityType<ItemEntity> f_20461_ = new Builder<ItemEntity>(ItemEntity::new).m_20699_(0.25F, 0.25F).m_20712_("minecraft:item");
    public static final EntityType<Player> f_20532_ = new Builder<Player>(null).m_20699_(0.6F, 1.8F).m_20712_("minecraft:player");

    static {
        ATTRIBUTES.put(f_20532_, Player.m_36340_().m_22265_());
        ATTRIBUTES.put(f_20566_, Monster.m_33035_().m_22268_(Attributes.f_22276_, 40.0D).m_22268_(Attributes.f_22279_, 0.3D).m_22268_(Attributes.f_22281_, 7.0D).m_22265_());
    }

    private final EntityFactory<T> factory;
    private final float width, height;
    private final String id;

    private EntityType(EntityFactory<T> factory, float width, float height, String id) {
        this.factory = factory;
        this.width = width;
        this.height = height;
        this.id = id;
    }

    public T m_20615_(Level level) {
        return factory == null ? null : factory.m_20721_(this, level);
    }

    public float m_20678_() { return width; }
    public float m_20679_() { return height; }

    public String m_20675_() {
        int c = id.indexOf(':');
        return "entity." + (c < 0 ? "minecraft." + id : id.substring(0, c) + "." + id.substring(c + 1));
    }

    /** Attribute set of this type: the vanilla defaults, else what Forge collected from EntityAttributeCreationEvent; null if none. */
    public AttributeSupplier getAttributes() {
        AttributeSupplier vanilla = ATTRIBUTES.get(this);
        return vanilla != null ? vanilla : ForgeHooks.getAttributesView().get(this);
    }

    @Override
    public String toString() { return id; }

    /** Takes the raw type so that a constructor reference picks T from the class it builds. */
    @FunctionalInterface
    @SuppressWarnings("rawtypes")
    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float width = 0.6F, height = 1.8F;

        private Builder(EntityFactory<T> factory) {
            this.factory = factory;
        }

        /**
         * The category is dropped, unlike the game, which keeps it on the built type.
         */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory);
        }

        public Builder<T> m_20699_(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /** Fire immunity: the stand-in level has no fire damage, so it changes nothing. */
        public Builder<T> m_20719_() { return this; }

        /** Not summonable by command: the stand-in has no commands. */
        public Builder<T> m_20698_() { return this; }

        /**
         * Tracking range, update interval, velocity updates and client factory are all dropped
         * here, unlike Forge, which keeps them on the type.
         */
        public Builder<T> setTrackingRange(int range) { return this; }
        public Builder<T> setUpdateInterval(int interval) { return this; }
        public Builder<T> setShouldReceiveVelocityUpdates(boolean value) { return this; }
        public Builder<T> setCustomClientFactory(BiFunction<Object, Level, T> factory) { return this; }

        public EntityType<T> m_20712_(String id) {
            return new EntityType<>(factory, width, height, id);
        }
    }
}
