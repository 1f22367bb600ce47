/*
 * Implements the empty marker interface and keeps the settings dependencies in one final field.
 */
package app.livechat.settings;

public final class LiveChatSettingsHolder implements LiveChatSettingsMarker {

    public final LiveChatSettingsDependencies dependencies;

    public LiveChatSettingsHolder(LiveChatSettingsDependencies liveChatSettingsDependencies) {
        this.dependencies = liveChatSettingsDependencies;
    }
}
