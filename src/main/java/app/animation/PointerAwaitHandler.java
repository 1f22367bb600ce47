/*
 * Singleton pointer-input handler that opens an await-pointer-event scope running a
 * MainScopeLambda body. It returns the coroutine suspension marker unchanged and returns Unit once
 * the scope completes. VisibilityModifier installs it when its flag is false.
 */
package app.animation;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import ui.pointer.PointerEventScope;
import ui.pointer.PointerInputScope;

public final class PointerAwaitHandler implements PointerInputEventHandler {
    public static final PointerAwaitHandler instance = new PointerAwaitHandler();

    @Override
    public final Object invoke(PointerEventScope pointerEventScope, Continuation continuation) {
        Object awaitPointerEventScope = ((PointerInputScope) pointerEventScope).<Unit>awaitPointerEventScope(new MainScopeLambda()::invoke, continuation);
        // Passing the suspension marker straight back lets the coroutine machinery resume this
        // call later.
        if (awaitPointerEventScope == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return awaitPointerEventScope;
        }
        return Unit.INSTANCE;
    }
}
