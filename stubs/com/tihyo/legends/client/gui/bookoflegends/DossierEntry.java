// Stand-in for Legends' DossierEntry: one line of a suit's dossier page, a stat with its value or a labelled ability.
package com.tihyo.legends.client.gui.bookoflegends;

import net.minecraft.world.effect.MobEffect;

public record DossierEntry(String label, MobEffect ability, int value) {
    public DossierEntry(MobEffect ability, int value) {
        this(null, ability, value);
    }

    public DossierEntry(String label, MobEffect ability) {
        this(label, ability, 0);
    }
}
