/*
 * Fits a source image's pixel dimensions between a minimum and maximum target size for display.
 * The Int overload builds square bounds and delegates to the Size overload, which can clamp the
 * aspect ratio and then chooses a landscape or portrait helper. Each helper clamps its leading
 * side to the bounds, derives the other side from the ratio and clamps that side too.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.image

import android.util.Size

internal fun calculateSize(
    minTargetSize: Int,
    maxTargetSize: Int,
    sourceWidth: Int,
    sourceHeight: Int,
    minAspectRatio: Float? = null,
    maxAspectRatio: Float? = null
) : Size
{
    val minTargetSizeObj = Size(minTargetSize, minTargetSize)
    val maxTargetSizeObj = Size(maxTargetSize, maxTargetSize)
    val sourceSizeObj = Size(sourceWidth, sourceHeight)
    return calculateSize(minTargetSizeObj, maxTargetSizeObj, sourceSizeObj, minAspectRatio, maxAspectRatio)
}

internal fun calculateSize(
    minTargetSize: Size,
    maxTargetSize: Size,
    sourceSize: Size,
    minAspectRatio: Float? = null,
    maxAspectRatio: Float? = null
) : Size {
    // A source with zero width or height skips the ratio math, which avoids a division by zero,
    // and returns minTargetSize.
    var size = minTargetSize
    if (sourceSize.width != 0 && sourceSize.height != 0) {
        val aspectRatio = sourceSize.width.toFloat() / sourceSize.height
        val corrAspectRatio: Float
        // The ratio is clamped only when both limits are given: for example, 1000x100 (ratio 10)
        // with a max of 3.06 becomes 3.06, while a single null limit leaves it unclamped.
        corrAspectRatio = if (minAspectRatio != null && maxAspectRatio != null) {
            when {
                aspectRatio >= maxAspectRatio -> {
                    maxAspectRatio
                }

                aspectRatio <= minAspectRatio -> {
                    minAspectRatio
                }

                else -> {
                    aspectRatio
                }
            }
        } else {
            aspectRatio
        }
        size =
            if (aspectRatio >= 1f) { // Landscape and square
                calculateLandscapeImage(sourceSize, maxTargetSize, minTargetSize, corrAspectRatio)
            } else { // Portrait
                calculatePortraitImage(sourceSize, maxTargetSize, minTargetSize, corrAspectRatio)
            }
    }
    return size
}

private fun calculateLandscapeImage(
    sourceSize: Size,
    maxTargetSize: Size,
    minTargetSize: Size,
    aspectRatio: Float
) : Size
{
    val width = when {
        sourceSize.width > maxTargetSize.width -> {
            maxTargetSize.width
        }

        sourceSize.width < minTargetSize.width -> {
            minTargetSize.width
        }

        else -> {
            sourceSize.width
        }
    }
    // Example with bounds 72..220: a 1000x500 source gives width 220 and height 220 / 2 = 110;
    // toInt truncates before the clamp.
    var height = (width / aspectRatio).toInt()
    height = when {
        height > maxTargetSize.height -> {
            maxTargetSize.height
        }

        height < minTargetSize.height -> {
            minTargetSize.height
        }

        else -> {
            height
        }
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
        sourceSize.height > maxTargetSize.height -> {
            maxTargetSize.height
        }

        sourceSize.height < minTargetSize.height -> {
            minTargetSize.height
        }

        else -> {
            sourceSize.height
        }
    }
    // Mirror of the landscape case: a 300x600 source with bounds 72..220 gives height 220 and
    // width 110.
    var width = (height * aspectRatio).toInt()
    width = when {
        width > maxTargetSize.width -> {
            maxTargetSize.width
        }

        width < minTargetSize.width -> {
            minTargetSize.width
        }

        else -> {
            width
        }
    }
    return Size(width, height)
}
