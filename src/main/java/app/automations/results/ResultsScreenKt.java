/*
 * Compose functions for the automation results screen. ResultsContent places a ScreenScaffold
 * whose body lambda captures the actions and content. ErrorContent shows an error with retry and
 * contact-support callbacks bound to a ResultsEvents instance. Each function builds a dirty
 * bitmask from its arguments and chooses between the drawing branch and composer.Q. It then gives
 * the scope update object a lambda that captures the same arguments.
 */
package app.automations.results;

import app.callbacks.b2_2;
import app.callbacks.c0_2;
import app.callbacks.n1_2;
import app.callbacks.s_2;

import app.contextmenu2.ComposableLambdaBody;

import app.util3.AutomationStepRunner;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KFunction;

import filter.combinators.h_2;
import filter.combinators.m_2;
import filter.combinators.p_2;

import app.ui.actions2.ActionInvoker;

import scaffold.ScreenScaffoldKt;

import screenlambdas.ContentLambda;

import app.messaging.ContentBase;

public abstract class ResultsScreenKt {
    public static final i1.b_2 contentLambda;

    static {
        ContentLambda lambda = new ContentLambda(24);
        contentLambda = new i1.b_2(lambda, 528625999, false);
    }

    public static final void ResultsContent(final ContentBase content, final ResultsEvents actions, s_2 composer, final int $changed) {
        content.getClass();
        actions.getClass();
        composer.Y(543664473);
        // Bits 2 and 4 belong to content and are set from composer.g only when $changed has
        // neither of them; bits 16 and 32 belong to actions and are always recomputed. Example:
        // $changed 0 with both checks true gives 4|32 = 36.
        int dirty = ((($changed & 6) == 0 ? (composer.g(content) ? 4 : 2) | $changed : $changed)) | (composer.g(actions) ? 32 : 16);
        // The masked value equals 18 only when bits 2 and 16 are set and bit 1 is clear, for
        // example $changed 0 with both g checks false (2|16); only that case passes false to N.
        if (composer.N(dirty & 1, (dirty & 0x13) != 18)) {
            ScreenScaffoldKt.ScreenScaffold(false, i1.c_2.e(-245067201, new ComposableLambdaBody(1, actions, content), composer), composer, 48, 1);
        } else {
            composer.Q();
        }
        b2_2 scopeUpdate = composer.s();
        if (scopeUpdate != null) {
            // The restart lambda gets the original $changed, not dirty.
            scopeUpdate.d = new c0_2(content, actions, $changed, 23);
        }
    }

    public static final void ErrorContent(final Throwable throwable, final ResultsEvents actions, s_2 composer, final int $changed) {
        composer.Y(-1206372669);
        // throwable uses the 32/16 slot and actions uses the 256/128 slot; neither slot is taken
        // from $changed first.
        int dirty = (composer.i(throwable) ? 32 : 16) | $changed | (composer.g(actions) ? 256 : 128);
        // 0x93 keeps bits 1, 2, 16 and 128; the value 146 (2|16|128) is the only one that passes
        // false.
        if (composer.N(dirty & 1, (dirty & 0x93) != 146)) {
            p_2 padded = androidx.compose.foundation.layout.a_2.m(m_2.b, 32);
            h_2 center = n1.c_2.e;
            p_2 modifier = androidx.compose.foundation.layout.b_2.a.b(padded, center);
            // A result of 256 means composer.g(actions) returned true, so both callback references
            // below are rebuilt for the new actions.
            int actionsDirty = dirty & 0x380;
            int retryChanged = actionsDirty != 256 ? 0 : 1;
            Object retryCached = composer.K();
            n1_2 empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // When actions is unchanged and the stored slot value is not the empty marker, the
            // earlier reference is reused.
            if (retryChanged != 0 || retryCached == empty) {
                ActionInvoker retryReference = new ActionInvoker(0, actions, ResultsEvents.class, "onRetryClick", "onRetryClick()V", 0, 20);
                composer.h0(retryReference);
                retryCached = retryReference;
            }
            Function0 onRetry = (Function0) (KFunction) retryCached;
            int supportChanged = actionsDirty != 256 ? 0 : 1;
            Object supportCached = composer.K();
            if (supportChanged != 0 || supportCached == empty) {
                supportCached = new ActionInvoker(0, actions, ResultsEvents.class, "onContactSupportClick", "onContactSupportClick()V", 0, 21);
                composer.h0(supportCached);
            }
            // dirty & 0x70 passes on only the throwable's bits.
            AutomationStepRunner.showError(modifier, throwable, onRetry, (Function0) (KFunction) supportCached, composer, dirty & 0x70);
        } else {
            composer.Q();
        }
        b2_2 scopeUpdate = composer.s();
        if (scopeUpdate != null) {
            scopeUpdate.d = new ComposableLambdaBody(throwable, actions, $changed, 2);
        }
    }
}
