/*
 * Composable lambda for FlowTextBlockRenderer with two modes, picked by the constructor used. The
 * two-argument constructor gives branch 0, the themed content: it keeps two FlowTextBlockClick
 * objects and a HolderCallback in the composer's remembered values and passes them, with the state
 * and handler.d, to g4_2.a. The three-argument constructor gives branch 1, the restart block that
 * calls renderer.renderFlowTextBlock again whenever the composer recomposes that scope.
 */
package app.automation.ui2;

import app.automation.AutomationHostCallback;

import app.callbacks.ComposeUtils;
import app.callbacks.Composer;

import app.ui.handlers.HolderCallback;

import com.google.android.gms.internal.measurement.g4_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FlowTextBlockContent implements Function2 {
    public final int branch;
    public final FlowTextBlockRenderer renderer;
    public final AutomationTextBlockViewState state;

    public FlowTextBlockContent(FlowTextBlockRenderer renderer, AutomationTextBlockViewState state, int changed) {
        branch = 1;
        this.renderer = renderer;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (branch) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // shouldCompose gets bit 0 of changed and whether bits 0–1 differ from 2; for
                    // example changed = 2 gives (0, false), which lets the composer skip to the
                    // group end and keep the earlier output.
                    if (composer.shouldCompose(changed & 1, (changed & 3) != 2)) {
                        FlowTextBlockRenderer renderer = this.renderer;
                        boolean rendererChanged = composer.changed(renderer);
                        AutomationTextBlockViewState state = this.state;
                        // The non-short-circuit | makes both changed calls run every time, because
                        // in Compose changed also records the new value for the next comparison.
                        boolean invalid = composer.changed(state) | rendererChanged;
                        Object primaryAction = composer.rememberedValue();
                        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                        // A cached action is rebuilt when the renderer or state changed, or when
                        // nothing was stored yet (the empty marker); otherwise the remembered
                        // object is reused across recompositions.
                        if (invalid || primaryAction == empty) {
                            primaryAction = new FlowTextBlockClick(renderer, state, 0);
                            composer.updateRememberedValue(primaryAction);
                        }
                        Function0 onPrimary = (Function0) primaryAction;
                        boolean secondaryInvalid = composer.changed(renderer) | composer.changed(state);
                        Object secondaryAction = composer.rememberedValue();
                        if (secondaryInvalid || secondaryAction == empty) {
                            secondaryAction = new FlowTextBlockClick(renderer, state, 1);
                            composer.updateRememberedValue(secondaryAction);
                        }
                        Function0 onSecondary = (Function0) secondaryAction;
                        // This third callback depends only on the renderer, so a new state alone
                        // keeps it; the three read-and-update blocks fill remembered slots in this
                        // order, and reordering them would hand back the wrong cached object.
                        boolean valueInvalid = composer.changed(renderer);
                        Object valueAction = composer.rememberedValue();
                        if (valueInvalid || valueAction == empty) {
                            valueAction = new HolderCallback(renderer, 8);
                            composer.updateRememberedValue(valueAction);
                        }
                        g4_2.a(state, onPrimary, onSecondary, (Function1) valueAction, (AutomationHostCallback) renderer.handler.d, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = ComposeUtils.updateChangedFlags(1);
                    // A recomposition reruns the whole renderFlowTextBlock call, with bit 0 forced
                    // through updateChangedFlags(1).
                    this.renderer.renderFlowTextBlock(state, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }

    public FlowTextBlockContent(AutomationTextBlockViewState state, FlowTextBlockRenderer renderer) {
        branch = 0;
        this.state = state;
        this.renderer = renderer;
    }
}
