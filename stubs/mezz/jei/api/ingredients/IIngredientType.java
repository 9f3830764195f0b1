// Stand-in for JEI's IIngredientType: the kind of ingredient (by its Java class).
package mezz.jei.api.ingredients;

public interface IIngredientType<T> {
    Class<? extends T> getIngredientClass();
}
