/*
 * Supplier behind PermissionFragmentHelper's two lazy delegates. Each invoke builds a new
 * notification or audio permission state from the owner's resultProvider output and the shared
 * stateHolder, so the lazy wrapper is what limits it to one build per delegate.
 */
package app.livechat.ui;

import app.inbox.PageStorage;
import app.permission.AudioPermissionState;
import app.permission.NotificationPermissionState;

import kotlin.jvm.functions.Function0;

public final class ResultFactory implements Function0 {
    // 0 creates the notification permission state, any other value the audio one
    public final int kind;
    public final PermissionFragmentHelper owner;

    public ResultFactory(PermissionFragmentHelper permissionFragmentHelper, int kind) {
        this.kind = kind;
        this.owner = permissionFragmentHelper;
    }

    @Override
    public final Object invoke() {
        int i10 = this.kind;
        PermissionFragmentHelper permissionFragmentHelper = this.owner;
        switch (i10) {
            case 0:
                // The provider's result is cast to PageStorage, so any other type fails here with
                // ClassCastException.
                return new NotificationPermissionState((PageStorage) permissionFragmentHelper.resultProvider.invoke(), permissionFragmentHelper.stateHolder);
            default:
                return new AudioPermissionState((PageStorage) permissionFragmentHelper.resultProvider.invoke(), permissionFragmentHelper.stateHolder);
        }
    }
}
