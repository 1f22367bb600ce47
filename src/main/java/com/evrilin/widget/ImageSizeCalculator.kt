package com.evrilin.widget

import kotlin.math.roundToInt

/** Sizes an image slot in a message bubble or card. */
object ImageSizeCalculator {

    /**
     * The size ([first] width, [second] height) of an image of imageWidth x imageHeight fitted into
     * a box of maxWidth x maxHeight: scaled, keeping its aspect ratio, until it touches the box on
     * one side. An image with an unknown (zero or negative) side fills the box.
     */
    fun calculate(maxWidth: Int, maxHeight: Int, imageWidth: Int, imageHeight: Int): Pair<Int, Int> {
        if (imageWidth <= 0 || imageHeight <= 0) return maxWidth to maxHeight
        val scale = minOf(maxWidth.toFloat() / imageWidth, maxHeight.toFloat() / imageHeight)
        val width = (imageWidth * scale).roundToInt().coerceIn(1, maxOf(1, maxWidth))
        val height = (imageHeight * scale).roundToInt().coerceIn(1, maxOf(1, maxHeight))
        return width to height
    }
}
