/*
 * Zero-argument supplier that reads an int from an a1.l1_2 and a Boolean from a Compose State and
 * returns them as a kotlin Pair, int first; every kind value runs the same code.
 */
package app.livechat.conversation;

import androidx.compose.runtime.State;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class IntBoolPairSupplier implements Function0 {
    public final a1.l1_2 intState;
    public final State boolState;
    public final int kind;
    // Constructor

    public IntBoolPairSupplier(
            final a1.l1_2 intState,
            final State boolState,
            int kind

    ) {
        this.intState = intState;
        this.boolState = boolState;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0 : {
                // The int value is cast to Number and boxed again as Integer, and the Boolean is
                // null-checked with getClass, so a null Boolean throws NullPointerException
                // instead of entering the Pair.
                Integer num = ((Number) this.intState.getValue()).intValue();
                Boolean bool = (Boolean) this.boolState.getValue();
                bool.getClass();
                return new Pair(num, bool);
            }
            default : {
                Integer num = ((Number) this.intState.getValue()).intValue();
                Boolean bool = (Boolean) this.boolState.getValue();
                bool.getClass();
                return new Pair(num, bool);
            }
        }
    }

}
