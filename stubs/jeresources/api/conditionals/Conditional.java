// Stand-in for JER's Conditional: a note shown on a drop (e.g. affected by fortune).
package jeresources.api.conditionals;

public final class Conditional {
    public static final Conditional affectedByFortune = new Conditional("affected_by_fortune");

    private final String text;

    private Conditional(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
