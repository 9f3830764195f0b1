// Stand-in for JER's DistributionSquare: a flat band of ore chance, optionally with linear ramps at both ends.
package jeresources.api.distributions;

public class DistributionSquare extends DistributionBase {
    private final int minStart;
    private final int minEnd;
    private final int maxStart;
    private final int maxEnd;
    private final float chance;

    /** Uniform band: numberOfBlocks veins of veinSize per chunk spread over minY..maxY (16x16 blocks per layer). */
    public DistributionSquare(int numberOfBlocks, int veinSize, int minY, int maxY) {
        this(minY, minY, maxY, maxY, (float) numberOfBlocks * veinSize / ((maxY - minY + 1) * 256F));
    }

    /** Chance rises from minStart to minEnd, stays flat to maxStart and falls to zero at maxEnd. */
    public DistributionSquare(int minStart, int minEnd, int maxStart, int maxEnd, float chance) {
        if (!(minStart <= minEnd && minEnd <= maxStart && maxStart <= maxEnd)) {
            throw new IllegalArgumentException("Distribution bounds out of order: " + minStart + ", " + minEnd + ", " + maxStart + ", " + maxEnd);
        }
        this.minStart = minStart;
        this.minEnd = minEnd;
        this.maxStart = maxStart;
        this.maxEnd = maxEnd;
        this.chance = chance;
    }

    @Override
    public float getChance(int y) {
        if (y < minStart || y > maxEnd) return 0F;
        if (y < minEnd) return chance * (y - minStart + 1) / (minEnd - minStart + 1);
        if (y > maxStart) return chance * (maxEnd - y + 1) / (maxEnd - maxStart + 1);
        return chance;
    }
}
