package app.drawing

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/**
 * Compose graphics' Color.kt toArgb() under its R8 name: w(packed color) = toArgb().
 */
object f0_2 {
    @JvmStatic
    fun w(color: Long): Int = Color(color.toULong()).toArgb()
}
