/*
 * Adapts a no-argument callback into a one-argument function for fourteen kinds of event. Every
 * kind casts or null-checks the incoming argument for its expected type and then calls the stored
 * callback. Most kinds discard the callback's result and return Unit; kind 3 returns that result
 * directly, and the default kind returns it as a float.
 */
package app.compose;

import app.emptystate.StarterState;
import com.evrilin.design.component.emptyview.EmptyVsReason2;

import app.input.TouchEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FensaLiaCallbackFunction implements Function1 {
    public final int type;
    public final Function0 callback;

    public FensaLiaCallbackFunction(int type, Function0 callback) {
        this.type = type;
        this.callback = callback;
    }

    public final Object invoke(Object event) {
        Unit unit = Unit.INSTANCE;
        switch (type) {
            case 0:
                ((String) event).getClass();
                callback.invoke();
                return unit;
            case 1:
                ((String) event).getClass();
                callback.invoke();
                return unit;
            case 2:
                ((String) event).getClass();
                callback.invoke();
                return unit;
            case 3:
                // Kind 3 accepts any non-null argument and passes the callback's own result
                // through instead of Unit.
                event.getClass();
                return this.callback.invoke();
            case 4:
                // For this kind and kinds 5, 7 and 10 to 12, the cast is the only check; a null
                // argument passes the cast, so the callback still runs.
                EmptyVsReason2 e1 = (EmptyVsReason2) event;
                callback.invoke();
                return unit;
            case 5:
                EmptyVsReason2 e2 = (EmptyVsReason2) event;
                callback.invoke();
                return unit;
            case 6:
                ((Integer) event).intValue();
                callback.invoke();
                return unit;
            case 7:
                EmptyVsReason2 e3 = (EmptyVsReason2) event;
                callback.invoke();
                return unit;
            case 8:
                ((StarterState) event).getClass();
                callback.invoke();
                return unit;
            case 9:
                ((StarterState) event).getClass();
                callback.invoke();
                return unit;
            case 10:
                EmptyVsReason2 e4 = (EmptyVsReason2) event;
                callback.invoke();
                return unit;
            case 11:
                Throwable t = (Throwable) event;
                callback.invoke();
                return unit;
            case 12:
                TouchEvent pe = (TouchEvent) event;
                callback.invoke();
                return unit;
            // The default branch expects a Float argument and a callback that returns a Number;
            // for example, a callback returning the Integer 2 yields 2.0f.
            default:
                ((Float) event).floatValue();
                Number result = (Number) this.callback.invoke();
                return result.floatValue();
        }
    }
}
