/*
 * A Glide bitmap transformation that crops an image to a circle and then strokes a ring along its
 * edge. The Glide library's circleCrop produces the bitmap, and the shared paint draws the border
 * onto it. The disk cache key, equals and hashCode all depend on borderSize and borderColor, so
 * Glide keeps results apart when either value changes.
 */
package com.evrilin.design.ex

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

class CropCircleWithBorderTransformation @JvmOverloads constructor(
    private val borderSize: Float,
    private val borderColor: Int = Color.BLACK,
) : BitmapTransformation() {
    companion object {
        private const val ID = "CropCircleWithBorderTransformation.1"
        private const val VERSION = 1
    }

    private val paint: Paint = Paint().apply {
        color = borderColor
        style = Paint.Style.STROKE
        strokeWidth = borderSize
        isAntiAlias = true
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Both parameters go into the key, so changing the border size or color produces a
        // separate disk cache entry.
        val data = "$ID$borderSize$borderColor"
            .toByteArray(CHARSET)

        messageDigest.update(data)
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val avatar = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight)
        val canvas = Canvas(avatar).apply {
            density = toTransform.density
        }

        val borderCircleCenterX = (avatar.width / 2f)
        val borderCircleCenterY = (avatar.height / 2f)

        // A stroke is centered on its path, so moving inward by half the width keeps the ring
        // inside the crop: 100x80 with size 2 gives 40 - 1 = 39.
        val borderCircleRadius = (outWidth.coerceAtMost(outHeight) / 2f) - (borderSize / 2)

        canvas.drawCircle(borderCircleCenterX, borderCircleCenterY, borderCircleRadius, paint)

        return avatar
    }

    override fun equals(other: Any?): Boolean {
        return other is CropCircleWithBorderTransformation
                && other.borderSize == borderSize
                && other.borderColor == borderColor
    }

    override fun hashCode(): Int {
        // Equal objects get equal hashes because borderSize is truncated the same way, so 2f adds
        // 200.
        return ID.hashCode() + borderSize.toInt() * 100 + borderColor + 10
    }
}
