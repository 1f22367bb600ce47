/*
 * Long-click listener that passes its stored view and the holder's current item to a two-argument
 * callback.
 */
package app.list.item;

import android.view.View;

import kotlin.jvm.functions.Function2;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final Function2 onLongClick;
    public final ItemViewHolder viewHolder;
    public final View view;

    public ItemLongClickListener(ItemViewHolder viewHolder, Function2 function2, View view) {
        this.viewHolder = viewHolder;
        this.onLongClick = function2;
        this.view = view;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        ItemViewHolder itemViewHolder = this.viewHolder;
        ListItemVs listItemVs = itemViewHolder.item;
        if (listItemVs != null) {
            this.onLongClick.invoke(this.view, listItemVs);
        }
        // The event counts as handled only when an item is bound. With no item, the callback is
        // skipped and false is returned, so the long press is not consumed.
        return itemViewHolder.item != null;
    }
}
