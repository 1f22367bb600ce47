/*
 * Holds the views of one list row: title, subtitle and value texts, plus start and end containers
 * for rendered payloads. It also holds the currently bound item and the two shared renderer
 * registries. The constructor wires click and long-click listeners from an optional callback
 * component. The two recycle methods detach container children and add each one to the listeners
 * list of the renderer registered for its payload's class. Both recycle methods read item, so they
 * must run before item is replaced.
 */
package app.list.item;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.adapter.BaseViewHolder;

import app.network.model.SystemChannelIdCreator;

import app.profile.listeners.ProfileClickListener;

import app.saveable.ButtonItemComponent;

import app.ui.result.PayloadItem;

import app.view.ComponentRenderer;

import com.evrilin.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

public final class ItemViewHolder extends BaseViewHolder {
    /**
     * Null until the first bind. It is set by ItemViewDelegate.bind and read by the click
     * listeners and both recycle methods.
     */
    public ListItemVs item;
    public final ViewGroup startContainer;
    public final SystemChannelIdCreator startRegistry;
    public final TextView subtitleView;
    public final TextView titleView;
    public final TextView valueView;
    public final ViewGroup endContainer;
    public final SystemChannelIdCreator endRegistry;

    public ItemViewHolder(View view, ButtonItemComponent buttonItemComponent, SystemChannelIdCreator systemChannelIdCreator, SystemChannelIdCreator systemChannelIdCreator2) {
        super(view);
        this.startRegistry = systemChannelIdCreator;
        this.endRegistry = systemChannelIdCreator2;
        View viewFindViewById = this.itemView.findViewById(R.id.tv_title);
        this.titleView = (TextView) viewFindViewById;
        View viewFindViewById2 = this.itemView.findViewById(R.id.tv_subtitle);
        this.subtitleView = (TextView) viewFindViewById2;
        View viewFindViewById3 = this.itemView.findViewById(R.id.tv_value);
        this.valueView = (TextView) viewFindViewById3;
        View viewFindViewById4 = this.itemView.findViewById(R.id.start_view_container);
        this.startContainer = (ViewGroup) viewFindViewById4;
        View viewFindViewById5 = this.itemView.findViewById(R.id.end_view_container);
        this.endContainer = (ViewGroup) viewFindViewById5;
        // With no callback component, the row is made non-clickable and gets no listeners. A
        // long-click listener is added only when the component's longClickHandler is non-null.
        if (buttonItemComponent == null) {
            view.setClickable(false);
            return;
        }
        view.setOnClickListener(new ProfileClickListener(10, this, buttonItemComponent));
        Function2 longClickHandler = buttonItemComponent.longClickHandler;
        if (longClickHandler != null) {
            view.setOnLongClickListener(new ItemLongClickListener(this, longClickHandler, view));
        }
    }

    // Detaches the start view and hands it back to the renderer of its item type for reuse.
    public final void recycleStartView() {
        View view;
        ListItemVs listItemVs = this.item;
        PayloadItem payloadItem = listItemVs != null ? listItemVs.leftState : null;
        ViewGroup viewGroup = this.startContainer;
        // Only the first child is taken. A null first child despite a positive count throws
        // IndexOutOfBoundsException, and any further children are removed without being handed
        // back.
        if (viewGroup.getChildCount() > 0) {
            view = viewGroup.getChildAt(0);
            if (view == null) {
                throw new IndexOutOfBoundsException();
            }
        } else {
            view = null;
        }
        // The container is cleared whether or not a view gets handed back.
        viewGroup.removeAllViews();
        // A view is handed back only when both the old left state and a child view exist.
        Pair pair = (payloadItem == null || view == null) ? null : new Pair(payloadItem, view);
        if (pair != null) {
            PayloadItem payloadItem2 = (PayloadItem) pair.getFirst();
            View view2 = (View) pair.getSecond();
            SystemChannelIdCreator systemChannelIdCreator = this.startRegistry;
            // Lookup uses the payload's exact runtime class. If no renderer is registered under
            // that class, the detached view is simply dropped.
            ComponentRenderer renderer = (ComponentRenderer) systemChannelIdCreator.renderers.get(payloadItem2.getClass());
            if (renderer != null) {
                renderer.listeners.add(view2);
            }
        }
    }

    // Detaches the end views and hands each back to the renderer of its item type for reuse.
    public final void recycleEndViews() {
        Map mapZip;
        ListItemVs listItemVs = this.item;
        ViewGroup viewGroup = this.endContainer;
        List items = listItemVs != null ? listItemVs.rightStates : null;
        if (items == null) {
            mapZip = null;
        } else {
            // Pairs each right state with the child at the same index, keyed by payload in a
            // LinkedHashMap that keeps list order. Equal payloads share one key, so a later
            // child's view replaces an earlier one.
            int index = 0;
            mapZip = new LinkedHashMap();
            for (Object obj : items) {
                int i2 = index + 1;
                // The index can only go negative after int overflow, which stops the loop with an
                // exception.
                if (index < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                mapZip.put((PayloadItem) obj, viewGroup.getChildAt(index));
                index = i2;
            }
        }
        // Children are removed only after pairing, because getChildAt needs them still attached.
        viewGroup.removeAllViews();
        if (mapZip != null) {
            for (Map.Entry entry : (Iterable<Map.Entry>) mapZip.entrySet()) {
                PayloadItem payloadItem = (PayloadItem) entry.getKey();
                View view = (View) entry.getValue();
                SystemChannelIdCreator systemChannelIdCreator = this.endRegistry;
                ComponentRenderer renderer = (ComponentRenderer) systemChannelIdCreator.renderers.get(payloadItem.getClass());
                if (renderer != null) {
                    renderer.listeners.add(view);
                }
            }
        }
    }
}
