/*
 * Maps one input value to a DelegatingFlow. A fixed kind code, set at construction, decides how
 * the input is cast and which SuspendDispatchLambda variant is built. The lambda receives this
 * filter and the input, so it can reach source. ServiceProvider creates it with kind 0.
 */
package app.flow.ops;

import androidx.lifecycle.SuspendDispatchLambda;

import app.conversation3.ConversationSyncRepository;
import app.fennoza.DelegatingFlow;
import app.flow9.BroadcastRegistrar;
import app.send.ConversationIdHolder;
import app.send.ConversationTimeKey;

public final class ConversationFilter extends BroadcastRegistrar {
    /**
     * Chosen once in the constructor; it fixes which input type apply accepts.
     */
    public final int kind;
    public final ConversationSyncRepository source;

    public ConversationFilter(ConversationSyncRepository source, int kind) {
        super(0);
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object apply(Object input) {
        // Kind 0 expects a ConversationRef, 1 a ConversationTimeKey, and any other value a
        // ConversationIdHolder; a non-null input of another type throws ClassCastException.
        switch (kind) {
            case 0: {
                ConversationRef ref = (ConversationRef) input;
                SuspendDispatchLambda lambda = new SuspendDispatchLambda(9, this, ref, null);
                return new DelegatingFlow(lambda);
            }
            case 1: {
                ConversationTimeKey key = (ConversationTimeKey) input;
                SuspendDispatchLambda lambda = new SuspendDispatchLambda(24, this, key, null);
                return new DelegatingFlow(lambda);
            }
            default: {
                ConversationIdHolder holder = (ConversationIdHolder) input;
                SuspendDispatchLambda lambda = new SuspendDispatchLambda(25, this, holder, null);
                return new DelegatingFlow(lambda);
            }
        }
    }
}
