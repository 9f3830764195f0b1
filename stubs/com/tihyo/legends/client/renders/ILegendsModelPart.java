// Stand-in for Legends' ILegendsModelPart: a model part whose cubes can be regrown to a new size.
package com.tihyo.legends.client.renders;

import net.minecraft.client.model.geom.builders.CubeDeformation;

public interface ILegendsModelPart {
    void setSize(CubeDeformation size);
}
