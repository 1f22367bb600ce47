/*
 * Compose UI for a filter sheet: NestedScrollSheet builds a modifier chain with nested scrolling
 * tied to the hosting Android View, then renders content through ProtoUtils.FilledTextFieldContent
 * with a remembered SheetLambda built from the category and both callbacks. It follows the
 * restart-group protocol, in which dirty bits decide whether the body runs or is skipped, and the
 * recompose scope receives a ClickLambda holding the same arguments. Two prebuilt composable
 * lambdas are also exposed as static content.
 */
package app.livechat.filter2;

import android.view.View;

import r8.AndroidCompositionLocals_androidKt;
import app.compose.lambda.ComposableLambdaImpl;
import app.callbacks.Composer;
import app.callbacks.RecomposeScope;
import js.ClickLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import compose.lazy.Analytics;
import compose.lazy.LazyStateDefaultsKt;
import filter.combinators.Modifier2;
import filter.combinators.ModifierCompanion;
import nestedinterop.ColumnScope2;
import app.util7.ProtoUtils;
import uikit.SheetLambda;
import app.automations.userinput.ScreenContentLambda;

public abstract class FilterSheetComposables {
    public static final ComposableLambdaImpl primaryContent = new ComposableLambdaImpl(new ScreenContentLambda(6), -383282046, false);
    public static final ComposableLambdaImpl secondaryContent = new ComposableLambdaImpl(new ScreenContentLambda(7), 975202298, false);

    /**
     * i carries the caller's change bits and i2 the defaults mask; bit 1 of i2 means the modifier
     * was omitted and is replaced by ModifierCompanion.INSTANCE. Each parameter has its own bit
     * slot, where for the modifier 4 means changed and 2 means unchanged.
     */
    public static final void NestedScrollSheet(Modifier2 modifier, final FilterCategory filterCategory, final Function1 onAction, final Function0 onDismiss, Composer composer, final int i, final int i2) {
        Modifier2 currentModifier;
        onAction.getClass();
        onDismiss.getClass();
        composer.startRestartGroup(-1202863498);
        // Bit flags recording which parameters changed since the last composition.
        int dirty;
        // With the modifier defaulted, its slot is forced to 6 without comparing, because the
        // passed value is not used.
        if ((i2 & 1) != 0) {
            dirty = i | 6;
            currentModifier = modifier;
        } else {
            currentModifier = modifier;
            dirty = (composer.changed(currentModifier) ? 4 : 2) | i;
        }
        // The category is always compared, setting 32 when changed and 16 otherwise, whatever bits
        // the caller supplied.
        dirty |= composer.changed(filterCategory) ? 32 : 16;
        // The callbacks are compared by instance only when the caller left their slots (masks 384
        // and 3072) empty.
        if ((i & 384) == 0) {
            dirty |= composer.changedInstance(onAction) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            dirty |= composer.changedInstance(onDismiss) ? 2048 : 1024;
        }
        // Mask 1171 covers bit 1 plus the "unchanged" bit of each slot, so a result of exactly
        // 1170 means every parameter is unchanged and the body may be skipped, e.g. 2 | 16 | 128 |
        // 1024 = 1170.
        if (composer.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            Modifier2 resolvedModifier = (i2 & 1) != 0 ? ModifierCompanion.INSTANCE : currentModifier;
            Analytics lazyState = LazyStateDefaultsKt.rememberState(0, 3, composer);
            Modifier2 sizedModifier = androidx.compose.foundation.layout.d_2.c(androidx.compose.animation.c_2.a(resolvedModifier, null, 3), 1.0f);
            View view = (View) composer.consume(AndroidCompositionLocals_androidKt.f);
            boolean viewChanged = composer.changed(view);
            // The connection object is remembered and rebuilt only when the hosting View changed
            // or nothing has been remembered yet.
            Object connection = composer.rememberedValue();
            Object emptyMarker = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (viewChanged || connection == emptyMarker) {
                connection = new ColumnScope2(view);
                composer.updateRememberedValue(connection);
            }
            Modifier2 scrollModifier = androidx.compose.ui.input.nestedscroll.a_2.a(sizedModifier, (ColumnScope2) connection, null);
            // Each test matches a slot's "changed" pattern (32 for the category, 256 and 2048 for
            // the callbacks), so the SheetLambda is rebuilt only when one of those three changed;
            // otherwise the remembered instance is reused.
            boolean lambdasChanged = ((dirty & 112) == 32) | ((dirty & 896) == 256) | ((dirty & 7168) == 2048);
            Object content = composer.rememberedValue();
            if (lambdasChanged || content == emptyMarker) {
                content = new SheetLambda(filterCategory, onAction, onDismiss, 2);
                composer.updateRememberedValue(content);
            }
            ProtoUtils.FilledTextFieldContent(scrollModifier, lazyState, null, true, null, null, null, false, null, (Function1) content, composer, 3072, 500);
            // When the body ran, the resolved modifier is kept for the restart lambda; when
            // skipped, the original argument is kept instead.
            currentModifier = resolvedModifier;
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        // endRestartGroup can return null when there is no scope to restart, and then no restart
        // lambda is attached.
        if (scope != null) {
            scope.onRecompose = new ClickLambda(currentModifier, filterCategory, onAction, onDismiss, i, i2, 6);
        }
    }
}
