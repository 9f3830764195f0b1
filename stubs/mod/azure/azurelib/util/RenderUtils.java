// Stand-in for AzureLib's RenderUtils: the render clock in ticks (20 per second of wall time).
package mod.azure.azurelib.util;

public class RenderUtils {
    private static final long START = System.nanoTime();

    public static double getCurrentTick() {
        return (System.nanoTime() - START) / 1.0E9 * 20.0;
    }
}
