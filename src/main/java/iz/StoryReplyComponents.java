/*
 * Two composables that share one order of steps: start a restart group, build change flags from
 * the parameters, run the body or skip to the group end, then end the group and attach a block
 * that calls the function again with the same arguments. StoryReplyDialog puts StoryReplyLambda
 * content inside ThemeSwitcher.themedSurface. StoryReplyChip calls h5_2.k with a color resolver,
 * ButtonSize.MEDIUM and a remembered click handler built from onIntent and storyType.
 */
package iz;

import androidx.compose.runtime.Composer;
import app.callbacks.GroupComposer;
import app.callbacks.RestartGroupScope;

import app.ui.screens.ContentLambda2;

import com.google.android.gms.internal.measurement.h5_2;
import com.evrilin.domain.entity.automation.StoryType;

import ui.color.ColorState;
import ui.color.FixedColorResolver;
import ui.color.StateColorResolver;

import home.items.TaskRunnable;

import app.compose.lambda.ComposableLambdas;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.ui.theme2.ThemeSwitcher;

import filter.combinators.Modifier2;

import button.ButtonSize;

import app.support.TaggedHolder;

public abstract class StoryReplyComponents {
    public static final void StoryReplyDialog(final Function0 onConfirm, final Function1 onIntent, GroupComposer composer, final int i) {
        onConfirm.getClass();
        onIntent.getClass();
        composer.startRestartGroup(-1046193581);
        // With i = 0 and both callbacks unchanged, i2 is 2 | 16 = 18, and 18 & 0x13 equals 18, so
        // the second shouldExecute argument is false; a change to either callback sets 4 or 32
        // instead and makes it true.
        int i2 = (composer.changedInstance(onConfirm) ? 4 : 2) | i | (composer.changedInstance(onIntent) ? 32 : 16);
        if (composer.shouldExecute(i2 & 1, (i2 & 0x13) != 18)) {
            ThemeSwitcher.themedSurface(false, ComposableLambdas.rememberComposableLambda(1191879097, new StoryReplyLambda(onConfirm, onIntent), composer), composer, 48, 1);
        } else {
            composer.skipToGroupEnd();
        }
        RestartGroupScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new StoryReplyLambda(onConfirm, onIntent, i);
        }
    }

    public static final void StoryReplyChip(final Modifier2 modifier2, final StoryType storyType, final String str, final Function1 onIntent, GroupComposer composer, final int i) {
        composer.startRestartGroup(-69252568);
        // Only str (256 or 128) and onIntent (2048 or 1024) are checked; with i = 0 and neither
        // changed, i2 is 1152, and 1152 & 0x493 is 1152, not 1170.
        int i2 = i | (composer.changed(str) ? 256 : 128) | (composer.changedInstance(onIntent) ? 2048 : 1024);
        int i3 = 0;
        if (composer.shouldExecute(i2 & 1, (i2 & 0x493) != 1170)) {
            TaggedHolder taggedHolder = new TaggedHolder(new FixedColorResolver(0, composer), 13);
            StateColorResolver stateColorResolver = new StateColorResolver(taggedHolder, 0);
            // the click handler is rebuilt only when onIntent has changed
            int i4 = (i2 & 0x1c00) == 2048 ? 1 : i3;
            Object rememberedValue = composer.rememberedValue();
            if (i4 != 0 || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new TaskRunnable(25, onIntent, storyType);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 onClick = (Function0) rememberedValue;
            // i2 >> 3 & 0x70 moves str's flag into the callee's slot; for example, 256 becomes 32.
            h5_2.k(modifier2, str, ColorState.Enabled, stateColorResolver, ButtonSize.MEDIUM, null, null, 0, onClick, composer, 0x6186 | i2 >> 3 & 0x70, 224);
        } else {
            composer.skipToGroupEnd();
        }
        RestartGroupScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block passes the original i, not i2, along with the same four arguments.
            endRestartGroup.block = new ContentLambda2(modifier2, storyType, str, onIntent, i, 9);
        }
    }
}
