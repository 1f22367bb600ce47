/*
 * Drawing surface abstraction covering transforms, clipping, save and restore, and drawing of
 * shapes, lines, paths, colors and images with an AndroidPaint. clipToRect is its only default
 * method: it passes a Rect2's four edges to clipRect with the fixed operation value 1.
 */
package app.drawing;

import app.geometry.Rect2;
import app.paint.AndroidPaint;

public interface Canvas2 {

    static void clipToRect(Canvas2 canvas, Rect2 rect) {
        // The Rect2 edges are passed in left, top, right, bottom order to match clipRect's
        // parameter order.
        canvas.clipRect(rect.left, rect.top, rect.right, rect.bottom, 1);
    }

    void translate(float dx, float dy);

    void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle, AndroidPaint paint);

    void rotate(float degrees);

    void drawRect(Rect2 rect2, AndroidPaint androidPaint);

    void drawOval(float left, float top, float right, float bottom, float radiusX, float radiusY, AndroidPaint androidPaint);

    void save();

    void restore();

    void concatMatrix(float[] matrix);

    void drawImage(ImageBitmap image, long srcOffset, long srcSize, long dstSize, AndroidPaint androidPaint);

    void drawColor(long color, long l1, AndroidPaint androidPaint);

    void drawRoundRect(float cornerRadius, long l, AndroidPaint androidPaint);

    /**
     * The trailing int selects the clip operation; clipToRect always passes 1.
     */
    void clipRect(float left, float top, float right, float bottom, int i);

    void scale(float scaleX, float scaleY);

    void drawLine(float x1, float y1, float x2, float y2, AndroidPaint androidPaint);

    void disableClip();

    void drawPath(Path2 path, AndroidPaint androidPaint);

    void resetMatrix();

    void clipPath(Path2 path);

    void drawImageRect(ImageBitmap textureBitmap, AndroidPaint dstPaint);
}
