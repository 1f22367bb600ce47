/*
 * Binds a custom field row's title, subtitle and value text views and turns a tap on the row into
 * a call to the click handler. The CufBo passed to the handler is read from the row view's tag at
 * click time rather than kept in the holder.
 */
package app.profile.fields;

import android.view.View;
import android.widget.TextView;

import com.evrilin.R;
import com.evrilin.ui.profile.base.domain.bo.CufBo;

import adapter.BaseViewHolder;
import callbacks.CufClickHandler;

public final class CufViewHolder extends BaseViewHolder implements View.OnClickListener {

    public final CufClickHandler onItemClicked;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView valueView;

    public CufViewHolder(View itemView, CufClickHandler onItemClicked) {
        super(itemView);

        this.onItemClicked = onItemClicked;

        titleView = (TextView) itemView.findViewById(R.id.tv_field_title);
        subtitleView = (TextView) itemView.findViewById(R.id.tv_field_subtitle);
        valueView = (TextView) itemView.findViewById(R.id.tv_field_value);

        // The holder itself is the row's click listener, registered only after the handler field
        // is set.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Object obj = this.itemView.getTag();
        // Only a CufBo tag reaches the handler; a missing tag or one of any other type makes the
        // tap do nothing.
        if(obj instanceof CufBo)
            this.onItemClicked.invoke((CufBo) obj);
    }
}
