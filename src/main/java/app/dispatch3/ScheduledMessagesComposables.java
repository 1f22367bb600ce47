/*
 * Holds two composable entry points, each wrapping its arguments into a remembered lambda and
 * passing it to a container: the screen goes to StateDispatcher and the sheet to a themed surface.
 * Both fold per-argument change bits into the incoming flags and only run their body when the
 * check says something changed. Both also register a restart block built from the same arguments
 * so the group can be run again.
 */
package app.dispatch3;

import app.automations.ui.EditKeywordScreenContent;
import app.automations.ui.EditKeywordScreenLambda;
import app.callbacks.Composer;
import app.callbacks.RecomposeScope;
import app.compose.lambda.ComposableLambdaKt;
import app.compose5.ComposeComponentsKt;
import app.emptystate2.ClickCallbacks;
import com.evrilin.design.component.emptyview.EmptyVs2;
import app.ui.result.AutomationListResult;
import app.ui.theme2.ThemeSwitcher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class ScheduledMessagesComposables {

    public static final void ScheduledMessagesScreen(final AutomationListResult result, final EmptyVs2 empty, final Function0 function0, final Function0 function02, final Function1 function1, final Function1 function12, Composer composer, int i) {
        int i2;
        composer.startRestartGroup(522798369);
        // Each argument owns a three-bit slot and adds the higher value of its pair when it
        // changed and the lower when it did not. For example, result adds 4 or 2, empty adds 32 or
        // 16, and function0 adds 256 or 128.
        int i3 = i | (composer.changed(result) ? 4 : 2) | (composer.changedInstance(empty) ? 32 : 16) | (composer.changedInstance(function0) ? 256 : 128) | (composer.changedInstance(function02) ? 2048 : 1024) | (composer.changedInstance(function1) ? 16384 : 8192);
        if (composer.changedInstance(function12)) {
            i2 = 131072;
        } else {
            i2 = 65536;
        }
        final int finalI = i3 | i2;
        // The comparison is false only when the masked flags equal 74898, the sum of the six
        // unchanged bits (2+16+128+1024+8192+65536), that is, when every argument reported
        // unchanged.
        if (composer.shouldExecute(finalI & 1, (finalI & 74899) != 74898)) {
            ComposeComponentsKt.StateDispatcher(result, new ClickCallbacks(function1, null, 2), null, null, ComposableLambdaKt.rememberComposableFunction(-959595454, new EditKeywordScreenLambda(empty, function1, function02, function0, function12), composer), composer, (finalI & 14) | 24576, 12);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            // The block keeps the original flags i, not the combined value, together with every
            // argument.
            updateScope.block = new EditKeywordScreenContent(result, empty, function0, function02, function1, function12, i);
        }
    }

    public static final void ScheduledMessagesSheet(final ScheduledMessagesListVs viewState, final Function0 function0, final Function0 function02, final Function0 function03, final Function0 function04, final Function1 function1, final Function1 function12, Composer composer, int i) {
        int i2;
        composer.startRestartGroup(-387754785);
        if (composer.changedInstance(viewState)) {
            i2 = 4;
        } else {
            i2 = 2;
        }
        int i6 = i | i2 | (composer.changedInstance(function0) ? 32 : 16) | (composer.changedInstance(function02) ? 256 : 128) | (composer.changedInstance(function03) ? 2048 : 1024) | (composer.changedInstance(function04) ? 16384 : 8192) | (composer.changedInstance(function1) ? 131072 : 65536) | (composer.changedInstance(function12) ? 1048576 : 524288);
        // Uses the same scheme over seven arguments: 599186 is the screen's 74898 plus the seventh
        // unchanged bit, 524288.
        if (composer.shouldExecute(i6 & 1, (599187 & i6) != 599186)) {
            ThemeSwitcher.themedSurface(false, ComposableLambdaKt.rememberComposableFunction(1331856453, new ScheduledMessagesScreenContent(function04, viewState, function02, function0, function03, function1, function12), composer), composer, 48, 1);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.block = new ScheduledMessagesScreenContent(viewState, function0, function02, function03, function04, function1, function12, i);
        }
    }
}
