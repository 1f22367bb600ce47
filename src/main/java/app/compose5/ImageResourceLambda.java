/*
 * A Function2 over an image resource with two modes. Mode 0 replays ImageResourceIcon as its
 * restart block. Mode 1 is a content lambda that draws the resource with imageWithOverlay and
 * skips when its own flags show nothing changed.
 */
package app.compose5;

import com.evrilin.design.value.ImageValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.callbacks.Composer;
import app.callbacks.ComposeUtils;
import app.design.composables.ValueComposables;

public final class ImageResourceLambda implements Function2 {
    public final int mode;
    public final ImageValue.Resource resource;

    /**
     * This is the restart form: the int argument is ignored, and the replay always uses changed
     * flags built from 1.
     */
    public ImageResourceLambda(ImageValue.Resource resource, int unused) {
        this.mode = 0;
        this.resource = resource;
    }

    public ImageResourceLambda(ImageValue.Resource resource) {
        this.mode = 1;
        this.resource = resource;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int mode = this.mode;
        Composer composer = (Composer) o;
        Integer flagsBoxed = (Integer) o1;
        switch (mode) {
            case 0:
                flagsBoxed.getClass();
                int changed = ComposeUtils.updateChangedFlags(1);
                ImageComposables.ImageResourceIcon(resource, composer, changed);
                return Unit.INSTANCE;
            default:
                int flags = flagsBoxed;
                // Skips when bit 0 is clear and the low two bits read 2; a null flags value
                // already fails at the unboxing above.
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    ValueComposables.imageWithOverlay(null, resource, null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
