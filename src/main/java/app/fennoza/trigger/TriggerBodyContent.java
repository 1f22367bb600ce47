/*
 * Renders one of three pieces of Compose content, chosen by kind: content inside padding values
 * (kind 0), a covered-area item (kind 1), or a specific-words item (any other kind). Each branch
 * reads fields of the shared TriggerUiState and hands the same TriggerCallbacks on as event
 * handlers. Every branch first passes the change flags to the composer's N check. When that check
 * fails, the branch calls Q instead of emitting anything.
 */
package app.fennoza.trigger;

import app.callbacks.e2_2;
import app.callbacks.s_2;

import androidx.compose.foundation.layout.FillElement;

import app.core.ComposeUiHelpers;
import app.words.SpecificWordsKt;

import g0.p1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import app.coroutines4.j1_2;

public final class TriggerBodyContent implements Function3 {

    public final int kind;
    public final TriggerUiState state;
    public final TriggerCallbacks callbacks;

    public TriggerBodyContent(TriggerUiState triggerUiState, TriggerCallbacks triggerCallbacks, int i) {
        this.kind = i;
        this.state = triggerUiState;
        this.callbacks = triggerCallbacks;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The constructor fixes kind. Any value other than 0 or 1 falls to the default
        // specific-words item, so adding a kind needs its own case before default.
        switch (this.kind) {
            case 0:
                {
                    p1_2 paddingValues = (p1_2) obj;
                    s_2 composer = (s_2) obj2;
                    int intValue = (Integer) obj3;
                    // getClass throws NullPointerException on a null padding argument. The padding
                    // values are not used otherwise.
                    paddingValues.getClass();
                    boolean z = false;
                    // The second argument is true unless the bits under mask 0x11 equal exactly
                    // 16. For example, flags 16 give false, while 17 or 0 give true.
                    if (composer.N(intValue & 1, (intValue & 0x11) != 16)) {
                        TriggerUiState triggerUiState = this.state;
                        ActionState actionState = triggerUiState.actionState;
                        ActionState inProgress = ActionState.InProgress;
                        // Only the InProgress state makes the extra call on the value read through
                        // j1_2.i. The two branches pass different keys to W, and both reach the
                        // same q(false) afterwards.
                        if (actionState == inProgress) {
                            composer.W(1190086864);
                            ((s1.m_2) (s1.k_2) composer.k(j1_2.i)).b(8, false, true);
                        } else {
                            composer.W(1187519785);
                        }
                        composer.q(false);
                        FillElement fillElement = androidx.compose.foundation.layout.d_2.c;
                        // the list only takes input while no save is in progress
                        boolean enabled = triggerUiState.actionState != inProgress ? true : z;
                        fillElement.getClass();
                        n1.p_2 modifier = n1.a_2.a(fillElement, new is.a_2(enabled));
                        // A new e2_2 handler is built only when state or callbacks report a
                        // change, or when the cached slot still holds the Composer empty marker;
                        // otherwise the cached handler is reused. The non-short-circuit | means
                        // both change checks always run.
                        boolean changed = composer.i(triggerUiState);
                        TriggerCallbacks triggerCallbacks = this.callbacks;
                        boolean changedAny = changed | composer.i(triggerCallbacks);
                        Object rememberedValue = composer.K();
                        if (changedAny || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            rememberedValue = new e2_2(11, triggerUiState, triggerCallbacks);
                            composer.h0(rememberedValue);
                        }
                        rf0.c_2.d(modifier, null, null, false, null, null, null, false, null, (Function1) rememberedValue, composer, 0, 510);
                    } else {
                        composer.Q();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    androidx.compose.foundation.lazy.a_2 itemScope = (androidx.compose.foundation.lazy.a_2) obj;
                    s_2 composer2 = (s_2) obj2;
                    int intValue2 = (Integer) obj3;
                    itemScope.getClass();
                    if (composer2.N(intValue2 & 1, (intValue2 & 0x11) != 16)) {
                        n1.p_2 modifier = androidx.compose.foundation.layout.a_2.q(n1.m_2.b, 0.0F, 0.0F, 0.0F, 16, 7);
                        TriggerUiState triggerUiState = this.state;
                        TriggerCallbacks triggerCallbacks;
                        // The same callbacks object fills two consecutive parameters. The inline
                        // assignment only stores this.callbacks in a local first. Selection,
                        // loading and keywords all come from one state snapshot.
                        ComposeUiHelpers.CoveredAreaSection(modifier, triggerUiState.selection, triggerUiState.loading, triggerUiState.keywords, triggerCallbacks = this.callbacks, triggerCallbacks, composer2, 3078);
                    } else {
                        composer2.Q();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    androidx.compose.foundation.lazy.a_2 itemScope = (androidx.compose.foundation.lazy.a_2) obj;
                    s_2 composer3 = (s_2) obj2;
                    int intValue3 = (Integer) obj3;
                    itemScope.getClass();
                    if (composer3.N(intValue3 & 1, (intValue3 & 0x11) != 16)) {
                        TriggerUiState triggerUiState = this.state;
                        // Only status and keywords are read from the state. The two null arguments
                        // are passed as they are.
                        SpecificWordsKt.SpecificWordsStep(null, triggerUiState.status, triggerUiState.keywords, this.callbacks, null, composer3, 0);
                    } else {
                        composer3.Q();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
