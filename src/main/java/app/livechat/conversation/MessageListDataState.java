/*
 * Immutable snapshot of the conversation's messages plus two flags, whether later messages can be
 * appended and whether snippets can be created, with equals, hashCode and toString over all three.
 */
package app.livechat.conversation;

import app.util.TrackedArrayList;
import app.ui.lambdas.HashUtils;
import strings.StringBuilderUtils;

public final class MessageListDataState {
    public final TrackedArrayList messages;
    public final boolean canAppendLaterMessages;
    public final boolean canCreateSnippet;
    // Constructor

    public MessageListDataState(
            final TrackedArrayList messages,
            final boolean canAppendLaterMessages,
            final boolean canCreateSnippet

    ) {
        this.messages = messages;
        this.canAppendLaterMessages = canAppendLaterMessages;
        this.canCreateSnippet = canCreateSnippet;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageListDataState)) {
            return false;
        }
        MessageListDataState st = (MessageListDataState) obj;
        // Equal only when the message lists are equal by their own equals and both flags match.
        return this.messages.equals(st.messages) && this.canAppendLaterMessages == st.canAppendLaterMessages && this.canCreateSnippet == st.canCreateSnippet;
    }

    @Override
    public final int hashCode() {
        // messages.hashCode() times 31 is combined with canAppendLaterMessages through
        // HashUtils.combineHash, then Boolean.hashCode(canCreateSnippet) is added, so all three
        // fields in equals feed the hash.
        return Boolean.hashCode(this.canCreateSnippet) + HashUtils.combineHash(this.messages.hashCode() * 31, 31, this.canAppendLaterMessages);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("MessageListDataState(messages=");
        builder.append(this.messages);
        builder.append(", canAppendLaterMessages=");
        builder.append(this.canAppendLaterMessages);
        builder.append(", canCreateSnippet=");
        // appendClosing receives the builder, the last flag and the closing parenthesis, and its
        // String result is the full text.
        return StringBuilderUtils.appendClosing(builder, this.canCreateSnippet, ")");
    }
}
