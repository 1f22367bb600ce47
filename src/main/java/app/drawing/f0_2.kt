package app.drawing

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.toArgb

/**
 * Compose graphics' Color.kt / RectangleShape.kt functions under their R8 name: a = RectangleShape,
 * c(argb Int) / d(argb Long) = Color(argb) as its packed value, w(packed color) = toArgb().
 */
object f0_2 {
    @JvmField
    val a: Shape = RectangleShape

    @JvmStatic
    fun c(argb: Int): Long = Color(argb).value.toLong()

    @JvmStatic
    fun d(argb: Long): Long = Color(argb).value.toLong()

    @JvmStatic
    fun w(color: Long): Int = Color(color.toULong()).toArgb()
}
