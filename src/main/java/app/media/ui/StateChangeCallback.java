/*
 * Forwards events to a callback while reading or updating a shared MutableState, with the behavior
 * selected by kind. Kinds 0 and 1 submit the state's text and clear it. Kinds 2, 5 and 6 store the
 * event in the state before notifying. Kinds 3 and 4 look up a value in the stored state by
 * pointer id. The default kind stores an int only when it differs from the current value. Both
 * constructors take an explicit kind and differ only in argument order.
 */
package app.media.ui;

import androidx.compose.runtime.MutableState;

import input.z_2;

import ce0.k_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.state.u0_2;

import t1.b_2;

import w2.l0_2;

public final class StateChangeCallback implements Function1 {
    public final int kind;
    public final MutableState state;
    public final Function1 callback;

    public StateChangeCallback(MutableState trackedState, Function1 callback, int kind) {
        this.kind = kind;
        this.state = trackedState;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0: {
                ((u0_2) p0).getClass();
                MutableState state = this.state;
                CharSequence input = k_2.S0((String) state.getValue());

                String content = input.toString();
                int length = content.length();
                // Only non-empty text is submitted and cleared. If k_2.S0 yields an empty
                // sequence, the state keeps its value and the callback is not called.
                if (length > 0) {
                    this.callback.invoke(content);
                    state.setValue("");
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ((u0_2) p0).getClass();
                MutableState state = this.state;
                CharSequence input = k_2.S0((String) state.getValue());

                String content = input.toString();
                int length = content.length();
                if (length > 0) {
                    this.callback.invoke(content);
                    state.setValue("");
                }
                return Unit.INSTANCE;
            }
            case 2: {
                l0_2 result = (l0_2) p0;
                result.getClass();
                this.state.setValue(result);
                this.callback.invoke(result);
                break;
            }
            case 3: {
                b_2 event = (b_2) p0;
                l0_2 current = (l0_2) this.state.getValue();
                // If the state holds null, the event is ignored. Otherwise the Integer from
                // current.b.g for event.a is forwarded, even when it is null.
                if (current != null) {
                    long pointerId = event.a;
                    Integer it = current.b.g(pointerId);
                    this.callback.invoke(it);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                b_2 event = (b_2) p0;
                l0_2 current = (l0_2) this.state.getValue();
                if (current != null) {
                    long pointerId = event.a;
                    Integer it = current.b.g(pointerId);
                    this.callback.invoke(it);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                z_2 cursor = (z_2) p0;
                cursor.getClass();
                this.state.setValue(cursor);
                // The state keeps the whole cursor object, while the callback receives only the
                // string at cursor.a.b.
                String parsed = cursor.a.b;
                this.callback.invoke(parsed);
                break;
            }
            case 6: {
                z_2 cursor = (z_2) p0;
                cursor.getClass();
                this.state.setValue(cursor);
                String parsed = cursor.a.b;
                this.callback.invoke(parsed);
                break;
            }
            default: {
                l0_2 result = (l0_2) p0;
                result.getClass();
                int newValue = result.b.f;
                MutableState state = this.state;
                // The callback fires only on a change. With the state at 3 and result.b.f equal to
                // 3, nothing happens; with result.b.f equal to 4, the state becomes 4 and then the
                // callback receives 4. The state must hold a Number, or this cast fails.
                if (((Number) state.getValue()).intValue() != newValue) {
                    state.setValue(newValue);
                    Integer theValue = newValue;
                    this.callback.invoke(theValue);
                }
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }

    public StateChangeCallback(Function1 callback, MutableState trackedState, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.state = trackedState;
    }
}
