/*
 * List delegate for a "see all" button row: createViewHolder inflates the row and wires clicks to
 * listener, and bind shows or hides the button and sets its text from the count held by the
 * delegate.
 */
package app.search.model;

import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemDelegate;
import app.adapter.ItemViewHolder;
import app.search.SearchMessagesActions;
import app.ui.attachments.ComposeUtils;
import app.ui.util2.UiUtils;

import com.evrilin.R;

public final class SeeAllAdapterDelegate extends ItemDelegate {
    public final int count;
    public final boolean visible;
    public final SearchMessagesActions listener;

    public SeeAllAdapterDelegate(int i, boolean z, SearchMessagesActions searchMessagesActions) {
        this.count = i;
        this.visible = z;
        this.listener = searchMessagesActions;
    }

    @Override
    public final void bind(ItemViewHolder itemViewHolder, Object obj) {
        SeeAllViewHolder seeAllViewHolder = (SeeAllViewHolder) itemViewHolder;
        // The bound SearchUserItem is only checked for null; visibility and text come from the
        // delegate's own fields, so every row it binds looks the same.
        SearchUserItem searchUserItem = (SearchUserItem) obj;
        seeAllViewHolder.getClass();
        searchUserItem.getClass();
        Button button = seeAllViewHolder.button;
        button.getClass();
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden button takes no layout space.
        if (visible) {
            button.setVisibility(0);
        } else {
            button.setVisibility(8);
        }
        // The count fills the btn_search_see_all format string; with a count of 25 the label
        // contains 25.
        button.setText(UiUtils.getFormattedString(button, R.string.btn_search_see_all, Integer.valueOf(count)));
    }

    @Override
    public final ItemViewHolder createViewHolder(RecyclerView recyclerView) {
        return new SeeAllViewHolder(ComposeUtils.inflateView(recyclerView, R.layout.item_section_subscribers, false), this.listener);
    }
}
