/*
 * Compose content for a countdown to a deadline given in epoch milliseconds, plus a popup host.
 * Once the deadline has passed, showCountdown shows timerLabel with 0. Otherwise it remembers a
 * mutable state seeded with the whole seconds left, hands that state to a remembered CountdownLoop
 * through r0_2.e, and shows timerLabel with the state's current value. After each path it stores a
 * CountdownLambda in the scope returned by composer.s(). showRetryDialog passes a remembered
 * ProviderThunk, a PopupConfig and countdownLambda to AppHelpers.ComposeViewHost.
 */
package countdown;

import app.callbacks.b2_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import app.callbacks.n1_2;
import app.callbacks.r0_2;
import app.callbacks.s_2;

import app.analytics2.ProviderThunk;
import app.flow6.LambdaSwitch;
import app.profile.ui.ComposableSingletons;
import app.util6.AppHelpers;
import ui.popup.PopupConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class CountdownContent {
    public static final i1.b_2 countdownLambda;

    static {
        LambdaSwitch lambdaSwitch = new LambdaSwitch(12);
        countdownLambda = new i1.b_2(lambdaSwitch, 1586426292, false);
    }

    public static final void showCountdown(long j, s_2 composer, int i) {
        composer.Y(817301263);
        // composer.f(j) reporting a change adds 4; otherwise 2 is added. Either value is OR-ed
        // into the caller's flags i.
        int changedLong = (composer.f(j) ? 4 : 2) | i;
        b2_2 recomposeScopeEndRestartGroup;
        CountdownLambda countdownLambdaBlock;
        // (changedLong & 0x13) equals 18 only when bits 16 and 2 are set and bit 1 is clear. In
        // that case the second argument is false, and the else branch may call composer.Q instead.
        if (composer.N(changedLong & 1, (changedLong & 0x13) != 18)) {
            long jCurrentTimeMillis = System.currentTimeMillis();
            i1.b_2 composableLambdaImpl = ComposableSingletons.timerLabel;
            // Example: with a deadline 1000 ms in the past, the label gets 0 and the method
            // returns early, after storing a mode 0 CountdownLambda.
            if (jCurrentTimeMillis > j) {
                composer.W(52473098);
                composableLambdaImpl.invoke(Long.valueOf(0L), composer, Integer.valueOf(54));
                composer.q(false);
                recomposeScopeEndRestartGroup = composer.s();
                if (recomposeScopeEndRestartGroup != null) {
                    countdownLambdaBlock = new CountdownLambda(i, 0, j);
                    recomposeScopeEndRestartGroup.d = countdownLambdaBlock;
                    return;
                }
                return;
            }
            composer.W(52119667);
            composer.q(false);
            // Integer division truncates the remaining time: 2500 ms left gives 2 seconds.
            long jCurrentTimeMillis2 = (j - System.currentTimeMillis()) / 1000L;
            Object objNextSlot = composer.K();
            n1_2 composerEmptyMarker = Composer.Companion.getEmpty();
            // The slot is empty only on the first composition, so the state and the loop are
            // created once and reused afterwards rather than reset.
            if (objNextSlot == composerEmptyMarker) {
                objNextSlot = androidx.compose.runtime.d_2.j(jCurrentTimeMillis2);
                composer.h0(objNextSlot);
            }
            MutableState mutableState = (MutableState) objNextSlot;
            Object objNextSlot2 = composer.K();
            if (objNextSlot2 == composerEmptyMarker) {
                objNextSlot2 = new CountdownLoop(mutableState, null);
                composer.h0(objNextSlot2);
            }
            r0_2.e(composer, Unit.INSTANCE, (Function2) objNextSlot2);
            // The loop was given this same state instance, so the label reads whatever value the
            // state holds at this composition.
            composableLambdaImpl.invoke(Long.valueOf(((Number) mutableState.getValue()).longValue()), composer,
                    Integer.valueOf(48));
        } else {
            composer.Q();
        }
        recomposeScopeEndRestartGroup = composer.s();
        if (recomposeScopeEndRestartGroup == null) {
            return;
        }
        // Mode 1 also calls showCountdown again, so the two restart blocks differ only in their
        // mode value.
        countdownLambdaBlock = new CountdownLambda(i, 1, j);
        recomposeScopeEndRestartGroup.d = countdownLambdaBlock;
    }

    public static final void showRetryDialog(int value, s_2 composer) {
        composer.Y(1426012715);
        // Any nonzero value passes true as the second argument; bit 0 of value goes in as the
        // first.
        if (composer.N(value & 1, value != 0)) {
            Object objNextSlot = composer.K();
            if (objNextSlot == Composer.Companion.getEmpty()) {
                objNextSlot = new ProviderThunk(7);
                composer.h0(objNextSlot);
            }
            AppHelpers.ComposeViewHost((Function0) objNextSlot, new PopupConfig(4), countdownLambda, composer, 438, 0);
        } else {
            composer.Q();
        }
        b2_2 recomposeScopeEndRestartGroup = composer.s();
        if (recomposeScopeEndRestartGroup != null) {
            recomposeScopeEndRestartGroup.d = new LambdaSwitch(value, 13);
        }
    }
}
