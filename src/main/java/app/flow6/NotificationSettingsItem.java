/*
 * Empty interface with no members, so implementing it only tags a type.
 */
package app.flow6;

public interface NotificationSettingsItem {}
