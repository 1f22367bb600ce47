/*
 * Pointer input handler that delegates to CollectorLoop.detectGestures. It passes two
 * StateChangeCallbacks built over the same MutableState, one wrapping onDragStart and one wrapping
 * onDragEnd.
 */
package app.compose4;

import androidx.compose.runtime.MutableState;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.flow2.CollectorLoop;

import ui.pointer.PointerEventScope;

import app.media.ui.StateChangeCallback;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

public final class DragGestureHandler implements PointerInputEventHandler {
    public final MutableState owner;
    public final Function1 onDragStart;
    public final Function1 onDragEnd;

    public DragGestureHandler(MutableState mutableState, Function1 onDragStart, Function1 onDragEnd) {
        this.owner = mutableState;
        this.onDragStart = onDragStart;
        this.onDragEnd = onDragEnd;
    }

    /**
     * The third argument is null, and the constants 3, 4 and 5 are passed unchanged. A
     * COROUTINE_SUSPENDED result is returned as is so the coroutine can resume later; any other
     * result is replaced by Unit.
     */
    @Override
    public final Object invoke(PointerEventScope scope, Continuation continuation) {
        Object obj = CollectorLoop.detectGestures(scope, new StateChangeCallback(owner, onDragStart, 3), null, new StateChangeCallback(owner, onDragEnd, 4), continuation, 5);
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        return Unit.INSTANCE;
    }
}
