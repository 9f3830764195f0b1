// Stand-in for Minecraft's DamageSource: a damage kind (message id or DamageType holder), its causing and direct entities and flags.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;

public class DamageSource {
    /**
     * Only armor bypass is set; Minecraft also flags onFire as fire and outOfWorld as ignoring
     * invulnerability.
     */
    public static final DamageSource f_19315_ = new DamageSource("fall").m_19380_();
    public static final DamageSource f_19307_ = new DamageSource("onFire").m_19380_();
    public static final DamageSource f_19310_ = new DamageSource("inWall").m_19380_();
    public static final DamageSource f_19317_ = new DamageSource("outOfWorld").m_19380_();

    private final String msgId;
    private final Holder<DamageType> type;
    private final Entity directEntity;
    private final Entity causingEntity;
    private boolean bypassArmor, projectile;

    public DamageSource(String msgId) {
        this(msgId, null, null, null);
    }

    public DamageSource(Holder<DamageType> type, Entity directEntity, Entity causingEntity) {
        this(null, type, directEntity, causingEntity);
    }

    protected DamageSource(String msgId, Entity directEntity, Entity causingEntity) {
        this(msgId, null, directEntity, causingEntity);
    }

    private DamageSource(String msgId, Holder<DamageType> type, Entity directEntity, Entity causingEntity) {
        this.msgId = msgId;
        this.type = type;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    public static DamageSource m_19370_(LivingEntity mob) {
        return new DamageSource("mob", mob, mob);
    }

    public static DamageSource m_19344_(Player player) {
        return new DamageSource("player", player, player);
    }

    public static DamageSource m_19346_(AbstractArrow arrow, Entity owner) {
        return new DamageSource("arrow", arrow, owner).m_19366_();
    }

    public static DamageSource m_19373_(LivingEntity entity) {
        return new DamageSource(entity == null ? "explosion" : "explosion.player", entity, entity);
    }

    /** The message id: given directly, else the bound DamageType's, else the path of the type's key. */
    public String m_19385_() {
        // An unbound holder falls back to its key path; Minecraft throws on reading an unbound
        // holder.
        if (msgId != null) return msgId;
        if (type.m_203633_()) return type.m_203334_().msgId();
        return type.m_203543_().map(k -> k.m_135782_().m_135815_()).orElse("generic");
    }

    public Entity m_7639_() { return causingEntity; }
    public Entity m_7640_() { return directEntity; }

    public DamageSource m_19380_() { bypassArmor = true; return this; }
    public DamageSource m_19366_() { projectile = true; return this; }

    public boolean m_19376_() { return bypassArmor; }
    public boolean m_19360_() { return projectile; }

    public Component m_6157_(LivingEntity killed) {
        // Adds .player whenever a causing entity exists; Minecraft uses the plain key then, and
        // .player only via kill credit.
        String key = "death.attack." + m_19385_();
        Entity killer = causingEntity;
        return killer != null
                ? new TranslatableComponent(key + ".player", killed.m_5446_(), killer.m_5446_())
                : new TranslatableComponent(key, killed.m_5446_());
    }

    @Override
    public String toString() {
        return "DamageSource (" + m_19385_() + ")";
    }
}
