/*
 * Row holder for a smart segment: it looks up the name and description views once and listens for
 * clicks on the whole row, forwarding the segment stored in the row's tag to the callback.
 */
package app.audience;

import android.view.View;
import android.widget.TextView;

import adapter.BaseViewHolder;
import com.evrilin.R;
import com.evrilin.ui.audience.base.domain.SmartSegmentBo;

import kotlin.jvm.functions.Function1;

public final class SegmentViewHolder extends BaseViewHolder implements View.OnClickListener {
    public final Function1 onItemClick;
    public final TextView nameView;
    public final TextView descriptionView;

    public SegmentViewHolder(View view, Function1 actionDispatchLambda) {
        super(view);
        this.onItemClick = actionDispatchLambda;
        View findViewById = this.itemView.findViewById(R.id.tv_segment_name);
        // getClass throws if the layout lacks this view, before the cast is reached.
        findViewById.getClass();
        this.nameView = (TextView) findViewById;
        View findViewById2 = this.itemView.findViewById(R.id.tv_segment_description);
        findViewById2.getClass();
        this.descriptionView = (TextView) findViewById2;
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        Object tag = this.itemView.getTag();
        // Clicks that arrive before binding, or with a tag of any other type, are ignored.
        if (tag instanceof SmartSegmentBo) {
            this.onItemClick.invoke(tag);
        }
    }
}
