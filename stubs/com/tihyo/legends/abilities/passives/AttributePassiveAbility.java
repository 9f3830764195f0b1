// Stand-in for Legends' stat passives: while held, an attribute modifier sized by the effect's level.
package com.tihyo.legends.abilities.passives;

import java.util.UUID;
import java.util.function.IntToDoubleFunction;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class AttributePassiveAbility extends LegendsPassiveAbility {
    private final Attribute attribute;
    private final UUID modifierId;
    private final AttributeModifier.Operation operation;
    private final IntToDoubleFunction amount;
    private final boolean absoluteTotal;

    /**
     * With absoluteTotal the level gives the attribute's total value and the modifier adds what the
     * base lacks; otherwise the level gives the modifier amount itself.
     */
    public AttributePassiveAbility(String id, Attribute attribute, String modifierId, AttributeModifier.Operation operation, IntToDoubleFunction amount, boolean absoluteTotal) {
        super(id, amount.applyAsDouble(1) < 0 ? MobEffectCategory.HARMFUL : MobEffectCategory.BENEFICIAL);
        this.attribute = attribute;
        this.modifierId = UUID.fromString(modifierId);
        this.operation = operation;
        this.amount = amount;
        this.absoluteTotal = absoluteTotal;
    }

    @Override
    public void m_6385_(LivingEntity entity, AttributeMap map, int level) {
        super.m_6385_(entity, map, level);
        AttributeInstance instance = map.m_22146_(attribute);
        if (instance == null) return;
        float oldMax = entity.m_21233_();
        instance.m_22120_(modifierId);
        double value = absoluteTotal ? amount.applyAsDouble(level) - instance.m_22115_() : amount.applyAsDouble(level);
        instance.m_22118_(new AttributeModifier(modifierId, getAbilityID(), value, operation));
        // Health keeps its share of the maximum when the maximum changes.
        if (entity.m_21233_() != oldMax && oldMax > 0) entity.m_21153_(entity.m_21223_() / oldMax * entity.m_21233_());
    }

    @Override
    public void m_6386_(LivingEntity entity, AttributeMap map, int level) {
        super.m_6386_(entity, map, level);
        AttributeInstance instance = map.m_22146_(attribute);
        if (instance == null || instance.m_22111_(modifierId) == null) return;
        float oldMax = entity.m_21233_();
        instance.m_22120_(modifierId);
        if (entity.m_21233_() != oldMax && oldMax > 0) entity.m_21153_(entity.m_21223_() / oldMax * entity.m_21233_());
    }
}
