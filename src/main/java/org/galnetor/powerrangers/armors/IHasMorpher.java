/*
 * Declares what a suit must supply about its morpher: a display name, plus a model, a location and
 * an item, each chosen for the wearing entity.
 */
package org.galnetor.powerrangers.armors;

import mod.azure.azurelib.model.GeoModel;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;

import org.galnetor.powerrangers.items.MorpherItem;

public interface IHasMorpher {
    Component getMorpherDisplayName();

    GeoModel<MorpherItem> getMorpherModel(LivingEntity entity);

    MorpherLocation getMorpherLocation(LivingEntity entity);

    MorpherItem getMorpherItem(LivingEntity entity);

    enum MorpherLocation {
        ARM,
        BELT,
        ITEM
    }
}
