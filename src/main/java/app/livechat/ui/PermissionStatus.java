/*
 * The three outcomes passed to PermissionHost.onPermissionStatus for a permission.
 */
package app.livechat.ui;

public enum PermissionStatus {
    Granted,
    Denied,
    PermanentlyDenied
}
