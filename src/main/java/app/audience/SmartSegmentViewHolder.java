/*
 * View holder for a smart-segment row. It caches the name view and, on click, passes the segment
 * value stored as the row's tag to the AudienceFragmentSelector.
 */
package app.audience;

import android.view.View;
import android.widget.TextView;

import com.evrilin.R;
import com.evrilin.ui.audience.base.domain.SmartSegmentBo;

public final class SmartSegmentViewHolder extends app.adapter.BaseViewHolder implements View.OnClickListener {
    public final TextView nameText;
    public final AudienceFragmentSelector onItemClick;

    public SmartSegmentViewHolder(View view, AudienceFragmentSelector onItemClick) {
        super(view);
        this.onItemClick = onItemClick;
        final int tvSegmentName = R.id.tv_segment_name;
        View nameView = this.itemView.findViewById(tvSegmentName);
        // The cast assumes tv_segment_name is a TextView in the suggest layout.
        TextView nameText = (TextView) nameView;
        this.nameText = nameText;
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Object tag = this.itemView.getTag();
        // A click before any bind leaves the tag null, and so does a tag of any other type. In
        // both cases the click is ignored.
        if (tag instanceof SmartSegmentBo) {
            this.onItemClick.invoke(tag);
        }
    }
}
