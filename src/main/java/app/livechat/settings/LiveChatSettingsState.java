/*
 * Immutable screen state holding two behavior items and a visibility flag, with equals, hashCode
 * and toString built from all three fields.
 */
package app.livechat.settings;

import app.compose.content2.Content;
import app.compose.content2.Item;

import app.text.StringBuilderHelpers;

public final class LiveChatSettingsState {
    public static final LiveChatSettingsState DEFAULT;

    public final Item behaviorAutomatically;

    public final Item behaviorManually;
    public final boolean conversationsVisibleToAllAgents;

    static {
        Boolean disabled;
        // DEFAULT builds both items as Content over the same Boolean.FALSE and sets
        // conversationsVisibleToAllAgents to true.
        DEFAULT = new LiveChatSettingsState(new Content(disabled = Boolean.FALSE), new Content(disabled), true);
    }

    /**
     * Both items must be non-null, because equals and hashCode call methods on them.
     */
    public LiveChatSettingsState(Item item, Item item2, boolean z) {
        this.behaviorAutomatically = item;
        this.behaviorManually = item2;
        this.conversationsVisibleToAllAgents = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiveChatSettingsState)) {
            return false;
        }
        LiveChatSettingsState liveChatSettingsState = (LiveChatSettingsState) obj;
        return this.behaviorAutomatically.equals(liveChatSettingsState.behaviorAutomatically) && this.behaviorManually.equals(liveChatSettingsState.behaviorManually) && this.conversationsVisibleToAllAgents == liveChatSettingsState.conversationsVisibleToAllAgents;
    }

    @Override
    public final int hashCode() {
        // Combines as (automatic hash * 31 + manual hash) * 31 plus Boolean.hashCode of the flag,
        // so states that are equal under equals also share a hash.
        return Boolean.hashCode(this.conversationsVisibleToAllAgents) + ((this.behaviorManually.hashCode() + (this.behaviorAutomatically.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        // The output starts with the label LiveChatSettingsScreenVs( and names each field, and
        // StringBuilderHelpers.appendTail adds the flag and the closing text.
        StringBuilder sb2 = new StringBuilder("LiveChatSettingsScreenVs(behaviorAutomatically=");
        sb2.append(this.behaviorAutomatically);
        sb2.append(", behaviorManually=");
        sb2.append(this.behaviorManually);
        sb2.append(", conversationsVisibleToAllAgents=");
        return StringBuilderHelpers.appendTail(sb2, this.conversationsVisibleToAllAgents, ")");
    }
}
