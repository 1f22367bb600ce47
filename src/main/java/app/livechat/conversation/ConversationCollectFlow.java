/*
 * Flow that relays a DispatchFlow source to a downstream collector through a
 * ConversationStateCollector bound to the message-list view model. The kind chosen at construction
 * selects which collector variant wraps the downstream collector.
 */
package app.livechat.conversation;

import app.chat.compose.DispatchFlow;
import kotlinx.coroutines.flow.FlowCollector;
import com.evrilin.ui.livechat.conversation.base.presentation.MessageListViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;

public final class ConversationCollectFlow implements Flow {
    public final int kind;
    public final DispatchFlow source;
    public final MessageListViewModel presenter;

    public ConversationCollectFlow(DispatchFlow dispatchFlow, MessageListViewModel messageListViewModel, int i) {
        this.kind = i;
        this.source = dispatchFlow;
        this.presenter = messageListViewModel;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Kind 0 uses collector variant 1 and every other kind uses variant 5. The source's
        // suspension marker is passed up unchanged, and any other result becomes Unit, as the
        // coroutine calling convention expects.
        switch (this.kind) {
            case 0:
                Object collect = this.source.collect(new ConversationStateCollector(flowCollector, this.presenter, 1), continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            default:
                Object collect2 = this.source.collect(new ConversationStateCollector(flowCollector, this.presenter, 5), continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
        }
    }
}
