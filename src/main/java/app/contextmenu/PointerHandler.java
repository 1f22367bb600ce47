/*
 * Pointer-input handler that runs block inside a suspending pointer scope. kind decides how: 0
 * goes through j2_2.b, and any other value goes through the scope's M0. Each path uses a
 * SuspendCollectLambda built with the matching variant.
 */
package app.contextmenu;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.flow2.j2_2;

import ui.pointer.i0_2;
import ui.pointer.v_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

public final class PointerHandler implements PointerInputEventHandler {
    public final int kind;
    public final Function1 block;

    public PointerHandler(Function1 function1, int i) {
        this.kind = i;
        this.block = function1;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(v_2 scope, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // For kind 0, COROUTINE_SUSPENDED is passed up unchanged so the caller can resume
                // later, and any other result becomes Unit. The two checks below reduce to that
                // single rule.
                Object result = j2_2.b(scope, new SuspendCollectLambda(this.block, null, 0), continuation);
                Object unit = Unit.INSTANCE;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (result != suspended) {
                    result = unit;
                }

                if (result == suspended) {
                    return result;
                }

                return unit;
            default:
                // This branch casts scope to i0_2, so any nonzero kind needs such a scope.
                Object result1 = ((i0_2) scope).M0(new SuspendCollectLambda(this.block, null, 1), continuation);
                if (result1 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }

                return result1;
        }
    }
}
