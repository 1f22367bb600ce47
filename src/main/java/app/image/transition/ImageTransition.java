/*
 * Hook that receives a loaded resource and its view target and returns a boolean result.
 */
package app.image.transition;

import app.image.target.ImageViewTarget;

public interface ImageTransition {
    boolean onResourceReady(Object resource, ImageViewTarget target);
}
