/*
 * Renders this morpher by handing a new WhiteDTDisguiseMorpherModel to the model-taking
 * MorpherRenderer constructor.
 */
package org.galnetor.powerrangers.client.renderers.item;

import org.galnetor.powerrangers.client.models.object.WhiteDTDisguiseMorpherModel;

public class WhiteDTDisguiseMorpherRenderer extends MorpherRenderer {

    public WhiteDTDisguiseMorpherRenderer() {
        super(new WhiteDTDisguiseMorpherModel());
    }
}
