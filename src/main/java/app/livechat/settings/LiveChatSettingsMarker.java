/*
 * Empty interface with no methods; LiveChatSettingsHolder implements it.
 */
package app.livechat.settings;

public interface LiveChatSettingsMarker {
}
