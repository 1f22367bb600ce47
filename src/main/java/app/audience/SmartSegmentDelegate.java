/*
 * Adapter delegate for SmartSegmentVs.Item rows. It inflates the suggest layout into a
 * SmartSegmentViewHolder that holds the selector callback. On each bind it writes the segment's
 * title and selected state into the name view, and stores the segment value as the row's tag. The
 * holder later reads that tag back when the row is clicked.
 */
package app.audience;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilin.R;
import com.evrilin.ui.audience.base.presentation.vs.SmartSegmentVs;

import app.ui.attachments.ComposeUtils;

import java.util.List;

public final class SmartSegmentDelegate implements app.adapter.AdapterItem {
    public final AudienceFragmentSelector onItemClick;

    public SmartSegmentDelegate(AudienceFragmentSelector onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Calling getClass forces a NullPointerException when parent is null, before inflation.
        parent.getClass();
        return new SmartSegmentViewHolder(ComposeUtils.inflateView(parent, R.layout.item_segment_suggest, false), onItemClick);
    }

    @Override
    public void onBindViewHolder(int position, Object item, RecyclerView.ViewHolder holder, List payloads) {
        // The casts route this to the three-argument overload, so every payload bind is a full
        // rebind.
        onBindViewHolder(position, (SmartSegmentVs.Item) item, (SmartSegmentViewHolder) holder);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
    }

    @Override
    public void onBindViewHolder(int position, Object item, RecyclerView.ViewHolder holder) {
        SmartSegmentVs.Item segment = (SmartSegmentVs.Item) item;
        SmartSegmentViewHolder viewHolder = (SmartSegmentViewHolder) holder;
        // The tag must be set on every bind. The holder's click handler reads it, so a stale tag
        // would report the previously bound segment.
        viewHolder.itemView.setTag(segment.getValue());
        TextView nameText = viewHolder.nameText;
        nameText.setText(segment.getValue().getTitle());
        // The selected state is set on the TextView, so the layout can style a chosen segment
        // differently.
        nameText.setSelected(segment.getValue().getSelected());
    }

    @Override
    public void onViewAttached(RecyclerView.ViewHolder holder) {
    }

    @Override
    public void onViewDetached(RecyclerView.ViewHolder holder) {
    }

    @Override
    public void onViewDestroyed(RecyclerView.ViewHolder holder) {
    }

    @Override
    public Class type() {
        return SmartSegmentVs.Item.class;
    }
}
