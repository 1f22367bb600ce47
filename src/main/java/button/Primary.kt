/*
 * Primary button style that fills the background with the scheme's default color, switches to its
 * base color when pressed, and keeps text constant neutral.
 */
package button

import com.evrilin.R
import com.evrilin.design.value.ColorStateValue

@ConsistentCopyVisibility
data class Primary internal constructor(
    val colorScheme: ColorSchemeType,
) : ButtonStyle(
    backgroundEnabled = ColorStateValue.StatesToColors(
        intArrayOf(-android.R.attr.state_enabled) to R.color.neutral_100,
        intArrayOf() to colorScheme.defaultColor,
    ),
    backgroundPressed = ColorStateValue.Resource(colorScheme.baseColor),
    textColor = ColorStateValue.StatesToColors(
        intArrayOf(-android.R.attr.state_enabled) to R.color.neutral_300,
        intArrayOf() to R.color.neutral_constant,
    ),
)
