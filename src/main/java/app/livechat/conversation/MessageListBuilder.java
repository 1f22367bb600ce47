/*
 * Builds the lazy message list. When invoked with a LazyListBuilder, it registers one item per
 * message and renders each one through a HighlightedItemRenderer that receives all the state and
 * callbacks captured here. Field names do not follow their types; for example, adapter holds the
 * MessageListDataState and callbacks holds the highlight state.
 */
package app.livechat.conversation;

import app.callbacks.ComposeState;
import animation.LayoutState;
import app.compose.lambda.ComposableLambdaImpl;
import compose.lazy.LazyListBuilder;
import filter.combinators.Modifier2;
import app.livechat.conversation.MessageHighlightState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MessageListBuilder implements Function1 {
  public final MessageListDataState adapter;
  public final MessageHighlightState callbacks;
  public final ComposeState padding;
  public final Modifier2 listener;
  public final ConversationActions header;
  public final int index;
  public final Function0 onEmpty;
  public final LayoutState state;
  public final MutableState timeFormatter;

  public MessageListBuilder(MessageListDataState messageListDataState, int i, LayoutState layoutState, MutableState mutableState, MessageHighlightState messageHighlightState, Function0 function0, Modifier2 modifier2, ConversationActions conversationActions, ComposeState padding) {
    this.adapter = messageListDataState;
    this.index = i;
    this.state = layoutState;
    this.timeFormatter = mutableState;
    this.callbacks = messageHighlightState;
    this.onEmpty = function0;
    this.listener = modifier2;
    this.header = conversationActions;
    this.padding = padding;
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object obj) {
    LazyListBuilder lazyListBuilder = (LazyListBuilder) obj;
    MessageListDataState messageListDataState = this.adapter;
    // The count is read once per invocation, so the list reflects the messages present when the
    // builder ran, and a later change needs a new invocation.
    int size = messageListDataState.messages.size();
    // Variants 0 and 1 of ListItemIdMapper over the same data state are passed to items as its two
    // per-index functions.
    ListItemIdMapper listItemIdMapper = new ListItemIdMapper(messageListDataState, 0);
    ListItemIdMapper listItemIdMapper2 = new ListItemIdMapper(messageListDataState, 1);
    HighlightedItemRenderer renderer = new HighlightedItemRenderer(messageListDataState, this.index, this.state, this.timeFormatter, this.callbacks, this.onEmpty, this.listener, this.header, this.padding);
    lazyListBuilder.items(size, listItemIdMapper, listItemIdMapper2, new ComposableLambdaImpl(renderer, 220022547, true));
    return Unit.INSTANCE;
  }
}
