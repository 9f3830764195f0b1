// Stand-in for Minecraft's BlockBehaviour: block properties (material, strength, light) and shared rules.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.material.Material;

public abstract class BlockBehaviour {
    protected final Material f_60442_;
    protected final float f_60444_;
    protected final Properties f_60439_;

    protected BlockBehaviour(Properties properties) {
        this.f_60439_ = properties;
        this.f_60442_ = properties.material;
        this.f_60444_ = properties.explosionResistance;
    }

    public static class Properties {
        final Material material;
        float destroyTime;
        float explosionResistance;
        boolean requiresCorrectToolForDrops;
        ToIntFunction<BlockState> lightEmission = s -> 0;
        StatePredicate isRedstoneConductor = (s, g, p) -> s.m_60767_().m_76333_();
        StatePredicate emissiveRendering = (s, g, p) -> false;

        private Properties(Material material) {
            this.material = material;
        }

        public static Properties m_60939_(Material material) { return new Properties(material); }

        public Properties m_60999_() {
            this.requiresCorrectToolForDrops = true;
            return this;
        }

        public Properties m_60978_(float strength) { return m_60913_(strength, strength); }

        public Properties m_60913_(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            this.explosionResistance = Math.max(0.0F, explosionResistance);
            return this;
        }

        public Properties m_60953_(ToIntFunction<BlockState> lightEmission) {
            this.lightEmission = lightEmission;
            return this;
        }

        public Properties m_60982_(StatePredicate predicate) {
            this.isRedstoneConductor = predicate;
            return this;
        }

        public Properties m_60991_(StatePredicate predicate) {
            this.emissiveRendering = predicate;
            return this;
        }
    }

    @FunctionalInterface
    public interface StatePredicate {
        boolean m_61035_(BlockState state, BlockGetter level, BlockPos pos);
    }
}
