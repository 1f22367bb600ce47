/*
 * Image-load target that works in one of two modes chosen by the constructor. Kind 0 hands the
 * loaded Bitmap, or null on failure, to a waiting ResumableSuspension. Kind 1 sets a loaded
 * Drawable as a Toolbar's navigation icon. The kind field decides how target is cast in the ready
 * and failure callbacks, so the two must be set together, as both constructors do. Clearing a load
 * does nothing in either mode.
 */
package app.util5;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.Toolbar;

import app.coroutine.cancel.ResumableSuspension;
import app.image.target.ChartOffsetUpdater;
import app.image.transition.ImageTransition;

public final class ImageTarget extends ChartOffsetUpdater {

    public final int kind;
    public final Object target;

    public ImageTarget(final ResumableSuspension resumableSuspension) {
        super();
        this.kind = 0;
        this.target = resumableSuspension;
    }

    private final void ignoreCleared(final Drawable drawable) {}

    private final void ignoreFailed(final Drawable drawable) {}

    @Override
    public final void onResourceReady(final Object imageResource, final ImageTransition imageTransition) {

        switch (kind) {
            case 0:
                // Kind 0 expects a Bitmap; any other resource type fails this cast with
                // ClassCastException.
                final Bitmap bitmap = (Bitmap) imageResource;
                ResumableSuspension resumableSuspension = (ResumableSuspension) this.target;
                // The isActive check means a result arriving after the suspension stops being
                // active is dropped.
                if (resumableSuspension.isActive()) {
                    resumableSuspension.resumeWith(bitmap);
                }
                break;

            default:
                final Drawable imageResource2 = (Drawable) imageResource;
                ((Toolbar) this.target).setNavigationIcon(imageResource2);
                break;
        }
    }

    @Override
    public void onLoadFailed(final Drawable drawable) {

        switch (kind) {
            case 0:
                ResumableSuspension resumableSuspension = (ResumableSuspension) this.target;
                if (resumableSuspension.isActive()) {
                    // Failure resumes with null, so the waiting side gets null rather than an
                    // exception.
                    resumableSuspension.resumeWith(null);
                }
                break;

            default:

                // The toolbar keeps its current icon when loading fails.
                break;
        }
    }

    @Override
    public final void onLoadCleared(final Drawable drawable) {
        switch (kind) {
            case 0:
                break;
            default:
                break;
        }
    }

    public ImageTarget(final int width, final int height, final Toolbar toolbar) {
        super(width, height);
        this.kind = 1;
        this.target = toolbar;
    }
}
