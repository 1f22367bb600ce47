/*
 * Secondary button style with a neutral_100 background, neutral_200 when pressed, and text in the
 * scheme's default color unless disabled.
 */
package button

import com.evrilin.R
import com.evrilin.design.value.ColorStateValue

@ConsistentCopyVisibility
data class Secondary internal constructor(
    val colorScheme: ColorSchemeType,
) : ButtonStyle(
    backgroundEnabled = ColorStateValue.Resource(R.color.neutral_100),
    backgroundPressed = ColorStateValue.Resource(R.color.neutral_200),
    textColor = ColorStateValue.StatesToColors(
        intArrayOf(-android.R.attr.state_enabled) to R.color.neutral_300,
        intArrayOf() to colorScheme.defaultColor,
    ),
)
