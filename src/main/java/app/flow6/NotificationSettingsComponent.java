/*
 * Implements NotificationSettingsItem and does nothing but hold the dependency bundle given to its
 * constructor.
 */
package app.flow6;

public final class NotificationSettingsComponent implements NotificationSettingsItem {
    public final NotificationSettingsDependencies dependencies;

    public NotificationSettingsComponent(NotificationSettingsDependencies deps) {
        this.dependencies = deps;
    }
}
