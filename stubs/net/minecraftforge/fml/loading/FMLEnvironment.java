// Stand-in for Forge's FMLEnvironment: a production client.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    public static final boolean production = true;
    public static final Dist dist = Dist.CLIENT;
}
