// Stand-in for Forge's IConditionBuilder: mixin interface for recipe providers building load conditions (none used).
package net.minecraftforge.common.crafting.conditions;

public interface IConditionBuilder {
}
