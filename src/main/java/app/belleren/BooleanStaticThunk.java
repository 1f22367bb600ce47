/*
 * Maps an integer selector to one of thirty no-argument static calls spread over six classes and
 * returns whatever that call yields as the Function0 result. No arguments are captured, so the
 * selector is the only state, and two instances with the same selector behave the same.
 */
package app.belleren;

import com.braze.managers.h0_2;
import com.braze.managers.h1_2;
import com.braze.managers.i1_2;
import com.braze.managers.k0_2;
import com.braze.managers.l0_2;

import kotlin.jvm.functions.Function0;

public final class BooleanStaticThunk implements Function0 {

    /**
     * Chooses the branch in invoke; values 0 through 28 each name one call, and every other value
     * falls through to the default.
     */
    public final int selector;

    public BooleanStaticThunk(int selector) {
        this.selector = selector;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Cases are grouped by target class: 0 goes to h0_2, 1 to 6 to h1_2, 7 to 12 to i1_2, 13
        // to 19 to j_2, 20 to 22 to k0_2, and 23 onward to l0_2.
        switch (this.selector) {
            case 0:
                return h0_2.b();
            case 1:
                return h1_2.j();
            case 2:
                return h1_2.e();
            case 3:
                return h1_2.f();
            case 4:
                return h1_2.d();
            case 5:
                return h1_2.b();
            case 6:
                return h1_2.h();
            case 7:
                return i1_2.a();
            case 8:
                return i1_2.b();
            case 9:
                return i1_2.c();
            case 10:
                return i1_2.d();
            case 11:
                return i1_2.e();
            case 12:
                return i1_2.f();
            case 13:
                return com.braze.managers.j_2.i();
            case 14:
                return com.braze.managers.j_2.d();
            case 15:
                return com.braze.managers.j_2.k();
            case 16:
                return com.braze.managers.j_2.b();
            case 17:
                return com.braze.managers.j_2.c();
            case 18:
                return com.braze.managers.j_2.f();
            case 19:
                return com.braze.managers.j_2.g();
            case 20:
                return k0_2.g();
            case 21:
                return k0_2.b();
            case 22:
                return k0_2.d();
            case 23:
                return l0_2.i();
            case 24:
                return l0_2.e();
            case 25:
                return l0_2.c();
            case 26:
                return l0_2.d();
            case 27:
                return l0_2.b();
            case 28:
                return l0_2.j();
            // A selector of 29, or any out-of-range value such as -1, reaches this call.
            default:
                return l0_2.k();
        }
    }
}
