// Stand-in for Forge's IEntityAdditionalSpawnData: extra data an entity writes into its spawn message and reads back on the client.
package net.minecraftforge.entity;

import net.minecraft.network.FriendlyByteBuf;

public interface IEntityAdditionalSpawnData {
    void writeSpawnData(FriendlyByteBuf buffer);

    void readSpawnData(FriendlyByteBuf additionalData);
}
