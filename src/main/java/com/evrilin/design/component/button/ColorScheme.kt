/*
 * Pairs an accent color resource with a darkened variant. Blue, green and red presets are
 * provided, and Custom covers any other pair of color resources.
 */
package com.evrilin.design.component.button

import androidx.annotation.ColorRes
import com.evrilin.design.R

sealed class ColorScheme(
    @ColorRes open val accentColor: Int,
    @ColorRes open val accentColorDarkened: Int,
) {
    object Blue : ColorScheme(
        accentColor = R.color.branded_blue_300,
        accentColorDarkened = R.color.branded_blue_400
    )

    object Green : ColorScheme(
        accentColor = R.color.branded_green_300,
        accentColorDarkened = R.color.branded_green_400
    )

    object Red : ColorScheme(
        accentColor = R.color.branded_red_300,
        accentColorDarkened = R.color.branded_red_400
    )

    /**
     * Overrides the open properties so the values take part in data-class equality and copy.
     */
    data class Custom(
        @ColorRes override val accentColor: Int,
        @ColorRes override val accentColorDarkened: Int,
    ) : ColorScheme(accentColor, accentColorDarkened)
}
