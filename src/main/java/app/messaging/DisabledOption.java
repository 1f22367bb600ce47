/*
 * BooleanBase subtype holding one flag, plus a reusable FALSE constant.
 */
package app.messaging;

public final class DisabledOption extends BooleanBase {

    public static final DisabledOption FALSE = new DisabledOption(false);

    public DisabledOption(boolean z) {
        super(z);
    }
}
