/*
 * Works like the other no-argument dispatchers: an index stored at construction picks, on each
 * invoke, one of thirty parameterless static calls, and the result is returned as Object. Any
 * index outside 0 to 28 is routed to the default branch, not rejected.
 */
package app.lambdas2;

import com.braze.storage.i3_2;
import com.braze.storage.l1_2;
import com.braze.storage.m1_2;
import com.braze.storage.o3_2;
import com.braze.storage.p2;
import com.braze.storage.p_2;
import com.braze.storage.t0_2;
import com.braze.storage.t2_2;
import com.braze.storage.u0_2;

import kotlin.jvm.functions.Function0;

public final class NoArgStorageCall implements Function0 {
    /**
     * Set once by the constructor and never changed; negative values also reach the default.
     */
    public final int caseIndex;

    public NoArgStorageCall(int i) {
        this.caseIndex = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Cases are ordered by target class: nine methods of one class first, then groups for each
        // following class. Inserting a case means shifting the indices every caller passes, so new
        // targets are safer added before the default than in the middle.
        switch (this.caseIndex) {
            case 0:
                return i3_2.T();
            case 1:
                return i3_2.R();
            case 2:
                return i3_2.O();
            case 3:
                return i3_2.P();
            case 4:
                return i3_2.Q();
            case 5:
                return i3_2.h();
            case 6:
                return i3_2.b();
            case 7:
                return i3_2.c();
            case 8:
                return i3_2.S();
            case 9:
                return l1_2.b();
            case 10:
                return l1_2.a();
            case 11:
                return l1_2.d();
            case 12:
                return l1_2.e();
            case 13:
                return m1_2.a();
            case 14:
                return m1_2.b();
            case 15:
                return o3_2.a();
            case 16:
                return o3_2.b();
            case 17:
                return o3_2.d();
            case 18:
                return p_2.d();
            case 19:
                return p_2.e();
            case 20:
                return p_2.b();
            case 21:
                return p2.a();
            case 22:
                return p2.b();
            case 23:
                return p2.c();
            case 24:
                return p2.d();
            case 25:
                return t0_2.a();
            case 26:
                return t0_2.b();
            case 27:
                return t2_2.c();
            case 28:
                return u0_2.b();
            default:
                return u0_2.c();
        }
    }
}
