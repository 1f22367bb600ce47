/*
 * Holds a fixed glow color and a draw padding, and compares, hashes and prints instances by those
 * two values. Colors are compared through ColorValue.areEqual rather than by raw Long equality.
 */
package app.coroutine

import compose.ComposeHelpers
import graphics.ColorUtils
import graphics.ColorValue
import layout.PaddingInsets

class OverscrollConfiguration {
    val glowColor: Long = ColorUtils.fromArgb(0xFF666666)
    val drawPadding: PaddingInsets = androidx.compose.foundation.layout.a_2.a(0.0f, 0.0f, 3)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The exact class must match, so a subclass instance is never equal to a base instance.
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        other as OverscrollConfiguration
        return ColorValue.areEqual(glowColor, other.glowColor) && drawPadding == other.drawPadding
    }

    override fun hashCode(): Int {
        // The glow color's Long hash is weighted by 31 before the padding hash is added.
        return drawPadding.hashCode() + glowColor.hashCode() * 31
    }

    override fun toString(): String {
        val builder = StringBuilder("OverscrollConfiguration(glowColor=")
        // The builder continues with the padding and a closing parenthesis after appendColor.
        ComposeHelpers.appendColor(glowColor, ", drawPadding=", builder)
        return builder.append(drawPadding).append(')').toString()
    }
}
