/*
 * Draws one account row as a clickable composable whose click calls onToggle through a remembered
 * DispatchThunk. A selected account gets extra styling from the theme's selected color and 8-unit
 * rounded corners. The main slot comes from ComposeBlock with the account and the Android context,
 * and the trailing slot depends on the account's flags. The body runs inside one restart group.
 * When the composer returns a scope, that scope gets a RestartGroupLambda holding the same
 * arguments.
 */
package accountitem;

import fensalia.accounts.AccountItem;
import android.content.Context;

import r8.AndroidCompositionLocals_androidKt;

import com.google.android.gms.internal.measurement.h5_2;

import app.auth.AuthHeaders;
import app.norsania.DispatchThunk;
import app.callbacks.Composer;
import app.callbacks.RecomposeScope;
import app.compose.arrangement.ArrangementSpacing;
import app.compose.lambda.ComposableLambdaImpl;
import app.compose.lambda.ComposableLambdaKt;
import app.flow4.EventBus;
import app.ui.lambdas.BorderSpec;
import app.ui.lambdas.BorderStroke;
import app.ui.screens2.RestartGroupLambda;
import app.ui.theme2.ThemeSwitcher;
import app.ui.theme3.AppColors;
import composer.ComposeBlock;
import filter.combinators.Modifier2;
import filter.combinators.ModifierCompanion;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class ToggleSwitchBarKt {

    public static final void ToggleBar(Modifier2 modifier, AccountItem accountItem,
                                       Function1 onToggle, Composer composer, int changed) {
        Modifier2 modifier2;
        boolean selected = accountItem.selected;
        onToggle.getClass();

        composer.startRestartGroup(1404431135);
        // Bit 6 is always set. 32 versus 16 records whether accountItem changed, and 256 versus
        // 128 whether onToggle changed, on top of the caller's flags.
        int dirty = changed | 6 | (composer.changed(accountItem) ? 32 : 16)
                | (composer.changedInstance(onToggle) ? 256 : 128);

        // The second argument is false only when bits 2, 16 and 128 are set and bit 1 is clear.
        // For example, with changed = 0 and both inputs unchanged, dirty = 6|16|128 = 150, and 150
        // & 147 = 146.
        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            Modifier2 first = modifier;
            Modifier2 styled;
            // Each branch opens and closes its own replaceable group key. The selected branch
            // wraps the modifier with the selected color and 8-unit rounded corners, and the
            // unselected branch makes one call with 4 and 1.
            if (selected) {
                composer.startReplaceableGroup(1038597311);
                styled = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.a_2.p(first, 4, 1, 4, 1), ((AppColors) composer.consume(ThemeSwitcher.defaultShapes)).selectedColor(), ArrangementSpacing.roundedCorners(8));
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(1038605162);
                composer.endGroup(false);
                styled = androidx.compose.foundation.layout.a_2.n(first, 4, 1);
            }
            Modifier2 modifier4 = h5_2.r(styled, ArrangementSpacing.roundedCorners(8));
            Object rememberedValue = composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (rememberedValue == empty) {
                rememberedValue = AuthHeaders.rememberEventBus(composer);
            }
            EventBus eventBus = (EventBus) rememberedValue;
            BorderSpec border = BorderStroke.create(0.0f, 6, 0L, true);
            // changed2 is 1 when masking with 896 leaves exactly 256 (onToggle changed) or masking
            // with 112 leaves exactly 32 (accountItem changed).
            int changed2 = ((dirty & 896) == 256 ? 1 : 0)
                    | ((dirty & 112) == 32 ? 1 : 0);
            Object rememberedValue3 = composer.rememberedValue();
            // On first composition, or when either input changed, a new thunk is built and stored,
            // so the click always sees the current onToggle and accountItem; otherwise the stored
            // one is reused.
            if (changed2 != 0
                    ? true
                    : rememberedValue3 == empty) {
                Object rememberedValue4 = new DispatchThunk(15,
                        onToggle, accountItem);
                composer.updateRememberedValue(rememberedValue4);
                rememberedValue3 = rememberedValue4;
            }
            Modifier2 m = androidx.compose.foundation.layout.d_2.s(
                    androidx.compose.foundation.layout.d_2.c(
                            androidx.compose.foundation.d_2.b(modifier4, eventBus, border, false, null, (Function0) rememberedValue3, 28), 1.0f));
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
            ComposableLambdaImpl mainContent = ComposableLambdaKt.rememberComposableFunction(-1704268889
                    , new ComposeBlock(5, accountItem, context), composer);
            ComposableLambdaImpl trailingContent;
            // Checks run in order: permission refresh, then an empty slot when conversationCount
            // is 0, then AccountItemContent variants 1, 2 and 3 for selected, muted and the rest.
            // So a selected muted account with conversations gets variant 1.
            if (accountItem.needToRefreshPermission) {
                trailingContent = ConstantComposables.lambda2;
            } else if (accountItem.conversationCount == 0) {
                trailingContent = null;
            } else if (selected) {
                trailingContent = new ComposableLambdaImpl(new AccountItemContent(accountItem,
                        1), -564332260, true);
            } else if (accountItem.muted) {
                trailingContent = new ComposableLambdaImpl(new AccountItemContent(accountItem,
                        2), -779161413, true);
            } else {
                trailingContent = new ComposableLambdaImpl(new AccountItemContent(accountItem,
                        3), 23710462, true);
            }
            // AccountItemContent variant 0 is remembered and passed as the third slot, while the
            // trailing lambdas above are created anew on every run.
            android.support.v4.media.session.c_2.b(m,
                    mainContent, trailingContent, ComposableLambdaKt.rememberComposableFunction(-1860249431
                            , new AccountItemContent(accountItem,
                                    0), composer), null, null, composer, 3120, 48);
            modifier2 = first;
        } else {
            // When the body is skipped, the caller's modifier is the one kept for the restart
            // lambda.
            composer.skipToGroupEnd();
            modifier2 = modifier;
        }

        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new RestartGroupLambda(changed,
                    4, modifier2, accountItem, onToggle);
        }
    }
}
