/*
 * Adapter delegate for SmartSegmentVs.More rows. It inflates the suggest-more layout into a
 * MoreViewHolder and hands that holder the AudienceFragmentAction, so clicks on the row reach it.
 * Binding has nothing to update, and the lifecycle callbacks do nothing.
 */
package app.audience;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilin.R;
import com.evrilin.ui.audience.base.presentation.vs.SmartSegmentVs;

import app.ui.attachments.ComposeUtils;

import java.util.List;

public final class MoreDelegate implements app.adapter.AdapterItem {
    public final AudienceFragmentAction onMoreClick;

    public MoreDelegate(AudienceFragmentAction onMoreClick) {
        this.onMoreClick = onMoreClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Calling getClass forces a NullPointerException when parent is null, before any inflation
        // happens.
        parent.getClass();
        return new MoreViewHolder(ComposeUtils.inflateView(parent, R.layout.item_segment_suggest_more, false), onMoreClick);
    }

    @Override
    public void onBindViewHolder(int position, Object item, RecyclerView.ViewHolder holder, List payloads) {
        // The casts make this resolve to the three-argument overload, which is empty, so payloads
        // are ignored and nothing is rebound.
        onBindViewHolder(position, (SmartSegmentVs.More) item, (MoreViewHolder) holder);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
    }

    @Override
    public void onBindViewHolder(int position, Object item, RecyclerView.ViewHolder holder) {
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
        return SmartSegmentVs.More.class;
    }
}
