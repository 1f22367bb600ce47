/*
 * Defers one of thirty single-argument calls on a stored String behind a Kotlin Function0; the
 * index from the constructor chooses the call, and the same string goes to every target. Indices 0
 * and 1 reach the trigger data-store companion, the rest reach static helpers, and every value
 * outside 0 to 28 is handled by the default branch.
 */
package app.lambdas2;

import com.braze.storage.TriggerDataStoreProvider;
import com.braze.storage.a0_2;
import com.braze.storage.b2_2;
import com.braze.storage.c1_2;
import com.braze.storage.f0_2;
import com.braze.storage.i3_2;
import com.braze.storage.j_2;
import com.braze.storage.m1_2;
import com.braze.storage.n0_2;
import com.braze.storage.p_2;
import com.braze.storage.r_2;
import com.braze.storage.s_2;

import kotlin.jvm.functions.Function0;

public final class StringProviderCall implements Function0 {
    public final int caseIndex;
    /**
     * Captured once, and strings are immutable, so each invoke sees the same value.
     */
    public final String value;

    public StringProviderCall(String str, int i) {
        this.caseIndex = i;
        this.value = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.caseIndex;
        String str = this.value;
        // Many branches call different methods of one class in a row, so an index picks a method
        // and not just a class; 6, 7 and 8, for example, call a, b and c of the same class.
        switch (i) {
            case 0:
                return TriggerDataStoreProvider.Companion.b(str);
            case 1:
                return TriggerDataStoreProvider.Companion.f(str);
            case 2:
                return a0_2.a(str);
            case 3:
                return b2_2.f(str);
            case 4:
                return b2_2.d(str);
            case 5:
                return b2_2.e(str);
            case 6:
                return b2_2.a(str);
            case 7:
                return b2_2.b(str);
            case 8:
                return b2_2.c(str);
            case 9:
                return c1_2.a(str);
            case 10:
                return c1_2.b(str);
            case 11:
                return f0_2.a(str);
            case 12:
                // The only branch with a second argument: a fixed string literal is passed after
                // the stored value.
                return i3_2.a(str, "41.1.1");
            case 13:
                return j_2.a(str);
            case 14:
                return m1_2.a(str);
            case 15:
                return n0_2.a(str);
            case 16:
                return p_2.c(str);
            case 17:
                return p_2.l(str);
            case 18:
                return p_2.m(str);
            case 19:
                return p_2.n(str);
            case 20:
                return p_2.e(str);
            case 21:
                return p_2.g(str);
            case 22:
                return p_2.h(str);
            case 23:
                return p_2.j(str);
            case 24:
                return p_2.d(str);
            case 25:
                return p_2.o(str);
            case 26:
                return p_2.p(str);
            case 27:
                return p_2.k(str);
            case 28:
                return r_2.a(str);
            default:
                return s_2.a(str);
        }
    }
}
