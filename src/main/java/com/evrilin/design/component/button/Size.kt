/*
 * Sets the metrics for each button size: minimum height and paddings annotated as pixels, text
 * size in sp, loader size in dp, and letter spacing.
 */
package com.evrilin.design.component.button

import androidx.annotation.Dimension
import androidx.annotation.Px

enum class Size(
    @Px val minHeight: Int,
    @Px val paddingVertical: Int,
    @Px val paddingHorizontal: Int,
    @Dimension(unit = Dimension.SP) val textSize: Int,
    @Dimension(unit = Dimension.DP) val loaderSize: Int,
    val letterSpacing: Float,
) {
    /**
     * For SMALL, a minimum height of 28 leaves 16 for content after 6 of padding at the top and
     * bottom.
     */
    SMALL(
        minHeight = 28,
        paddingVertical = 6,
        paddingHorizontal = 12,
        textSize = 12,
        loaderSize = 12,
        letterSpacing = 0.06f,
    ),
    MEDIUM(
        minHeight = 36,
        paddingVertical = 8,
        paddingHorizontal = 16,
        textSize = 14,
        loaderSize = 16,
        letterSpacing = 0.07f,
    ),
    /**
     * LARGE keeps MEDIUM's text size and letter spacing; only the height, padding and loader size
     * grow.
     */
    LARGE(
        minHeight = 44,
        paddingVertical = 12,
        paddingHorizontal = 20,
        textSize = 14,
        loaderSize = 20,
        letterSpacing = 0.07f,
    )
}
