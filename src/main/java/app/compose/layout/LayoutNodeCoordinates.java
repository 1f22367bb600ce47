/*
 * Interface for a layout node's coordinate space, covering position conversion between local,
 * window and other node spaces, parent, root, size, attachment and transform matrices. Positions
 * and sizes are passed around packed into long values.
 */
package app.compose.layout;

import geometry.Rect2;

public interface LayoutNodeCoordinates {
    Rect2 alignTo(LayoutNodeCoordinates layoutNodeCoordinates, boolean inclusive);

    long toLocal(long position);

    void transformFrom(LayoutNodeCoordinates layoutNodeCoordinates, float[] matrix);

    long fromLocal(long position);

    long localPosition(LayoutNodeCoordinates layoutNodeCoordinates, long position);

    long windowPosition(long position);

    LayoutNodeCoordinates parent();

    boolean isAttached();

    void transform(float[] matrix);

    long packedSize();

    long toWindow(long position);

    LayoutNodeCoordinates root();
}
