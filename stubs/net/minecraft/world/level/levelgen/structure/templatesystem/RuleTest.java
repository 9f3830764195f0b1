// Stand-in for Minecraft's RuleTest: which block states an ore may replace.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.function.Predicate;
import net.minecraft.world.level.block.state.BlockState;

public class RuleTest {
    private final Predicate<BlockState> test;

    public RuleTest(Predicate<BlockState> test) {
        this.test = test;
    }

    public boolean m_213865_(BlockState state) { return test.test(state); }
}
