// Stand-in for JER's Restriction: where an ore generates (by dimension).
package jeresources.api.restrictions;

public final class Restriction {
    public static final Restriction OVERWORLD = new Restriction("overworld");

    private final String dimension;

    private Restriction(String dimension) {
        this.dimension = dimension;
    }

    @Override
    public String toString() {
        return "Restriction[" + dimension + "]";
    }
}
