/*
 * Callback run after a permission is refused that classifies the refusal and reports it to a
 * PermissionHost. It reads the activity from the fragment in the holder, picks Denied or
 * PermanentlyDenied from the rationale flag and from whether the permission was asked before, and
 * returns Unit.
 */
package app.permission;

import android.app.Activity;

import app.livechat.ui.PermissionHost;
import app.livechat.ui.PermissionStatus;
import app.livechat.ui.PermissionType;
import app.network.okhttp.ObjectHolder;

import base.BaseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PermissionDeniedAction implements Function0 {
    public final ObjectHolder holder;
    public final PermissionType permissionType;
    public final String permissionName;
    public final boolean askedBefore;
    public final Function1 callback;
    public final PermissionHost permissionHost;

    public PermissionDeniedAction(ObjectHolder objectHolder, PermissionType permissionType, String str, boolean z, Function1 function1, PermissionHost permissionHost) {
        this.holder = objectHolder;
        this.permissionType = permissionType;
        this.permissionName = str;
        this.askedBefore = z;
        this.callback = function1;
        this.permissionHost = permissionHost;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Activity activity = ((BaseFragment) this.holder.value).getActivity();
        PermissionStatus denied = PermissionStatus.Denied;
        PermissionType permissionType = this.permissionType;
        PermissionHost permissionHost = this.permissionHost;
        // A null activity skips the rationale check and lands in the askedBefore branches; when a
        // rationale should be shown the status is Denied and the callback is not called.
        if (activity != null && activity.shouldShowRequestPermissionRationale(this.permissionName)) {
            permissionHost.updateStatus(permissionType, denied);
        } else if (!this.askedBefore) {
            // First denial without rationale: report it and notify the caller
            permissionHost.updateStatus(permissionType, denied);
            this.callback.invoke(Boolean.TRUE);
        } else {
            // Asked before and no rationale offered: the refusal is treated as permanent.
            permissionHost.updateStatus(permissionType, PermissionStatus.PermanentlyDenied);
        }
        return Unit.INSTANCE;
    }
}
