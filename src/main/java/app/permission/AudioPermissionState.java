/*
 * Bundles a PageStorage and an ObjectHolder with the permission fixed to RECORD_AUDIO; it holds
 * state only and has no behavior.
 */
package app.permission;

import app.inbox.PageStorage;
import app.livechat.ui.PermissionType;
import app.network.okhttp.ObjectHolder;

public final class AudioPermissionState {
    public final ObjectHolder host;
    public final PageStorage permissionHelper;
    public final PermissionType permission = PermissionType.RECORD_AUDIO;

    public AudioPermissionState(PageStorage permissionHelper, ObjectHolder host) {
        this.permissionHelper = permissionHelper;
        this.host = host;
    }
}
