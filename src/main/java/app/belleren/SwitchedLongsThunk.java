/*
 * Stores three long values and forwards them in the order first, second, third to one of two
 * static calls: selector 0 uses the s_2 manager class, and any other value uses the
 * trigger-manager class.
 */
package app.belleren;

import kotlin.jvm.functions.Function0;

public final class SwitchedLongsThunk implements Function0 {

    public final int selector;

    public final long first;

    public final long second;

    public final long third;

    public SwitchedLongsThunk(int selector, long first, long second, long third) {
        this.selector = selector;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                // Both branches pass the same three fields unchanged; only the target class
                // differs.
                long secondValue = this.second;
                long thirdValue = this.third;
                return com.braze.managers.s_2.a(this.first, secondValue, thirdValue);
            default:
                long otherSecond = this.second;
                long otherThird = this.third;
                return com.braze.triggers.managers.c_2.a(this.first, otherSecond, otherThird);
        }
    }
}
