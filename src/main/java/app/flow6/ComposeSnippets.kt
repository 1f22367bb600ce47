/*
 * Builds pieces of a settings screen by calling the Compose runtime directly, not through the
 * compiler-generated call form. Each function opens a restart group and merges the caller's
 * `changed` bits with its own comparisons of the arguments into a `dirty` mask. It runs its body
 * only when that mask shows a changed argument or a forced run, and otherwise skips the whole
 * group. On exit it registers a lambda that repeats the call with the same arguments, so the
 * runtime can recompose just that function. File-level lambda singletons pass reusable content to
 * `LambdaSwitch` cases and other lambda classes.
 */
package app.flow6

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import borders.bottomBorder
import callbacks.IndexedCallback
import clicks.ClickLambda
import components.ComposeDialog
import composition.IndexedComposableLambda
import restart.CallbackLambda
import restart.TextRestartLambda
import sections.SectionLambda
import sheets.sheetContent
import theme.LocalAppColors
import values.textValueOf
import widgets.LocalTextStyles
import widgets.StyledText
import java.util.Locale

/**
 * Each singleton wraps one body in a `ComposableLambda` built once, at file level, under a fixed
 * group key; the `false` argument creates it as untracked.
 */
val dialogLambda: ComposableLambda = composableLambdaInstance(2126085971, false, IndexedComposableLambda(28))

val headerLambda: ComposableLambda = composableLambdaInstance(1950584714, false, IndexedComposableLambda(29))

/**
 * Cases 0, 1 and 2 of `LambdaSwitch` draw, in turn, the admin description subtitle, the
 * upper-cased insights title (via `showUpperLabel`) and the insights description subtitle.
 */
val itemLambda: ComposableLambda = composableLambdaInstance(-1937355095, false, LambdaSwitch(0))

val footerLambda: ComposableLambda = composableLambdaInstance(-2122470901, false, LambdaSwitch(1))

val emptyLambda: ComposableLambda = composableLambdaInstance(-1715443414, false, LambdaSwitch(2))

val fabLambda: ComposableLambda = composableLambdaInstance(-214243943, false, SectionLambda(11))

fun showUpperLabel(text: String, composer: Composer, changed: Int) {
    composer.startRestartGroup(1855039875)
    // Bit 2 (value 4) marks `text` as changed and bit 1 (value 2) marks it as the same. If
    // `changed` is 0 and `text` is unchanged, `dirty` is 2.
    val dirty = changed or (if (composer.changed(text)) 4 else 2)
    // A `dirty` of 2 gives `(2 and 3) == 2`, so the body is skipped. A changed `text` gives 4, and
    // `4 and 3` is 0, so the body runs. Bit 0 is the force flag: when it is set, `dirty and 3` can
    // no longer equal 2.
    if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
        val modifier = Modifier.wrapContentHeight().fillMaxWidth().padding(16.dp)
        val locale = Locale.getDefault()
        // Upper-casing uses the device's default locale, so the same text can render differently
        // on devices with different locales.
        val upperText = text.uppercase(locale)
        StyledText(
            upperText, modifier, composer.consume(LocalAppColors).sectionTitle(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
            composer.consume(LocalTextStyles).labelStyle, composer, 48, 0, 65528
        )
    } else {
        // On a skip the runtime keeps everything this group emitted earlier, so the text stays on
        // screen unchanged.
        composer.skipToGroupEnd()
    }
    // The scope exists only when the group read observable state. The stored lambda later calls
    // this function again with the same `text` and `changed`.
    composer.endRestartGroup()?.updateScope(TextRestartLambda(text, changed, 3))
}

