/*
 * A damage source that, when it has an attacker, builds a per-type "player" death message naming
 * both entities, and otherwise uses the default message.
 */
package org.galnetor.powerrangers.data.core;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

class AttributedDamageSource extends DamageSource {

    AttributedDamageSource(Holder<DamageType> type, Entity directEntity, Entity causingEntity) {
        super(type, directEntity, causingEntity);
    }

    @Override
    public Component m_6157_(LivingEntity killed) {
        Entity attacker = m_7639_();
        // With no entity from m_7639_, the superclass message is used. Otherwise the key is
        // "death.attack." + m_19385_() + ".player", with the killed entity's and the attacker's
        // m_5446_ values as the two arguments.
        if (attacker == null) {
            return super.m_6157_(killed);
        }

        return Component.m_237110_("death.attack." + m_19385_() + ".player", new Object[]{
                killed.m_5446_(),
                attacker.m_5446_()
        });
    }
}
