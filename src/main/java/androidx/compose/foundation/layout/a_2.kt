package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import filter.combinators.Modifier2
import ui.UiModifier

/**
 * The layout library's PaddingKt under its short name, for callers that pass dp as plain floats:
 * m = padding(all), n = padding(horizontal, vertical), p = padding(start, top, end, bottom), l = padding(PaddingValues),
 * o / q / a = the same with the compiler's default mask (a set bit takes the parameter's default, 0 dp),
 * a = PaddingValues(horizontal, vertical).
 */
object a_2 {
    @JvmStatic fun m(modifier: Modifier, all: Float): UiModifier = Modifier2.of(modifier.padding(Dp(all)))

    @JvmStatic fun n(modifier: Modifier, horizontal: Float, vertical: Float): UiModifier =
        Modifier2.of(modifier.padding(Dp(horizontal), Dp(vertical)))

    @JvmStatic fun o(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): UiModifier =
        n(modifier, if (mask and 1 != 0) 0f else horizontal, if (mask and 2 != 0) 0f else vertical)

    @JvmStatic fun p(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): UiModifier =
        Modifier2.of(modifier.padding(Dp(start), Dp(top), Dp(end), Dp(bottom)))

    @JvmStatic fun q(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): UiModifier =
        p(
            modifier,
            if (mask and 1 != 0) 0f else start,
            if (mask and 2 != 0) 0f else top,
            if (mask and 4 != 0) 0f else end,
            if (mask and 8 != 0) 0f else bottom,
        )

    @JvmStatic fun l(modifier: Modifier, paddingValues: PaddingValues): UiModifier =
        Modifier2.of(modifier.padding(paddingValues))

    @JvmStatic fun a(horizontal: Float, vertical: Float, mask: Int): PaddingValues =
        PaddingValues(Dp(if (mask and 1 != 0) 0f else horizontal), Dp(if (mask and 2 != 0) 0f else vertical))
}
