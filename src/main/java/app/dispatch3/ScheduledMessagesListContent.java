/*
 * Fills a lazy list with an optional header item followed by one item per entry of the tracked
 * list, each rendered by a remembered composable lambda.
 */
package app.dispatch3;

import java.util.List;

import app.chat.ui.SwitchedComposable;
import app.util.TrackedArrayList;
import app.compose.lambda.ComposableLambdaImpl;
import compose.lazy.LazyListBuilder;
import com.evrilin.design.component.emptyview.EmptyVs2;
import ui.items.ItemContentRenderer;
import app.ui.screens.ListGetterLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScheduledMessagesListContent implements Function1 {
    public final EmptyVs2 header;
    public final TrackedArrayList items;
    public final Function1 onItemClick;
    public final Function0 onRetry;
    public final Function0 onEmptyAction;
    public final Function1 onLoadMore;

    /**
     * The callbacks are split by position: the first Function1 and the first Function0 go to the
     * header, and the second Function0 and second Function1 go to the item renderer.
     */
    public ScheduledMessagesListContent(EmptyVs2 header, TrackedArrayList trackedArrayList, Function1 function1, Function0 function0, Function0 function02, Function1 function12) {
        this.header = header;
        items = trackedArrayList;
        onItemClick = function1;
        onRetry = function0;
        onEmptyAction = function02;
        onLoadMore = function12;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListBuilder builder = (LazyListBuilder) obj;
        EmptyVs2 header = this.header;
        // With a null header, no header item is added and the list starts directly with the
        // entries.
        if (header != null) {
            SwitchedComposable headerContent = new SwitchedComposable(header, this.onItemClick, this.onRetry, 4);
            LazyListBuilder.item$default(builder, null, new ComposableLambdaImpl(headerContent, 1367544082, true), 3);
        }
        List items = this.items;
        // The count is read once when the list is built, so entries added afterwards appear only
        // when invoke runs again.
        int size = items.size();
        ListGetterLambda keys = new ListGetterLambda(4, items);
        ItemContentRenderer renderer = new ItemContentRenderer(items, this.onEmptyAction, this.onLoadMore, 2);
        builder.addItem(size, null, keys, new ComposableLambdaImpl(renderer, -632812321, true));
        return Unit.INSTANCE;
    }
}
