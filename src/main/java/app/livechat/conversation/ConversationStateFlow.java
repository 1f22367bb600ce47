/*
 * Flow adapter over an EventChannel that wraps each downstream collector in a
 * ConversationStateCollector bound to the message-list view model. The kind fixed at construction
 * picks the collector variant, so one class serves four collector variants.
 */
package app.livechat.conversation;

import app.flow8.EventChannel;
import kotlinx.coroutines.flow.FlowCollector;
import com.evrilin.ui.livechat.conversation.base.presentation.MessageListViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;

public final class ConversationStateFlow implements Flow {
    public final int kind;
    public final EventChannel source;
    public final MessageListViewModel presenter;

    public ConversationStateFlow(EventChannel eventChannel, MessageListViewModel messageListViewModel, int i) {
        this.kind = i;
        this.source = eventChannel;
        this.presenter = messageListViewModel;
    }

    // The source never completes, so collecting always ends suspended.
    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Kinds 0, 1 and 2 map to collector variants 0, 2 and 3. Kind 3 and any other value,
        // negative ones included, fall to variant 4.
        switch (this.kind) {
            case 0:
                // No branch inspects what source.collect returns, and the suspension marker is
                // returned even if that call finishes without suspending.
                this.source.collect(new ConversationStateCollector(flowCollector, this.presenter, 0), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 1:
                this.source.collect(new ConversationStateCollector(flowCollector, this.presenter, 2), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 2:
                this.source.collect(new ConversationStateCollector(flowCollector, this.presenter, 3), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            default:
                this.source.collect(new ConversationStateCollector(flowCollector, this.presenter, 4), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
    }
}
