/*
 * One composable callback class serves three pieces of UI, picked by mode. Mode 0 draws the
 * localized Next label wired to a click callback. Mode 1 shows a surface bound to a mutable state,
 * but only while enabled. The default mode draws a plan check icon. The first constructor fixes
 * the mode at 2, the second takes the mode from its caller, and invoke receives the Composer and
 * change flags and returns Unit.
 */
package app.automations.storyreplies;

import chatui.ChatLambda;

import com.evrilin.R;

import app.compose5.ComposeComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.paywall.PaywallUiKt;

import runtime.ComposableUtils;
import app.callbacks.Composer;
import androidx.compose.runtime.MutableState;

import app.network.model.StringResources;

import app.ui.Surface2;

import app.template.ui.TemplateComposablesKt;

import filter.combinators.Modifier2;

public final class NextButtonContent implements Function2 {
    public final int mode;
    public final boolean enabled;
    public final Object state;

    /**
     * Whatever i is, this constructor selects the default branch, so state must be a Modifier2.
     */
    public NextButtonContent(int i, Modifier2 state, boolean enabled) {
        this.mode = 2;
        this.state = state;
        this.enabled = enabled;
    }

    public NextButtonContent(boolean enabled, Object state, int mode) {
        this.mode = mode;
        this.enabled = enabled;
        this.state = state;
    }

    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        boolean isLowerEntry = false;
        boolean enabled = this.enabled;
        Unit unit = Unit.INSTANCE;
        Object state = this.state;

        switch (mode) {
            case 0:
                Function0 onNext = (Function0)state;
                Composer composer = (Composer)obj;
                int maskLow = (Integer)obj2;
                int lowBit = maskLow & 1;
                // isLowerEntry stays false, so the second argument reduces to (maskLow & 3) != 2.
                if (!composer.shouldExecute(lowBit, (maskLow & 3) != 2 ? true : isLowerEntry)) {
                    composer.skipToGroupEnd();
                    break;
                }

                String label = StringResources.stringResource(R.string.action_next,  composer);
                ComposeComponentsKt.SelectableLabel(label, enabled, false, onNext, composer, 0, 4);
                break;

            case 1:
                MutableState mutablePostData = (MutableState)state;
                Composer composer2 = (Composer)obj;
                int flags2 = (Integer)obj2;
                int maskLow3 = flags2 & 1;

                if (!composer2.shouldExecute(maskLow3, (flags2 & 3) != 2)) {
                    composer2.skipToGroupEnd();
                    break;
                }

                if (enabled) {
                    composer2.startReplaceableGroup(-328639995);
                    // The click lambda is rebuilt only when a different state instance arrives or
                    // nothing is remembered yet; otherwise the remembered one is reused across
                    // recompositions.
                    boolean changed = composer2.changedInstance(mutablePostData);
                    Object onClick = composer2.rememberedValue();
                    if (changed || onClick == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        onClick = new ChatLambda(mutablePostData, 15);
                        composer2.updateRememberedValue(onClick);
                    }
                    Surface2.Surface((Function0)onClick, null, false, TemplateComposablesKt.toolbarLambda, composer2,  24576, 14);
                } else {
                    // The disabled branch opens a group with its own key, so both branches close
                    // with the single endReplaceableGroup below.
                    composer2.startReplaceableGroup(-332760484);
                }
                composer2.endReplaceableGroup(false);
                break;

            default:
                Modifier2 m = (Modifier2)state;
                Composer composer3 = (Composer)obj;
                ((Integer)obj2).getClass();
                // The incoming change flags are only dereferenced; the icon receives
                // updateChangedFlags(1) instead.
                PaywallUiKt.PlanCheckIcon(m, enabled, composer3, ComposableUtils.updateChangedFlags(1));
                break;
        }

        return unit;
    }
}
