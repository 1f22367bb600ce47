/*
 * Holds one ConversationSyncer; a null argument throws NullPointerException at construction.
 */
package app.send;

import java.util.Objects;

import app.conversation3.ConversationSyncer;

public class ConversationStateHolder {

    public final ConversationSyncer state;

    public ConversationStateHolder(ConversationSyncer state) {
        this.state = Objects.requireNonNull(state);
    }
}
