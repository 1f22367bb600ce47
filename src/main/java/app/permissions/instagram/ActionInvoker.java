/*
 * Wraps a ChannelStatus as a no-argument callback; whatever kind holds, it casts the target to
 * PermissionsCallbacks, calls onBack and returns Unit, so the target must implement
 * PermissionsCallbacks.
 */
package app.permissions.instagram;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionInvoker implements Function0 {
    public final int kind;
    public final ChannelStatus target;

    public ActionInvoker(ChannelStatus target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {

        switch (kind) {
            case 0:
                ((PermissionsCallbacks) target).onBack();
                break;
            default:
                ((PermissionsCallbacks) target).onBack();
                break;
        }
        return Unit.INSTANCE;
    }
}
