/*
 * Fades a newly loaded drawable in over whatever the target ImageView shows, while its factory
 * method always hands out NoTransition instead of itself.
 */
package app.image.transition;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import app.image.target.ImageViewTarget;

public final class CrossFadeImageLoader implements ImageTransition, TransitionFactory {
    @Override
    public boolean onResourceReady(Object obj, ImageViewTarget imageViewTarget) {
        Drawable drawable = (Drawable) obj;
        ImageView imageView = imageViewTarget.view;
        Drawable drawable2 = imageView.getDrawable();
        // An empty view fades from a transparent ColorDrawable, so the transition always has two
        // layers.
        if (drawable2 == null) {
            drawable2 = new ColorDrawable(0);
        }
        Drawable[] drawableArr = {drawable2, drawable};
        TransitionDrawable transitionDrawable = new TransitionDrawable(drawableArr);
        // With cross-fade off, the old drawable stays opaque beneath the new one as it fades in
        // over 300 ms; the true return signals that the view was set here.
        transitionDrawable.setCrossFadeEnabled(false);
        transitionDrawable.startTransition(300);
        imageView.setImageDrawable(transitionDrawable);
        return true;
    }

    @Override
    public ImageTransition transitionFor(int source) {
        return NoTransition.INSTANCE;
    }
}
