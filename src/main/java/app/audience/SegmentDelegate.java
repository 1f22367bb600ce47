package app.audience;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.p2;

import adapter.AdapterItem;
import com.evrilin.R;
import com.evrilin.ui.audience.base.presentation.vs.SmartSegmentVs;

import java.util.List;

import app.ui.lambdas.ActionDispatchLambda;
import app.ui.util2.UiUtils;
import app.ui.attachments.ComposeUtils;

public final class SegmentDelegate implements AdapterItem {
    public final ActionDispatchLambda onSegmentClick;

    public SegmentDelegate(ActionDispatchLambda actionDispatchLambda) {
        this.onSegmentClick = actionDispatchLambda;
    }

    @Override
    public final p2 onCreateViewHolder(ViewGroup viewGroup) {
        viewGroup.getClass();
        return new SegmentViewHolder(ComposeUtils.inflateView(viewGroup, R.layout.item_segment, false), this.onSegmentClick);
    }

    @Override
    public final void onBindViewHolder(int i, Object obj, p2 holder, List list) {
        bindItem(i, (SmartSegmentVs.Item) obj, (SegmentViewHolder) holder);
    }

    @Override
    public final void onViewRecycled(p2 holder) {
    }

    @Override
    public final void bindItem(int i, Object obj, p2 holder) {
        SmartSegmentVs.Item item = (SmartSegmentVs.Item) obj;
        SegmentViewHolder segmentViewHolder = (SegmentViewHolder) holder;
        item.getClass();
        segmentViewHolder.getClass();
        // SegmentViewHolder.onClick dispatches this tag, so every bind must set it to the current
        // segment.
        segmentViewHolder.itemView.setTag(item.getValue());
        // Set on every bind, so a recycled row never keeps the selection state of its previous
        // segment.
        segmentViewHolder.itemView.setActivated(item.getValue().getSelected());
        segmentViewHolder.nameView.setText(item.getValue().getTitle());
        TextView descriptionView = segmentViewHolder.descriptionView;
        // An empty description hides the view. Otherwise the view is shown and filled, so a
        // recycled row never shows stale text.
        if (item.getValue().getDescription().length() == 0) {
            UiUtils.hideView(descriptionView);
        } else {
            UiUtils.setVisibleAnimated(descriptionView, false);
            descriptionView.setText(item.getValue().getDescription());
        }
    }

    @Override
    public final void onViewAttachedToWindow(p2 holder) {
    }

    @Override
    public final void onViewDetachedFromWindow(p2 holder) {
    }

    @Override
    public final void onFailedToRecycleView(p2 holder) {
    }

    /**
     * Items of this class are routed to this delegate; the cast in onBindViewHolder relies on it.
     */
    @Override
    public final Class type() {
        return SmartSegmentVs.Item.class;
    }
}
