package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import filter.combinators.Modifier2
import ui.UiModifier

/**
 * The layout library's SizeKt under its short name, for callers that pass dp as plain floats:
 * c = fillMaxWidth, l = size, d = height, p = width, t = wrapContentSize with default mask;
 * the fields [a] / [c] are the shared fillMaxWidth() modifier.
 */
object d_2 {
    @JvmField val a: UiModifier = Modifier2.of(Modifier.fillMaxWidth())
    @JvmField val c: UiModifier = a

    @JvmStatic fun c(modifier: Modifier, fraction: Float): UiModifier = Modifier2.of(modifier.fillMaxWidth(fraction))
    @JvmStatic fun l(modifier: Modifier, size: Float): UiModifier = Modifier2.of(modifier.size(Dp(size)))
    @JvmStatic fun d(modifier: Modifier, height: Float): UiModifier = Modifier2.of(modifier.height(Dp(height)))
    @JvmStatic fun p(modifier: Modifier, width: Float): UiModifier = Modifier2.of(modifier.width(Dp(width)))

    /** wrapContentSize with the compiler's default mask: bit 1 = default alignment (Center), bit 2 = unbounded false. */
    @JvmStatic fun t(modifier: Modifier, align: Alignment?, mask: Int): UiModifier =
        Modifier2.of(modifier.wrapContentSize(if (mask and 1 != 0 || align == null) Alignment.Center else align, false))
}
