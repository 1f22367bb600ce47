/*
 * Compose runtime functions for suggestions. showList passes a non-empty item list to a list
 * builder, showPanel renders one item through a wrapper that carries the click handler, index,
 * modifier and Context, and showSeparator emits a padded box holding a themed separator icon. Each
 * function builds a change mask from its changed flags, skips its body when the inputs are
 * unchanged, and registers a restart block so the runtime can call it again with the same
 * arguments.
 */
package app.suggest

import androidx.compose.runtime.Composer
import app.callbacks.q3_2
import app.callbacks.s_2
import android.content.Context
import r8.AndroidCompositionLocals_androidKt
import com.evrilin.R
import content.ComposableWrapper
import g0.q1_2
import g0.q_2
import app.database.i_2
import app.database.k_2
import app.ui.loading.DispatchingComposable
import app.ui.theme3.AppColors
import app.connection.ComposeSupport
import app.ui.screens.LazyListBuilder
import app.ui.screens.ListLambda
import app.ui.theme2.ThemeSwitcher
import app.ui.d2_2
import app.ui.lambdas.HashUtils

@JvmField
val padding: Float = 8f

@JvmField
val paddingValues: q1_2 = androidx.compose.foundation.layout.a_2.a(padding, 0.0f, 2)

fun showPanel(modifier: n1.p_2, item: Item, index: Int, onClick: (Item) -> Unit, composer: s_2, changed: Int) {
    composer.Y(1143645642)
    var mask: Int
    // Each parameter owns a bit pair in changed. When the caller left the pair at zero, the
    // composer is asked, giving 4 for a reported difference or 2 otherwise for modifier; later
    // parameters use the same scheme shifted by 3 bits each.
    if ((changed and 6) == 0) {
        mask = (if (composer.g(modifier)) 4 else 2) or changed
    } else {
        mask = changed
    }
    if ((changed and 0x30) == 0) {
        mask = mask or (if (composer.g(item)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        mask = mask or (if (composer.e(index)) 256 else 128)
    }
    // Example: with all four inputs unchanged the mask holds 2+16+128+1024 = 1170, so (mask and
    // 0x493) equals 1170 and the check below gets false.
    if ((changed and 0xc00) == 0) {
        mask = mask or (if (composer.i(onClick)) 2048 else 1024)
    }
    // Skips the body when none of the inputs changed
    if (composer.N(mask and 1, (mask and 0x493) != 1170)) {
        val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
        a1.c_2.a(
            d2_2.a.a(false),
            i1.c_2.e(
                1750735498,
                ComposableWrapper(onClick, item, index, modifier, context),
                composer
            ),
            composer,
            56
        )
    } else {
        composer.Q()
    }
    // Registers the block that restarts this function on recomposition
    val scope = composer.s()
    if (scope != null) {
        scope.d = DispatchingComposable(modifier, item, index, onClick, changed)
    }
}

fun showList(modifier: n1.p_2, items: List<Item>, onClick: (Item) -> Unit, composer: s_2, changed: Int) {
    composer.Y(1416435453)
    // Unlike showPanel, items and onClick are always queried whatever the caller's bits say, while
    // the other bits come straight from changed.
    val mask = changed or (if (composer.i(items)) 32 else 16) or (if (composer.i(onClick)) 256 else 128)
    // 146 is 2+16+128, the mask value when both queried inputs are unchanged and bit 1 is set.
    if (composer.N(mask and 1, (mask and 0x93) != 146)) {
        // An empty list still opens a group, with a different key, and closes it below, so nothing
        // is drawn but the group calls stay paired.
        if (items.isNotEmpty()) {
            composer.W(-1024903762)
            val spacing = 8f
            val paddedModifier = androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, spacing, 0.0f, 4f, 5)
            val arrangement = g0.j_2.g(spacing)
            val contentPadding = androidx.compose.foundation.layout.a_2.a(16f, 0.0f, 2)
            // The 0x380 test is true when onClick's bit pair reads 256, meaning it was reported
            // changed; either that or a changed items list rebuilds the cached content.
            val inputsChanged = composer.i(items) or ((mask and 0x380) == 256)
            // Reuses the remembered list content unless the inputs changed
            var cached = composer.K()
            if (inputsChanged || cached == Composer.Empty) {
                cached = LazyListBuilder(items, onClick, 1)
                composer.h0(cached)
            }
            val listContent = cached as Function1<*, *>
            rf0.c_2.e(
                paddedModifier, null, contentPadding, false, arrangement, n1.c_2.k,
                null, false, null, listContent, composer, 221568, 458
            )
        } else {
            composer.W(-1026584923)
        }
        composer.q(false)
    } else {
        composer.Q()
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = ListLambda(modifier, items, onClick, changed, 2)
    }
}

/**
 * changed is the only input, so the body is skipped only when changed is 0.
 */
fun showSeparator(changed: Int, composer: s_2) {
    composer.Y(-1802492662)
    if (composer.N(changed and 1, changed != 0)) {
        val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
        val padded = androidx.compose.foundation.layout.d_2.p(n1.m_2.b, 16f)
        val boxPolicy = q_2.d(n1.c_2.e, false)
        val hash = composer.S.hashCode()
        val localsGroup = composer.m()
        val layoutModifier = n1.a_2.c(composer, padded)
        // Emits the layout node that holds the separator icon
        composer.a0()
        // When R is set, a new node is created from k_2.b; otherwise the existing node is entered.
        if (composer.R) {
            composer.l(k_2.b)
        } else {
            composer.k0()
        }
        a1.c_2.i(composer, boxPolicy, k_2.f)
        a1.c_2.i(composer, localsGroup, k_2.e)
        val setter: i_2 = k_2.g
        // The hash setter runs only for a new node or when the stored value differs from the
        // current hash, which avoids redundant writes.
        if (composer.R || composer.K() != hash) {
            HashUtils.updateKeyHash(hash, composer, hash, setter)
        }
        a1.c_2.i(composer, layoutModifier, k_2.d)
        u0.b2_2.a(
            ComposeSupport.loadVectorPainter(R.drawable.ic_suggest_separator, 0, composer),
            null,
            null,
            (composer.k(ThemeSwitcher.defaultShapes) as AppColors).iconTint(),
            composer,
            48,
            4
        )
        // Closes the node group opened by a0 above.
        composer.q(true)
    } else {
        composer.Q()
    }
    val scope = composer.s()
    if (scope != null) {
        // q3_2 is given the same changed value, so the restart reruns this function with identical
        // flags.
        scope.d = q3_2(changed, 27)
    }
}
