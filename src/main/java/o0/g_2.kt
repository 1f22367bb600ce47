package o0

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

/**
 * Compose foundation's RoundedCornerShape factory under its R8 name: b(size) = RoundedCornerShape(size.dp)
 * (the shape the decompiled composables clip, fill and border with). Other members are added as their
 * callers are understood.
 */
object g_2 {
    @JvmStatic
    fun b(size: Float): RoundedCornerShape = RoundedCornerShape(Dp(size))
}
