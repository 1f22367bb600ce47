/*
 * Boolean wrapper over BooleanBase that offers one shared FALSE instance to reuse.
 */
package app.messaging;

public final class DisabledFlag extends BooleanBase {

    public static final DisabledFlag FALSE = new DisabledFlag(false);

    public DisabledFlag(boolean z) {
        super(z);
    }
}
