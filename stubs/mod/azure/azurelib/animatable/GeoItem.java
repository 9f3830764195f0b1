// Stand-in for AzureLib's GeoItem: an animated item; each stack gets an instance id kept in its NBT.
package mod.azure.azurelib.animatable;

import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;

public interface GeoItem extends SingletonGeoAnimatable {
    String ID_NBT_KEY = "AzureLibID";
    AtomicInteger NEXT_ID = new AtomicInteger();

    static long getOrAssignId(ItemStack stack, ServerLevel level) {
        CompoundTag tag = stack.m_41784_();
        if (!tag.m_128441_(ID_NBT_KEY)) tag.m_128405_(ID_NBT_KEY, NEXT_ID.incrementAndGet());
        return tag.m_128451_(ID_NBT_KEY);
    }
}
