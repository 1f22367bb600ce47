/*
 * Bitmap transformation that scales a source to cover a square of the smaller requested side and
 * clips it to a circle. It then strokes a 2-pixel anti-aliased ring of borderColor just inside the
 * edge. Cache identity depends only on borderColor: equals compares it, hashCode adds it to a
 * constant, and the digest hashes it joined with a fixed tag.
 */
package ui.transform;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.concurrent.locks.Lock;

import keys.Charsets2;

import pool.BitmapPool;

import bitmap.BitmapTransformHelpers;
import bitmap.BitmapTransformation;

import strings.StringHelpers;

public final class CropCircleWithBorderTransformation extends BitmapTransformation {
    public final int borderColor;

    public final Paint borderPaint;

    public CropCircleWithBorderTransformation(int i) {

        this.borderColor = i;
        Paint paint = new Paint();
        paint.setColor(i);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2.0f);
        paint.setAntiAlias(true);
        this.borderPaint = paint;
    }

    @Override
    public final void a(MessageDigest messageDigest) {

        String str = StringHelpers.join(this.borderColor, "CropCircleWithBorderTransformation.12.0");

        Charset charset = Charsets2.CHARSET;
        charset.getClass();

        byte[] bytes = str.getBytes(charset);
        bytes.getClass();
        messageDigest.update(bytes);
    }

    @Override
    public final boolean equals(Object obj) {

        return (obj instanceof CropCircleWithBorderTransformation) &&
               ((CropCircleWithBorderTransformation) obj).borderColor == this.borderColor;
    }

    @Override
    public final int hashCode() {

        // (int) 2.0f * 100 is 200, so color 0 gives 200 - 1449220354 + 10 = -1449220144; int
        // overflow wraps for large color values.
        return ((int) 2.0f) * 100 - 1449220354 + this.borderColor + 10;
    }

    @Override
    public final Bitmap c(BitmapPool bitmapPool, Bitmap bitmap, int i, int i2)
    {
        Paint defaultPaint = BitmapTransformHelpers.DEFAULT_PAINT;
        int min = Math.min(i, i2);
        float size = min;
        float radius = size / 2.0f;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float srcWidth = width;
        float srcHeight = height;
        // Taking the larger ratio makes the image cover the square. For example, target 100x80
        // with source 200x100 gives size 80, scale 0.8, scaled 160x80 and destRect (-40, 0, 120,
        // 80): the image is centered with its sides cut off.
        float scale = Math.max(size / srcWidth, size / srcHeight);
        float scaledWidth = srcWidth * scale;
        float scaledHeight = scale * srcHeight;
        float left = (size - scaledWidth) / 2.0f;
        float top = (size - scaledHeight) / 2.0f;
        RectF destRect = new RectF(left, top, scaledWidth + left, scaledHeight + top);
        Bitmap source = BitmapTransformHelpers.prepareForDrawing(bitmap, bitmapPool);
        Bitmap.Config config = Bitmap.Config.RGBA_F16;
        // RGBA_F16 is kept only when the source already uses it; any other config, including null,
        // gets ARGB_8888.
        Bitmap b = bitmapPool.h(min, min, !config.equals(bitmap.getConfig()) ? Bitmap.Config.ARGB_8888 : config);
        // Alpha is enabled so the area outside the circle can stay transparent.
        b.setHasAlpha(true);
        Lock lock = BitmapTransformHelpers.DRAWING_LOCK;
        lock.lock();
        try {
            // Crop the source into a circle of the smaller target side.
            Canvas canvas = new Canvas(b);
            canvas.drawCircle(radius, radius, radius, BitmapTransformHelpers.CIRCLE_PAINT);
            canvas.drawBitmap(source, null, destRect, BitmapTransformHelpers.BITMAP_PAINT);
            canvas.setBitmap(null);
        } finally {
            lock.unlock();
        }
        // A separate bitmap produced by prepareForDrawing is handed to bitmapPool.d; the caller's
        // own bitmap is not.
        if (!source.equals(bitmap)) {
            bitmapPool.d(source);
        }

        Canvas canvas = new Canvas(b);
        canvas.setDensity(bitmap.getDensity());
        // With stroke width 2 centered on radius - 1, the ring spans from radius - 2 to radius and
        // stays inside the bitmap.
        canvas.drawCircle(radius, radius, radius - 1.0f, this.borderPaint);
        return b;
    }
}
