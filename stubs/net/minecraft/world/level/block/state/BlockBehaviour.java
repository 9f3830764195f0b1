// Stand-in for Minecraft's BlockBehaviour: block properties (the material) and shared rules.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.material.Material;

public abstract class BlockBehaviour {
    protected final Material f_60442_;

    protected BlockBehaviour(Properties properties) {
        this.f_60442_ = properties.material;
    }

    public static class Properties {
        final Material material;

        private Properties(Material material) {
            this.material = material;
        }

        public static Properties m_60939_(Material material) { return new Properties(material); }

        /**
         * These setters keep nothing but the material; Minecraft's record tool need, strength,
         * light level and the two state predicates.
         */
        public Properties m_60999_() { return this; }

        public Properties m_60978_(float strength) { return this; }

        public Properties m_60913_(float destroyTime, float explosionResistance) { return this; }

        public Properties m_60953_(ToIntFunction<BlockState> lightEmission) { return this; }

        public Properties m_60982_(StatePredicate predicate) { return this; }

        public Properties m_60991_(StatePredicate predicate) { return this; }
    }

    @FunctionalInterface
    public interface StatePredicate {
        boolean m_61035_(BlockState state, BlockGetter level, BlockPos pos);
    }
}
