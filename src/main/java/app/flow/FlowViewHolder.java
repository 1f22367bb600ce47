/*
 * Row holder for one flow. It finds the name, date and count text views, listens for clicks on its
 * own view, and passes the row's FlowEntity tag to the selection handler.
 */
package app.flow;

import android.view.View;
import android.widget.TextView;

import com.evrilin.R;
import com.evrilin.domain.entity.automation.FlowEntity;

import app.adapter.BaseViewHolder;

public final class FlowViewHolder extends BaseViewHolder implements View.OnClickListener {

    public final FlowSelectionHandler listener;

    public final TextView nameView;

    public final TextView dateView;

    public final TextView countView;

    public FlowViewHolder(View v, FlowSelectionHandler listener) {
        super(v);
        this.listener = listener;
        View vw1 = this.itemView.findViewById(R.id.tv_flow_name);
        this.nameView = (TextView) vw1;
        View vw2 = this.itemView.findViewById(R.id.tv_modified_date);
        this.dateView = (TextView) vw2;
        View vw3 = this.itemView.findViewById(R.id.tv_count);
        this.countView = (TextView) vw3;
        // The listener must not be a kind 0 handler, because that branch casts its argument to
        // FlowFolder.
        v.setOnClickListener(this);
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        Object tag = this.itemView.getTag();
        // A tag that is not a FlowEntity, including null, makes the click do nothing.
        if(tag instanceof FlowEntity) {
            this.listener.invoke(tag);
        }
    }
}
