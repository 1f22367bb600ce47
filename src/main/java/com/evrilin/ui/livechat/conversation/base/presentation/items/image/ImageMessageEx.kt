/*
 * Fits an image's pixel size between minimum and maximum target sizes, optionally clamping its
 * aspect ratio. The entry point picks the landscape or portrait helper from the unclamped source
 * ratio. Each helper clamps its leading side to the bounds, derives the other side from the
 * clamped ratio, then clamps that side too.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.image

import android.util.Size

/**
 * Square-bounds overload that wraps each int bound into a square Size.
 */
fun calculateSize(
    minTargetSize: Int,
    maxTargetSize: Int,
    sourceWidth: Int,
    sourceHeight: Int,
    minAspectRatio: Float? = null,
    maxAspectRatio: Float? = null,
) = calculateSize(
    minTargetSize = Size(minTargetSize, minTargetSize),
    maxTargetSize = Size(maxTargetSize, maxTargetSize),
    sourceSize = Size(sourceWidth, sourceHeight),
    minAspectRatio = minAspectRatio,
    maxAspectRatio = maxAspectRatio
)

fun calculateSize(
    minTargetSize: Size,
    maxTargetSize: Size,
    sourceSize: Size,
    minAspectRatio: Float? = null,
    maxAspectRatio: Float? = null,
): Size {
    // A zero side would break the ratio division, so such sources fall back to the minimum size.
    return if (sourceSize.width == 0 || sourceSize.height == 0) minTargetSize
    else {
        val aspectRatio = sourceSize.width.toFloat() / sourceSize.height

        // Clamp the ratio only when both bounds are given
        val imageAspectRatio = when {
            minAspectRatio == null || maxAspectRatio == null -> aspectRatio
            aspectRatio >= maxAspectRatio -> maxAspectRatio
            aspectRatio <= minAspectRatio -> minAspectRatio
            else -> aspectRatio
        }

        // The branch uses the source ratio, not the clamped one, and a 1:1 image counts as
        // landscape.
        if (aspectRatio >= 1f) calculateLandscapeImage(
            sourceSize,
            maxTargetSize,
            minTargetSize,
            imageAspectRatio
        ) else calculatePortraitImage(sourceSize, maxTargetSize, minTargetSize, imageAspectRatio)
    }
}

private fun calculateLandscapeImage(
    sourceSize: Size,
    maxTargetSize: Size,
    minTargetSize: Size,
    aspectRatio: Float
): Size {
    val imageWidth = when {
        sourceSize.width > maxTargetSize.width -> maxTargetSize.width
        sourceSize.width < minTargetSize.width -> minTargetSize.width
        else -> sourceSize.width
    }

    // Example: a 1000x100 source with bounds 72..220 and the ratio clamped to 220/72 caps the
    // width at 220; the height comes out about 72 and is kept at least 72.
    val imageHeight = (imageWidth.toFloat() / aspectRatio).toInt()
    val resultHeight = when {
        imageHeight > maxTargetSize.height -> maxTargetSize.height
        imageHeight < minTargetSize.height -> minTargetSize.height
        else -> imageHeight
    }

    return Size(imageWidth, resultHeight)
}

private fun calculatePortraitImage(
    sourceSize: Size,
    maxTargetSize: Size,
    minTargetSize: Size,
    aspectRatio: Float
): Size {
    val imageHeight = when {
        sourceSize.height > maxTargetSize.height -> maxTargetSize.height
        sourceSize.height < minTargetSize.height -> minTargetSize.height
        else -> sourceSize.height
    }

    // Float to Int truncates, and clamping the width afterwards can move the shape away from
    // aspectRatio.
    val imageWidth = (imageHeight.toFloat() * aspectRatio).toInt()
    val resultWidth = when {
        imageWidth > maxTargetSize.width -> maxTargetSize.width
        imageWidth < minTargetSize.width -> minTargetSize.width
        else -> imageWidth
    }

    return Size(resultWidth, imageHeight)
}
