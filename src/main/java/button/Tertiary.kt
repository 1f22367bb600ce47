/*
 * Tertiary button style with a transparent background that turns neutral_100 when pressed, and
 * scheme-colored text that becomes neutral_300 when disabled.
 */
package button

import com.evrilin.R
import com.evrilin.design.value.ColorStateValue

@ConsistentCopyVisibility
data class Tertiary internal constructor(
    val colorScheme: ColorSchemeType,
) : ButtonStyle(
    backgroundEnabled = ColorStateValue.Resource(R.color.transparent),
    backgroundPressed = ColorStateValue.Resource(R.color.neutral_100),
    textColor = ColorStateValue.StatesToColors(
        intArrayOf(-android.R.attr.state_enabled) to R.color.neutral_300,
        intArrayOf() to colorScheme.defaultColor,
    ),
)
