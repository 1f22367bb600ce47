package app.image.target;

import android.widget.ImageView;

/**
 * The image view a loaded image goes into; a transition (app.image.transition) reads the view to
 * swap in the new drawable.
 */
public class ImageViewTarget {
    public final ImageView view;

    public ImageViewTarget(ImageView view) {
        this.view = view;
    }
}
