// Stand-in for Minecraft's DataGenerator (with Forge's additions): the providers of one data run
// and the pack they write to.
package net.minecraft.data;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class DataGenerator {
    private final PackOutput packOutput;
    private final List<DataProvider> providers = new ArrayList<>();

    public DataGenerator(Path outputFolder) {
        this.packOutput = new PackOutput(outputFolder);
    }

    public PackOutput getPackOutput() { return packOutput; }

    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (run) providers.add(provider);
        return provider;
    }

    public <T extends DataProvider> T addProvider(boolean run, DataProvider.Factory<T> factory) {
        return addProvider(run, factory.m_253071_(packOutput));
    }

    /** Runs every added provider, in the order added, writing straight to the output folder. */
    public void run() {
        for (DataProvider p : providers) p.m_213708_(CachedOutput.f_236016_).join();
    }
}
