package app.livechat.conversation;

import collections.ListUtils;
import compose.lazy.Analytics;
import compose.lazy.ItemInfo;
import compose.lazy.LayoutInfo;
import paging.PageCallbacks;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ConversationCheck implements Function0 {
    public final int kind;
    public final Analytics state;
    public final PageCallbacks settings;

    public ConversationCheck(Analytics analytics, PageCallbacks pageCallbacks, int i) {
        this.kind = i;
        this.state = analytics;
        this.settings = pageCallbacks;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Near the end of the list: the last visible item is at most 10 items from the bottom.
                LayoutInfo layoutInfo = this.state.getState();
                boolean z = false;
                if (!((List) layoutInfo.visibleItems).isEmpty()) {
                    // Example: totalCount 50 and last visible index 40 give 49 - 40 = 9. That is
                    // within 10, so the result follows isRefreshing. An empty visible list gives
                    // false.
                    if ((layoutInfo.totalCount - 1) - ((ItemInfo) ListUtils.lastItem((List) layoutInfo.visibleItems)).index <= 10 && this.settings.isRefreshing()) {
                        z = true;
                    }
                }
                return Boolean.valueOf(z);
            default:
                // Near the start of the list: the first visible item is at most 10 items from the top.
                List visibleItems = (List) this.state.getState().visibleItems;
                // A first visible index of 10 still counts, but 11 does not. An empty visible list
                // gives false.
                boolean z2 = !visibleItems.isEmpty()
                        && ((ItemInfo) ListUtils.firstItem(visibleItems)).index <= 10
                        && this.settings.canLoadMore();
                return Boolean.valueOf(z2);
        }
    }
}
