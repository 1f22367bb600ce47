/*
 * Adapter delegate for smart segment rows: it inflates item_segment into a SegmentViewHolder that
 * shares the click callback. Binding stores the segment value in the row view's tag so the
 * holder's click handler can pass it back. It also sets the activated state from the selected flag
 * and the title, and shows the description only when it is non-empty.
 */
package app.audience;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilin.adapter.ItemDelegate;
import com.evrilin.R;
import com.evrilin.ui.audience.base.presentation.vs.SmartSegmentVs;

import java.util.List;

import kotlin.jvm.functions.Function1;
import com.evrilin.android.ex.ViewExKt;
import app.ui.attachments.ComposeUtils;

public final class SegmentDelegate implements ItemDelegate {
    /**
     * Handed unchanged to every holder this delegate creates; the holder calls it with the clicked
     * segment.
     */
    public final Function1 onSegmentClick;

    public SegmentDelegate(Function1 actionDispatchLambda) {
        this.onSegmentClick = actionDispatchLambda;
    }

    @Override
    public final RecyclerView.ViewHolder createHolder(ViewGroup viewGroup) {
        viewGroup.getClass();
        return new SegmentViewHolder(ComposeUtils.inflateView(viewGroup, R.layout.item_segment, false), this.onSegmentClick);
    }

    @Override
    public final void bindHolder(int i, Object obj, RecyclerView.ViewHolder holder, List list) {
        // Payloads are ignored; every update rebinds the whole row through the three-argument
        // overload.
        bindHolder(i, (SmartSegmentVs.Item) obj, (SegmentViewHolder) holder);
    }

    @Override
    public final void viewRecycled(RecyclerView.ViewHolder holder) {
    }

    @Override
    public final void bindHolder(int i, Object obj, RecyclerView.ViewHolder holder) {
        SmartSegmentVs.Item item = (SmartSegmentVs.Item) obj;
        SegmentViewHolder segmentViewHolder = (SegmentViewHolder) holder;
        item.getClass();
        segmentViewHolder.getClass();
        // SegmentViewHolder.onClick reads this tag, so a row reacts to clicks only after it has
        // been bound.
        segmentViewHolder.itemView.setTag(item.getValue());
        segmentViewHolder.itemView.setActivated(item.getValue().getSelected());
        segmentViewHolder.nameView.setText(item.getValue().getTitle());
        TextView descriptionView = segmentViewHolder.descriptionView;
        // Both branches set visibility because a recycled holder keeps its previous item's state:
        // an empty description hides the view, otherwise the view is shown with the text.
        if (item.getValue().getDescription().length() == 0) {
            ViewExKt.gone(descriptionView, false);
        } else {
            ViewExKt.visible(descriptionView, false);
            descriptionView.setText(item.getValue().getDescription());
        }
    }

    @Override
    public final void viewAttachedToWindow(RecyclerView.ViewHolder holder) {
    }

    @Override
    public final void viewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    }

    @Override
    public final boolean failedToRecycleView(RecyclerView.ViewHolder holder) {
        return false;
    }

    @Override
    public final Class type() {
        // Items of this class are the ones this delegate binds, as the casts in bindHolder
        // require.
        return SmartSegmentVs.Item.class;
    }
}
