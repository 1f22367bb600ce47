/*
 * Transition that does nothing and returns false for every resource; it also holds the shared
 * CrossFadeImageLoader instance as CROSS_FADE.
 */
package app.image.transition;

import app.image.target.ImageViewTarget;

public final class NoTransition implements ImageTransition {
    public static final NoTransition INSTANCE = new NoTransition();
    public static final CrossFadeImageLoader CROSS_FADE = new CrossFadeImageLoader();

    @Override
    public final boolean onResourceReady(Object obj, ImageViewTarget imageViewTarget) {
        return false;
    }
}
