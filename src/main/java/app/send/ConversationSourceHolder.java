/*
 * Holds a ConversationSource; unlike its neighbours, it accepts null without a check.
 */
package app.send;

import app.data.ConversationSource;

public class ConversationSourceHolder {

    public final ConversationSource source;

    public ConversationSourceHolder(ConversationSource source) {
        this.source = source;
    }
}
