// Stand-in for Forge's own mod: the attributes Forge adds (attack range), registered like any mod's entries.
package net.minecraftforge.common;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ForgeMod {
    public static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(ForgeRegistries.ATTRIBUTES, "forge");

    public static final RegistryObject<Attribute> ATTACK_RANGE = ATTRIBUTES.register("attack_range",
            () -> new RangedAttribute("forge.attack_range", 3.0D, 0.0D, 1024.0D));
}
