/*
 * Holds two composables that follow the same restart-group pattern: start a group, build dirty
 * bits from which parameters changed, then either run the body or skip it, and finally store a
 * restart lambda. LazyItemsList lays out waveform bars through OutlinedTextFieldContent with
 * remembered content from LazyItemsLambda. It also remembers a long state cell shared by the rows
 * and a coroutine effect keyed on the list size. LoadingIndicator draws bars through a remembered
 * DrawSpinnerStep.
 */
package app.ui.lazy;

import app.coroutine.CoroutineBody;

import app.callbacks.RestartScope;
import app.callbacks.StateCell;
import androidx.compose.runtime.Composer;
import app.callbacks.UiComposer;
import app.callbacks.LaunchedEffectHelper;

import compose.lazy.LazyStateDefaultsKt;
import compose.lazy.Analytics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui.UiModifier;
import filter.combinators.Alignment;

import app.util7.ProtoUtils;
import app.util.TrackedArrayList;
import app.chat.compose.AutomationScreenLambda;
import app.compose.lambda.ComposableLambdaImpl;
import app.ui.loading.TextContentLambda;
import waveform.Dimens;

public abstract class LazyListComponents {
    /**
     * These are the fixed items that LazyItemsLambda places before and after the waveform bars.
     */
    public static final ComposableLambdaImpl enterKey;
    public static final ComposableLambdaImpl exitKey;

    static {
        AutomationScreenLambda automationScreenLambda = new AutomationScreenLambda(9);
        enterKey = new ComposableLambdaImpl(automationScreenLambda, 211792329, false);
        AutomationScreenLambda automationScreenLambda2 = new AutomationScreenLambda(10);
        exitKey = new ComposableLambdaImpl(automationScreenLambda2, -2122504846, false);
    }

    public static final void LazyItemsList(UiModifier modifier,
                                           TrackedArrayList waveformPath, long spacing, int count, UiComposer composer, int changed) {
        composer.startRestartGroup(533997004);

        // Each parameter has a two-bit slot: the modifier uses 4 for changed and 2 for same,
        // waveformPath 32/16, spacing 256/128 and count 2048/1024; waveformPath is checked only
        // when the caller left its bits clear.
        int dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        if ((changed & 48) == 0) {
            dirty |= composer.changed(waveformPath) ? 32 : 16;
        }
        dirty |= composer.changedLong(spacing) ? 256 : 128;
        dirty |= composer.changedInt(count) ? 2048 : 1024;

        // 1171 masks bit 1 and the four "same" bits, so the second argument is false only when all
        // four parameters are unchanged and bit 1 is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            Analytics listState = LazyStateDefaultsKt.rememberLazyState(0, 3, composer);
            Object remembered = composer.rememberedValue();
            Object composerEmpty = Composer.Companion.getEmpty();
            // On first composition the slot is empty, so a state cell starting at 0L is stored,
            // and later recompositions reuse that same cell.
            if (remembered == composerEmpty) {
                remembered = androidx.compose.runtime.d_2.j(0L);
                composer.updateRememberedValue(remembered);
            }
            StateCell state = (StateCell) remembered;
            int itemsDirty = dirty & 112;
            // The content lambda is rebuilt when spacing, waveformPath or count changed, or on
            // first composition; a change to the modifier alone keeps the old lambda.
            boolean contentChanged = (dirty & 896) == 256 | itemsDirty == 32 | (dirty & 7168) == 2048;
            Object rememberedContent = composer.rememberedValue();
            if (contentChanged || rememberedContent == composerEmpty) {
                rememberedContent = new LazyItemsLambda(waveformPath, count, spacing, state);
                composer.updateRememberedValue(rememberedContent);
            }
            // Of the dirty bits only the modifier's slot, dirty & 14, is passed on.
            ProtoUtils.OutlinedTextFieldContent(modifier, listState, null, true, null, Alignment.centerHorizontally, null, false, null, (Function1) rememberedContent, composer, (dirty & 14) | 12782592, 340);
            Integer itemCount = waveformPath.size();
            // The effect body is rebuilt when waveformPath changed or when the composer reports
            // the list state as changed.
            boolean effectChanged = itemsDirty == 32 | composer.changed(listState);
            Object rememberedEffect = composer.rememberedValue();
            if (effectChanged || rememberedEffect == composerEmpty) {
                rememberedEffect = new CoroutineBody(waveformPath, listState, state, null, 17);
                composer.updateRememberedValue(rememberedEffect);
            }
            // The current item count is passed as the effect's key.
            LaunchedEffectHelper.launchedEffect(composer, itemCount, (Function2) rememberedEffect);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart lambda captures the original arguments and the caller's changed flags,
            // so a restart runs this function again with the same inputs.
            restartScope.block = new TextContentLambda(modifier, waveformPath, spacing, count, changed);
        }
    }

    public static final void LoadingIndicator(UiModifier modifier, long color, float barWidth, float barHeight, float endPadding, float cornerRadius, UiComposer composer, int changed) {
        composer.startRestartGroup(-907989879);

        // The float parameters get a constant bit pattern rather than a changed check.
        int dirty = changed | (composer.changed(modifier) ? 4 : 2) | (composer.changedLong(color) ? 32 : 16) | 224640;

        // With those constant bits, the second argument is false only when the modifier and color
        // are unchanged and bit 1 is clear.
        if (composer.shouldExecute(dirty & 1, (74899 & dirty) != 74898)) {
            // Whenever the body runs, the passed float values are replaced by the Dimens values,
            // so the drawing always uses Dimens sizes.
            barWidth = Dimens.barWidth;
            barHeight = Dimens.barHeight;
            endPadding = Dimens.endPadding;
            cornerRadius = Dimens.cornerRadius;
            boolean colorChanged = (dirty & 112) == 32;
            Object remembered = composer.rememberedValue();
            if (colorChanged || remembered == Composer.Companion.getEmpty()) {
                // The argument order sets startOffset to the bar height, endOffset to the bar
                // width, spacing to the corner radius and radius to the end padding. Because the
                // floats are constants, only a color change or the first composition rebuilds
                // this.
                remembered = new DrawSpinnerStep(barHeight, barWidth, cornerRadius, endPadding, color);
                composer.updateRememberedValue(remembered);
            }
            android.support.v4.media.session.c_2.a(modifier, (Function1) remembered, composer, dirty & 14);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart lambda gets the caller's arguments, including the floats that the body
            // does not use.
            restartScope.block = new LoadingIndicatorLambda(modifier, color, barWidth, barHeight, endPadding, cornerRadius, changed);
        }
    }
}
