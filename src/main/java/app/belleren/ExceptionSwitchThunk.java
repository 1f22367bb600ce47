/*
 * Holds an exception and, when invoked, passes it to one of three static calls chosen by selector:
 * 0 goes to the managers class, 1 to the image utilities, and anything else to the communication
 * class. The exception is never thrown here.
 */
package app.belleren;

import com.braze.support.BrazeImageUtils;

import kotlin.jvm.functions.Function0;

public final class ExceptionSwitchThunk implements Function0 {

    public final int selector;

    public final Exception exception;

    public ExceptionSwitchThunk(Exception exc, int selector) {
        this.selector = selector;
        this.exception = exc;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return com.braze.managers.b_2.a(this.exception);
            case 1:
                return BrazeImageUtils.m(this.exception);
            default:
                return com.braze.communication.dust.d_2.a(this.exception);
        }
    }
}
