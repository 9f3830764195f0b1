// Stand-in for Minecraft's MobEffects: the vanilla effects the mod applies, with their attribute modifiers.
package net.minecraft.world.effect;

import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class MobEffects {
    public static final MobEffect f_19597_ = named("slowness", new MobEffect(MobEffectCategory.HARMFUL, 5926017)
            .m_19472_(Attributes.f_22279_, "7107DE5E-7CE8-4030-940E-514C1F160890", -0.15D, AttributeModifier.Operation.MULTIPLY_TOTAL));
    public static final MobEffect f_19604_ = named("nausea", new MobEffect(MobEffectCategory.HARMFUL, 5578058));
    public static final MobEffect f_19609_ = named("invisibility", new MobEffect(MobEffectCategory.BENEFICIAL, 8356754));
    public static final MobEffect f_19613_ = named("weakness", new MobEffect(MobEffectCategory.HARMFUL, 4738376)
            .m_19472_(Attributes.f_22281_, "22653B89-116E-49DC-9B6B-9971489B5BE5", -4.0D, AttributeModifier.Operation.ADDITION));

    /**
     * Sets the description id directly; Minecraft registers each effect and derives the id from
     * its registry key.
     */
    private static MobEffect named(String name, MobEffect effect) {
        effect.descriptionId = "effect.minecraft." + name;
        return effect;
    }
}
