/*
 * Single-flag BooleanBase subtype with a shared FALSE instance for reuse.
 */
package app.messaging;

public final class DisabledSetting extends BooleanBase {

    public static final DisabledSetting FALSE = new DisabledSetting(false);

    public DisabledSetting(boolean z) {
        super(z);
    }
}
