// Stand-in for JER's DistributionBase: an ore's generation chance per Y level.
package jeresources.api.distributions;

public abstract class DistributionBase {
    public abstract float getChance(int y);
}
