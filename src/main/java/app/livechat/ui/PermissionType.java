/*
 * The two permissions that checks, requests and host callbacks refer to.
 */
package app.livechat.ui;

public enum PermissionType {
    NOTIFICATIONS,
    RECORD_AUDIO
}
