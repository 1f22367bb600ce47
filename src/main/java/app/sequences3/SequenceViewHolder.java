/*
 * List row for a sequence, with a name, a count and a selection checkbox. Clicks on the checkbox
 * or on the row itself go to onClick. onClick reads the SequenceListItem stored as the row tag and
 * reports its sequence, with the checkbox state, to the listener.
 */
package app.sequences3;

import app.callbacks.DispatchLambda;
import app.ui.misc.SequenceListItem;

import android.view.View;
import android.widget.TextView;

import com.evrilin.R;
import com.evrilin.data.api.dto.SequenceSpecDto;
import com.evrilin.widget.PreventableCheckBox;

import recycler.BaseViewHolder;

public final class SequenceViewHolder extends BaseViewHolder implements View.OnClickListener {

    public final DispatchLambda listener;
    public final TextView nameView;
    public final TextView countView;
    public final PreventableCheckBox checkBox;

    public SequenceViewHolder(View view, final DispatchLambda listener) {
        super(view);
        this.listener = listener;
        View findViewById = itemView.findViewById(R.id.tv_sequence_name);
        // getClass() makes a missing view id fail here with NullPointerException instead of on
        // first use.
        findViewById.getClass();
        this.nameView = (TextView)findViewById;
        View findViewById2 = itemView.findViewById(R.id.tv_count);
        findViewById2.getClass();
        this.countView = (TextView)findViewById2;
        View findViewById3 = itemView.findViewById(R.id.cb_select);
        findViewById3.getClass();
        this.checkBox = (PreventableCheckBox)findViewById3;
        this.checkBox.setOnClickListener(this);
        // Both registrations use this holder as the listener, so onClick must tell the two sources
        // apart by view id.
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        view.getClass();
        int id = view.getId();
        // Clicks from any other view id are ignored, and the row view passes only if its id is
        // content_sequence.
        if(id != R.id.cb_select && id != R.id.content_sequence) {
            return;
        }
        final Object tag = itemView.getTag();
        // A row without a SequenceListItem tag produces no callback.
        if(tag instanceof SequenceListItem) {
            final SequenceSpecDto sequence = ((SequenceListItem)tag).payload.sequence;
            // The checked state is read at click time and sent along with the sequence.
            Boolean checked = checkBox.isChecked();
            listener.invoke(sequence, checked);
        }
    }
}
