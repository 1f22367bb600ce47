/*
 * Outlined button style with neutral backgrounds for enabled, pressed and disabled states, and
 * text in the scheme's default color.
 */
package button

import com.evrilin.R
import com.evrilin.design.value.ColorStateValue

/**
 * A negative attribute matches when that state is absent, so disabled text uses neutral_300, and
 * the empty array catches every other state.
 */
data class Outlined(
    val colorScheme: ColorSchemeType,
) : ButtonStyle(
    backgroundEnabled = ColorStateValue.Resource(R.color.neutral),
    backgroundPressed = ColorStateValue.Resource(R.color.neutral_100),
    backgroundDisabled = ColorStateValue.Resource(R.color.neutral_200),
    textColor = ColorStateValue.StatesToColors(
        intArrayOf(-android.R.attr.state_enabled) to R.color.neutral_300,
        intArrayOf() to colorScheme.defaultColor,
    ),
)
