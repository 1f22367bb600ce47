/*
 * Turns each incoming value into a new DelegatingFlow whose block is a k_2 built from the number
 * 19, this handler and the value. The handler's ConversationSyncRepository is reachable from that
 * block through the handler.
 */
package app.send;

import java.util.Objects;

import app.flow9.BroadcastRegistrar;

import app.conversation3.ConversationSyncRepository;

import app.fennoza.DelegatingFlow;

public class ConversationEffectHandler extends BroadcastRegistrar {

    public final ConversationSyncRepository actions;

    public ConversationEffectHandler(ConversationSyncRepository actions) {
        super(0);
        this.actions = Objects.requireNonNull(actions);
    }

    @Override
    public final Object transform(Object source) {
        // A source of any other type fails here with a ClassCastException before any flow is
        // created.
        ConversationMessage message = (ConversationMessage) source;
        androidx.lifecycle.k_2 block = new androidx.lifecycle.k_2(19, this, message, null);
        return new DelegatingFlow(block);
    }
}
