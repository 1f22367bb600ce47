/*
 * Fits an image's source dimensions into bounded display dimensions. The Int overload wraps its
 * bounds in square Size values and delegates to the Size overload. That overload handles zero
 * dimensions, clamps the aspect ratio when both limits are given, and picks landscape or portrait
 * fitting. Each fitting helper clamps the leading side to the bounds, derives the other side from
 * the ratio and then clamps that side too.
 */
package com.evrilin.ui.livechat2.presentation.items.image

import android.util.Size

internal fun calculateSize(
    minTargetSize: Int,
    maxTargetSize: Int,
    sourceWidth: Int,
    sourceHeight: Int,
    minAspectRatio: Float? = null,
    maxAspectRatio: Float? = null,
): Size = calculateSize(
    minTargetSize = Size(minTargetSize, minTargetSize),
    maxTargetSize = Size(maxTargetSize, maxTargetSize),
    sourceSize = Size(sourceWidth, sourceHeight),
    minAspectRatio = minAspectRatio,
    maxAspectRatio = maxAspectRatio
)

internal fun calculateSize(
    minTargetSize: Size,
    maxTargetSize: Size,
    sourceSize: Size,
    minAspectRatio: Float? = null,
    maxAspectRatio: Float? = null,
): Size = when {
    // A zero side would make the ratio zero or infinite, so the minimum bounds are returned
    // instead; at density 1 a 0x400 source yields 72x72.
    sourceSize.width == 0 || sourceSize.height == 0 -> minTargetSize
    else -> {
        val aspectRatio = sourceSize.width.toFloat() / sourceSize.height
        // The ratio is only clamped when both bounds are given
        val clampedAspectRatio = when {
            minAspectRatio != null && maxAspectRatio != null -> {
                when {
                    aspectRatio >= maxAspectRatio -> maxAspectRatio
                    aspectRatio <= minAspectRatio -> minAspectRatio
                    else -> aspectRatio
                }
            }
            else -> aspectRatio
        }
        when {
            // The unclamped ratio picks the branch, so a square image counts as landscape. At
            // density 1, a 420x400 source has ratio 1.05, its width is clamped to 220 and its
            // height becomes 209.
            aspectRatio >= 1f -> {
                calculateLandscapeImage(sourceSize, maxTargetSize, minTargetSize, clampedAspectRatio)
            }
            else -> {
                calculatePortraitImage(sourceSize, maxTargetSize, minTargetSize, clampedAspectRatio)
            }
        }
    }
}

private fun calculateLandscapeImage(
    sourceSize: Size,
    maxTargetSize: Size,
    minTargetSize: Size,
    aspectRatio: Float
): Size {
    val width = when {
        sourceSize.width > maxTargetSize.width -> maxTargetSize.width
        sourceSize.width < minTargetSize.width -> minTargetSize.width
        else -> sourceSize.width
    }
    // Height uses the clamped ratio. A 1000x100 source has ratio 10, clamped to about 3.06, so it
    // gets width 220 and a height near 72 instead of 22.
    var height = (width / aspectRatio).toInt()
    height = when {
        height > maxTargetSize.height -> maxTargetSize.height
        height < minTargetSize.height -> minTargetSize.height
        else -> height
    }
    return Size(width, height)
}

private fun calculatePortraitImage(
    sourceSize: Size,
    maxTargetSize: Size,
    minTargetSize: Size,
    aspectRatio: Float
): Size {
    val height = when {
        sourceSize.height > maxTargetSize.height -> maxTargetSize.height
        sourceSize.height < minTargetSize.height -> minTargetSize.height
        else -> sourceSize.height
    }
    // With the clamped ratio, a 100x1000 source gets height 220 and a width near 72, and the
    // min/max clamp then holds that width inside the bounds.
    var width = (height * aspectRatio).toInt()
    width = when {
        width > maxTargetSize.width -> maxTargetSize.width
        width < minTargetSize.width -> minTargetSize.width
        else -> width
    }
    return Size(width, height)
}
