package com.evrilin.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.annotation.ColorInt
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest
import kotlin.math.min

/**
 * Extends [BitmapTransformation] that transforms an image into a circle with a border inside the cropping area. The image is scaled, centered,
 * and cropped to a square that is fit within the shorter dimension of the image. The border sits within the shorter dimension of the image.
 */
class CropCircleWithBorderTransformation(private val borderSize: Float, @ColorInt private val borderColor: Int = Color.BLACK) :
    BitmapTransformation() {

    private val paint = Paint()

    /**
     * A stroke is centered on its path: half the width falls inside the radius and half outside.
     */
    init {
        paint.color = borderColor
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = borderSize
        paint.isAntiAlias = true
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Border size and color are in the key, so each border style is cached separately;
        // changing VERSION changes the key.
        messageDigest.update((ID + borderSize + borderColor).toByteArray(Key.CHARSET))
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val circledBitmap = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight)
        val canvas = Canvas(circledBitmap)
        canvas.setDensity(toTransform.density)
        // Inset by half the stroke so the whole border stays inside the crop. For output 100x80
        // and border 4: radius 40 - 2 = 38, and the stroke spans 36 to 40.
        val radius = min(outWidth, outHeight) / 2f - borderSize / 2f
        canvas.drawCircle(circledBitmap.width / 2f, circledBitmap.height / 2f, radius, paint)
        return circledBitmap
    }

    /**
     * Equality uses the same fields as the cache key, so Glide treats matching borders as one
     * transformation.
     */
    override fun equals(other: Any?): Boolean = if (other is CropCircleWithBorderTransformation) {
        other.borderSize == borderSize && other.borderColor == borderColor
    } else false

    /**
     * borderSize is truncated here; equal objects still get equal hashes.
     */
    override fun hashCode(): Int = ID.hashCode() + borderSize.toInt() * 100 + borderColor + 10

    companion object {
        private const val VERSION = 1
        private const val ID = "CropCircleWithBorderTransformation.$VERSION"
    }
}
