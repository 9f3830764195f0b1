// Stand-in for JEI's IRecipeCategoryRegistration: where a plugin adds recipe categories (the mod adds none).
package mezz.jei.api.registration;

public interface IRecipeCategoryRegistration {
}
