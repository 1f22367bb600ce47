/*
 * Contract a permission host implements: a scope that PermissionFragmentHelper.bind collects from,
 * plus status and request callbacks.
 */
package app.livechat.ui;

import app.util3.MiscUtils;

import app.flow8.f1_2;

public interface PermissionHost {
    f1_2 getScope();

    void onPermissionStatus(PermissionType permissionType, PermissionStatus permissionStatus);

    void requestPermission(PermissionType permissionType, MiscUtils result);
}
