/*
 * Painter that draws an Image stretched to the current draw area. getIntrinsicSize reports the
 * image's height and width, turning non-positive dimensions into NaN. onDraw scales the canvas by
 * the ratio of draw size to image size, draws the image onto the native canvas and restores the
 * store in a finally block.
 */
package app.compose6;

import app.core2.PreferenceStore;
import app.draw.Painter;
import app.drawing.CanvasUtils;
import app.drawscope.DrawContext;
import app.geometry.Size2;
import app.headers.AuthHeaders;
import app.holder2.ValueHolder;
import coil3.Image;
import com.google.android.gms.internal.measurement.g4_2;

public final class SizedPainter extends Painter {
    public final Image size;

    public SizedPainter(Image size) {
        this.size = size;
    }

    @Override
    public final long getIntrinsicSize() {
        Image sprite = this.size;

        int height = sprite.getHeight();
        float fHeight = height > 0 ? height : Float.NaN;

        int width = sprite.getWidth();
        float fWidth = width > 0 ? width : Float.NaN;

        return g4_2.f(fHeight, fWidth);
    }

    @Override
    public final void onDraw(DrawContext draw) {
        Image sprite = this.size;

        // Each ratio stays 1 when the image reports no positive dimension, which avoids an
        // infinite scale; for a 200-pixel-high area and a 100-pixel-high image the height ratio is
        // 2.
        float scaleX = 1.0F;
        int spriteHeight = sprite.getHeight();

        if (spriteHeight > 0) {
            long size = draw.getSize();
            float drawHeight = Size2.height(size);

            scaleX = drawHeight / (float) spriteHeight;
        }

        int spriteWidth = sprite.getWidth();

        float scaleY = 1.0F;

        if (spriteWidth > 0) {
            long size = draw.getSize();
            float drawWidth = Size2.width(size);

            scaleY = drawWidth / (float) spriteWidth;
        }

        PreferenceStore store = draw.getStore();
        // The size read here is handed to AuthHeaders.restore in the finally block, which runs
        // even when drawing throws.
        long savedState = store.getSize();

        store.getCanvas().save();

        try {
            ValueHolder transform = (ValueHolder) store.transform;
            long pivotPoint = 0L;

            // The width ratio goes first and the height ratio second, with a pivot value of 0L.
            transform.scale(scaleY, scaleX, pivotPoint);

            sprite.draw(CanvasUtils.nativeCanvas(draw.getStore().getCanvas()));
        } finally {
            AuthHeaders.restore(store, savedState);
        }
    }
}
