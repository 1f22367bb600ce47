/*
 * Bundles a PageStorage and an ObjectHolder with the permission fixed to NOTIFICATIONS; it holds
 * state only and has no behavior.
 */
package app.permission;

import app.inbox.PageStorage;
import app.livechat.ui.PermissionType;
import app.network.okhttp.ObjectHolder;

public final class NotificationPermissionState {
    public final ObjectHolder host;
    public final PageStorage permissionHelper;
    public final PermissionType permission = PermissionType.NOTIFICATIONS;

    public NotificationPermissionState(PageStorage permissionHelper, ObjectHolder host) {
        this.permissionHelper = permissionHelper;
        this.host = host;
    }
}
