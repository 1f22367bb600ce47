/*
 * Six distinct stateless marker instances. They carry no data and do not override equals, so
 * callers can tell them apart only by reference identity.
 */
package app.campaign;


public final class ImageTransforms {

    public final static ImageTransforms fitCenter = new ImageTransforms();
    public final static ImageTransforms centerCrop = new ImageTransforms();
    public final static ImageTransforms circleCrop = new ImageTransforms();
    public final static ImageTransforms noTransform = new ImageTransforms();
    public final static ImageTransforms dontAnimate = new ImageTransforms();
    public final static ImageTransforms skipMemoryCache = new ImageTransforms();
}