fun showFabContent(onClick: () -> Unit, composer: Composer, changed: Int) {
    composer.startRestartGroup(777856696)
    // The check uses instance identity, so a callback rebuilt on every recomposition always counts
    // as changed and causes a rerun.
    val dirty = (if (composer.changedInstance(onClick)) 4 else 2) or changed
    if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
        // The steps from here to `endNode` emit one layout node whose children are arranged as a
        // column. The node is created on first insertion and reused afterward. The measure policy,
        // composition locals and modifier are written to it before the children compose.
        val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val keyHash = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materialized = composer.materializeModifier(Modifier)
        val factory = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        // The key hash is stored in the slot table and written to the node only when it is new or
        // has changed, which avoids a node update on every recomposition.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            composer.updateRememberedValue(keyHash)
            composer.apply(keyHash, ComposeUiNode.SetCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
        com.bumptech.glide.e_2.b(
            null, false, rememberComposableLambda(-1377825128, true, ClickLambda(6, onClick), composer), fabLambda, null,
            composer, 28032, 3
        )
        com.bumptech.glide.f_2.b(null, composer.consume(LocalAppColors).divider(), 0.0f, 0.0f, composer, 0, 13)
        // `endNode` closes the node opened by `startReusableNode`. The children composed between
        // the two calls become its content.
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    // The callback is replayed through `CallbackLambda`, so the restarted call reuses the same
    // `onClick` instance.
    composer.endRestartGroup()?.updateScope(CallbackLambda(onClick, changed, 14))
}

fun showToggleRow(
    modifier: Modifier,
    label: String,
    checked: Boolean,
    hasSubtitle: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    composer: Composer, changed: Int) {
    composer.startRestartGroup(-849745788)
    // Each parameter owns a 3-bit slot, and the lowest bit of each slot means "same". The `or 6`
    // fills the modifier's slot without comparing it, so a new modifier on its own never reruns
    // the body.
    val dirty = changed or 6 or (if (composer.changed(label)) 32 else 16) or (if (composer.changed(checked)) 256 else 128) or
        (if (composer.changed(hasSubtitle)) 2048 else 1024) or (if (composer.changedInstance(onCheckedChange)) 16384 else 8192)
    val usedModifier: Modifier
    // `0x2493` keeps the force bit and each slot's "same" bit. The body is skipped only when the
    // result is exactly `0x2492`, meaning all five slots report "same" and there is no force. For
    // example, a changed label sets bit 5 instead of bit 4, the masked value becomes `0x2483`, and
    // the body runs.
    if (composer.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
        val primaryColor: Color
        // The two branches open replace groups with different keys. This stops a flip of `checked`
        // from reusing slots left by the other branch.
        if (checked) {
            composer.startReplaceGroup(-561907538)
            primaryColor = composer.consume(LocalAppColors).accent()
        } else {
            composer.startReplaceGroup(-561906130)
            primaryColor = composer.consume(LocalAppColors).contentPrimary()
        }
        composer.endReplaceGroup()
        val secondaryColor = composer.consume(LocalAppColors).border()
        val companion = modifier
        android.support.v4.media.session.c_2.c(
            bottomBorder(companion, 0.0f, secondaryColor, 0.0f, 0, 5).wrapContentHeight().fillMaxWidth(),
            null,
            rememberComposableLambda(-460889459, true, ToggleRowTrailing(onCheckedChange, hasSubtitle, checked), composer),
            textValueOf(label),
            primaryColor, null, 0L, null, 0L, composer, 384, 482
        )
        // The modifier used is captured so the restart lambda replays the call with the same
        // modifier that was drawn.
        usedModifier = companion
    } else {
        composer.skipToGroupEnd()
        // Even on a skip, the caller's modifier is kept for the restart lambda, so a later
        // recomposition still has a value to pass.
        usedModifier = modifier
    }
    // `changed` is passed through unaltered, and `ToggleRowRestart` repeats the call with all five
    // arguments.
    composer.endRestartGroup()?.updateScope(ToggleRowRestart(usedModifier, label, checked, hasSubtitle, onCheckedChange, changed))
}

fun showSettingsSheet(
    state: NotificationSettingsState,
    onA: () -> Unit,
    onB: () -> Unit,
    onC: () -> Unit,
    onD: () -> Unit,
    onE: (Int) -> Unit,
    onF: (Int) -> Unit,
    onG: (Int) -> Unit,
    onH: (Int) -> Unit,
    onI: (Int) -> Unit,
    composer: Composer, changed: Int) {
    composer.startRestartGroup(711058702)
    // `state` is always compared. Each callback below is compared only when the caller left its
    // slot at 0, meaning "uncertain". When the caller already knows the answer, its bits are
    // trusted as they are.
    var dirty = (if (composer.changed(state)) 4 else 2) or changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(onA)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onB)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(onC)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onD)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(onE)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(onF)) 1048576 else 524288)
    }
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(onG)) 8388608 else 4194304)
    }
    if ((0x6000000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(onH)) 67108864 else 33554432)
    }
    if ((0x30000000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(onI)) 536870912 else 268435456)
    }
    // `0x12492493` keeps the force bit and the "same" bit of all ten slots. The body is skipped
    // only when the result equals `0x12492492`, meaning every argument is the same and there is no
    // forced run.
    if (composer.shouldExecute((0x12492493 and dirty) != 306783378, dirty and 1)) {
        var onDismiss = composer.rememberedValue()
        // The dismiss callback is created once and stored in the slot table. Later recompositions
        // get back the same instance, so `sheetContent` sees an unchanged argument.
        if (onDismiss === Composer.Empty) {
            onDismiss = IndexedCallback(7)
            composer.updateRememberedValue(onDismiss)
        }
        // `onA` occupies bits 4 to 6 of `dirty`, but it is the third argument of `sheetContent`,
        // whose slot is bits 7 to 9. Shifting by 3 and masking with `0x380` moves onA's bits into
        // that slot. For example, a "changed" onA (32) becomes 256.
        sheetContent(onDismiss as Function0<*>, null, onA, null, null, null, null, composer, ((dirty shl 3) and 0x380) or 6, 122)
        // Both content lambdas are remembered under fixed keys. Passing `true` makes them tracked,
        // so changes to the captured `state` or callbacks recompose only their bodies.
        ComposeDialog(
            null,
            null,
            rememberComposableLambda(-197617805, true, CallbackLambda(13, onB), composer),
            null,
            rememberComposableLambda(-559149270, true, SettingsSheetContent(state, onD, onC, onE, onF, onG, onH, onI), composer),
            composer, 384, 32763
        )
    } else {
        composer.skipToGroupEnd()
    }
    // All ten arguments and the original `changed` are captured so the runtime can rerun this
    // function on its own.
    composer.endRestartGroup()?.updateScope(
        SettingsSheetRestart(state, onA, onB, onC, onD, onE, onF, onG, onH, onI, changed)
    )
}
