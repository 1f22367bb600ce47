package com.evrilin.design.component.button

import com.evrilin.design.R
import com.evrilin.design.value.ColorStateValue

/**
 * The button variants of the design system, each in the accent of a [ColorScheme]. A disabled
 * button gets the neutral colors; the state with no flags matches every other state.
 */
object VariantDefaults {

    private fun disabledOr(colorRes: Int, disabledColorRes: Int) = ColorStateValue.StatesToColors(
        intArrayOf(-android.R.attr.state_enabled) to disabledColorRes,
        intArrayOf() to colorRes,
    )

    /** Filled with the accent, light text. */
    object Primary {
        fun of(colorScheme: ColorScheme) = Variant(
            bgColor = disabledOr(colorScheme.accentColor, R.color.neutral_100),
            textColor = disabledOr(R.color.neutral_constant, R.color.neutral_300),
            progressColor = ColorStateValue.Resource(R.color.neutral_constant),
        )

        val blue = of(ColorScheme.Blue)
        val green = of(ColorScheme.Green)
        val red = of(ColorScheme.Red)
    }

    /** Light neutral background, accent text. */
    object Secondary {
        fun of(colorScheme: ColorScheme) = Variant(
            bgColor = ColorStateValue.Resource(R.color.neutral_100),
            textColor = disabledOr(colorScheme.accentColor, R.color.neutral_300),
            progressColor = ColorStateValue.Resource(colorScheme.accentColor),
        )

        val blue = of(ColorScheme.Blue)
        val green = of(ColorScheme.Green)
        val red = of(ColorScheme.Red)
    }

    /** No background, accent text. */
    object Tertiary {
        fun of(colorScheme: ColorScheme) = Variant(
            bgColor = ColorStateValue.Resource(R.color.transparent),
            textColor = disabledOr(colorScheme.accentColor, R.color.neutral_300),
            progressColor = ColorStateValue.Resource(colorScheme.accentColor),
        )

        val blue = of(ColorScheme.Blue)
        val green = of(ColorScheme.Green)
        val red = of(ColorScheme.Red)
    }

    /** Neutral background with an outline, accent text. */
    object Outlined {
        fun of(colorScheme: ColorScheme) = Variant(
            bgColor = disabledOr(R.color.neutral, R.color.neutral_200),
            textColor = disabledOr(colorScheme.accentColor, R.color.neutral_300),
            progressColor = ColorStateValue.Resource(colorScheme.accentColor),
        )

        val blue = of(ColorScheme.Blue)
        val green = of(ColorScheme.Green)
        val red = of(ColorScheme.Red)
    }
}
