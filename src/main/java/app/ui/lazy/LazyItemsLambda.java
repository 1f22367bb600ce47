/*
 * Fills a lazy list: first the fixed enterKey item, then one item per element of items, then the
 * fixed exitKey item. The middle items get their keys from a ConversationItemMapper over the same
 * list. Each one's content is a LazyItemCell that shares the list, count, spacing and scrollState.
 */
package app.ui.lazy;

import app.callbacks.StateCell;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import compose.lazy.LazyListBuilder;
import app.chat.compose.ConversationItemMapper;
import app.compose.lambda.ComposableLambdaImpl;
import app.util.TrackedArrayList;

public final class LazyItemsLambda implements Function1 {
    public final TrackedArrayList items;
    public final int count;
    public final long spacing;
    public final StateCell scrollState;

    public LazyItemsLambda(TrackedArrayList items, int count, long spacing, StateCell scrollState) {
        this.items = items;
        this.count = count;
        this.spacing = spacing;
        this.scrollState = scrollState;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListBuilder lazyListBuilder = (LazyListBuilder) obj;
        LazyListBuilder.item$default(lazyListBuilder, null, LazyListComponents.enterKey, 3);
        TrackedArrayList trackedArrayList = this.items;
        // The item count is the list size at the moment the builder runs, and count is passed to
        // LazyItemCell, which uses it as the tween's first argument.
        LazyListBuilder.items$default(lazyListBuilder, trackedArrayList.size(), new ConversationItemMapper(trackedArrayList, 1), new ComposableLambdaImpl(new LazyItemCell(trackedArrayList, this.count, this.spacing, this.scrollState), -372650336, true), 4);
        LazyListBuilder.item$default(lazyListBuilder, null, LazyListComponents.exitKey, 3);
        return Unit.INSTANCE;
    }
}
