/*
 * Function0 that, on each invoke, calls one of four static i_2 methods on the stored communication
 * object, chosen by the integer id given at construction.
 */
package braze;

import com.braze.communication.dust.i_2;

import kotlin.jvm.functions.Function0;

public final class BrazeCommunicationFactory implements Function0 {
    public final int $r8$classId;
    public final i_2 $communication;

    public BrazeCommunicationFactory(i_2 communication, int classId) {
        this.$r8$classId = classId;
        this.$communication = communication;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids 0, 1 and 2 select c, d and a. Any other value, including a negative one, falls
        // through to b.
        switch (this.$r8$classId) {
            case 0:
                return i_2.c(this.$communication);
            case 1:
                return i_2.d(this.$communication);
            case 2:
                return i_2.a(this.$communication);
            default:
                return i_2.b(this.$communication);
        }
    }
}
