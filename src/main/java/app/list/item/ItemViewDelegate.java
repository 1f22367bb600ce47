/*
 * Adapter delegate for ListItemVs rows. It inflates the item layout and creates holders that all
 * share this delegate's click callbacks and its two renderer registries. Binding copies text into
 * the holder and renders the item's start and end payloads into their containers. When a holder is
 * recycled, its container views are handed back to the registries. Binding depends on the holder's
 * previous item still being set while old views are recycled.
 */
package app.list.item;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdapterItem;

import app.attachments.ComposeUtils;

import app.network.model.SystemChannelIdCreator;

import app.saveable.ButtonItemComponent;

import app.ui.result.PayloadItem;

import app.ui.util2.UiUtils;

import app.view.ComponentRenderer;

import com.evrilin.R;
import com.evrilin.design.value.TextViewBinder;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

public final class ItemViewDelegate implements AdapterItem {
    public final ButtonItemComponent itemClickCallbacks;
    public final SystemChannelIdCreator startRegistry;
    public final SystemChannelIdCreator endRegistry;

    /**
     * Each set is turned into a fresh ComponentRenderer array, so later changes to the sets do not
     * alter the arrays given to the registries. An element that is not a ComponentRenderer makes
     * toArray throw ArrayStoreException.
     */
    public ItemViewDelegate(ButtonItemComponent buttonItemComponent, Set set, Set set2) {
        this.itemClickCallbacks = buttonItemComponent;
        ComponentRenderer[] componentRendererArr = (ComponentRenderer[]) set.toArray(new ComponentRenderer[0]);
        this.startRegistry = new SystemChannelIdCreator((ComponentRenderer[]) Arrays.copyOf(componentRendererArr, componentRendererArr.length));
        ComponentRenderer[] componentRendererArr2 = (ComponentRenderer[]) set2.toArray(new ComponentRenderer[0]);
        this.endRegistry = new SystemChannelIdCreator((ComponentRenderer[]) Arrays.copyOf(componentRendererArr2, componentRendererArr2.length));
    }

    @Override // app.adapter.AdapterItem
    public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        View viewInflateView = ComposeUtils.inflateView(viewGroup, R.layout.item_list, false);
        SystemChannelIdCreator systemChannelIdCreator = this.startRegistry;
        SystemChannelIdCreator systemChannelIdCreator2 = this.endRegistry;
        ButtonItemComponent buttonItemComponent = this.itemClickCallbacks;
        // Every holder created here shares the same two registries and callback component, so
        // views handed back by one holder can be reused through those registries by another.
        return new ItemViewHolder(viewInflateView, buttonItemComponent, systemChannelIdCreator, systemChannelIdCreator2);
    }

    @Override // app.adapter.AdapterItem
    public void bindViewHolder(int position, Object obj, RecyclerView.ViewHolder viewHolder, List list) {
        // The payload list is ignored, so partial updates still rebind the whole row.
        bind(position, (ListItemVs) obj, (ItemViewHolder) viewHolder);
    }

    @Override // app.adapter.AdapterItem
    public void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
    }

    @Override // app.adapter.AdapterItem
    public void bind(int position, Object obj, RecyclerView.ViewHolder viewHolder) {
        ListItemVs listItemVs = (ListItemVs) obj;
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        ViewGroup startContainer = itemViewHolder.startContainer;
        ViewGroup endContainer = itemViewHolder.endContainer;
        ListItemVs listItemVs2 = itemViewHolder.item;
        if (listItemVs2 != null) {
            if (startContainer.getChildCount() > 0) {
                itemViewHolder.recycleStartView();
            }
            if (endContainer.getChildCount() > 0) {
                itemViewHolder.recycleEndViews();
            }
        }
        itemViewHolder.item = listItemVs;
        TextViewBinder.bindText$default(itemViewHolder.titleView, listItemVs.title, false, 14);
        TextView textView = itemViewHolder.subtitleView;
        TextViewBinder.bindText$default(textView, listItemVs.subtitle, false, 14);
        // Set on every bind so that a reused holder does not keep the previous item's line limit.
        textView.setMaxLines(listItemVs.subtitleMaxLines);
        TextViewBinder.bindText$default(itemViewHolder.valueView, listItemVs.value, false, 14);
        PayloadItem leftState = listItemVs.leftState;
        // A present left state is rendered into the start container through the start registry. A
        // null left state hides the container instead.
        if (leftState != null) {
            UiUtils.setVisibleAnimated(startContainer, false);
            itemViewHolder.startRegistry.bindItem(leftState, startContainer);
        } else {
            UiUtils.hideView(startContainer);
        }
        List rightStates = listItemVs.rightStates;
        // A non-empty list binds each state into the same end container in list order, and
        // recycleEndViews relies on child index matching list index. An empty, non-null list binds
        // nothing and does not take the hideView branch.
        if (rightStates != null) {
            for (PayloadItem rightState : (List<PayloadItem>) rightStates) {
                UiUtils.setVisibleAnimated(endContainer, false);
                itemViewHolder.endRegistry.bindItem(rightState, endContainer);
            }
        } else {
            UiUtils.hideView(endContainer);
        }
    }

    @Override // app.adapter.AdapterItem
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
    }

    @Override // app.adapter.AdapterItem
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        // Both containers are emptied even when no item is bound. The item field is not cleared,
        // but on the next bind the zero child counts skip a second recycle.
        itemViewHolder.recycleStartView();
        itemViewHolder.recycleEndViews();
    }

    @Override // app.adapter.AdapterItem
    public void onFailedToRecycleView(RecyclerView.ViewHolder viewHolder) {
    }

    @Override // app.adapter.AdapterItem
    public Class<?> type() {
        // Declares the item class this delegate handles; bind and bindViewHolder cast their item
        // argument to it.
        return ListItemVs.class;
    }
}
