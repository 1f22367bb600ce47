/*
 * Builds a new DelegatingFlow for each ChannelIdCompanion it is given. The ConversationSyncer held
 * here is reachable from that flow's block through the factory.
 */
package app.send;

import java.util.Objects;

import app.conversation3.ConversationSyncer;

import app.fennoza.DelegatingFlow;

public class ConversationFlowFactory {

    public final ConversationSyncer state;

    public ConversationFlowFactory(ConversationSyncer state) {
        this.state = Objects.requireNonNull(state);
    }

    public DelegatingFlow toFlow(ChannelIdCompanion source) {
        // The block gets the number 21, this factory and the source; each call returns a separate
        // flow.
        androidx.lifecycle.k_2 block = new androidx.lifecycle.k_2(21, this, source, null);
        return new DelegatingFlow(block);
    }

}
