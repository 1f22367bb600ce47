/*
 * Turns each incoming conversation id into a new DelegatingFlow whose block is a k_2 built from
 * the number 22, this handler and the id. The handler's ConversationSyncRepository is reachable
 * from that block through the handler.
 */
package app.send;

import com.evrilin.domain.entity.ConversationBo;

import java.util.Objects;

import app.flow9.BroadcastRegistrar;

import app.conversation3.ConversationSyncRepository;

import app.fennoza.DelegatingFlow;

public class ConversationIdEffectHandler extends BroadcastRegistrar {

    public final ConversationSyncRepository actions;

    public ConversationIdEffectHandler(ConversationSyncRepository actions) {
        super(0);
        this.actions = Objects.requireNonNull(actions);
    }

    @Override
    public final Object transform(Object source) {
        // A source that is not a ConversationBo.Id fails here with a ClassCastException before any
        // flow is created.
        ConversationBo.Id id = (ConversationBo.Id) source;
        androidx.lifecycle.k_2 block = new androidx.lifecycle.k_2(22, this, id, null);
        return new DelegatingFlow(block);
    }
}
