/*
 * Holds one load-more row. It looks up the row's progress bar and button in the item view and
 * sends the button's clicks through a ClickHandler.
 */
package app.loadmore;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.audience.AudienceFragmentAction;
import app.flow.ClickHandler;
import app.recycler.BaseViewHolder;

import com.evrilin.R;

public final class LoadMoreViewHolder extends BaseViewHolder {

    public final ProgressBar progressBar;

    public final TextView loadMoreButton;

    public final AudienceFragmentAction listener;

    public LoadMoreViewHolder(View view, AudienceFragmentAction audienceFragmentAction) {
        super(view);
        this.listener = audienceFragmentAction;
        View view2 = this.itemView;
        // getClass() throws NullPointerException when the layout has no view with this id, so a
        // wrong layout fails here rather than on first use.
        ProgressBar progressBar = (ProgressBar) view2.findViewById(R.id.progress_load_more);
        progressBar.getClass();
        this.progressBar = progressBar;
        View view3 = this.itemView;
        TextView textView = (TextView) view3.findViewById(R.id.btn_load_more);
        textView.getClass();
        this.loadMoreButton = textView;
        // The handler is given the holder itself, whose public fields include the listener and
        // both views.
        textView.setOnClickListener(new ClickHandler(this, 12));
    }
}
