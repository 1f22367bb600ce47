package button

import android.content.Context
import android.content.res.ColorStateList
import com.evrilin.design.value.ColorStateValue

/**
 * The colours of a view button in one style (Primary, Secondary, Tertiary, Outlined), each built for a
 * colour scheme. The background resolves per state: disabled takes [backgroundDisabled] (or the
 * disabled entry of [backgroundEnabled]), pressed takes [backgroundPressed], anything else the enabled
 * colour. The ripple is the pressed colour, the loader the enabled text colour, and only Outlined
 * draws its border (in the text colour); the others' border is the background itself.
 */
sealed class ButtonStyle(
    val backgroundEnabled: ColorStateValue,
    val backgroundPressed: ColorStateValue,
    val textColor: ColorStateValue,
    val backgroundDisabled: ColorStateValue? = null,
    /** Horizontal padding (dp) added to the size's padding; no style declares one. */
    val extraHorizontalPadding: Int = 0,
) {
    val backgroundColor: ButtonColor
        get() = ButtonColor { context ->
            val enabled = backgroundEnabled.getColorSL(context)
            val disabled = backgroundDisabled?.getColorSL(context) ?: enabled
            val pressed = backgroundPressed.getColorSL(context)
            ColorStateList(
                arrayOf(DISABLED, PRESSED, intArrayOf()),
                intArrayOf(
                    disabled.getColorForState(DISABLED, disabled.defaultColor),
                    pressed.getColorForState(PRESSED, pressed.defaultColor),
                    enabled.getColorForState(ENABLED, enabled.defaultColor),
                ),
            )
        }

    val borderColor: ButtonColor
        get() = if (this is Outlined) ButtonColor { textColor.getColorSL(it) } else backgroundColor

    val rippleColor: ButtonColor
        get() = ButtonColor { backgroundPressed.getColorSL(it) }

    val progressColor: ButtonColor
        get() = ButtonColor { context ->
            val text = textColor.getColorSL(context)
            ColorStateList.valueOf(text.getColorForState(ENABLED, text.defaultColor))
        }

    private companion object {
        val DISABLED = intArrayOf(-android.R.attr.state_enabled)
        val PRESSED = intArrayOf(android.R.attr.state_pressed)
        val ENABLED = intArrayOf(android.R.attr.state_enabled)
    }
}

/** A colour state list of a button style, resolved with a Context. */
fun interface ButtonColor {
    fun getColorSL(context: Context): ColorStateList
}
