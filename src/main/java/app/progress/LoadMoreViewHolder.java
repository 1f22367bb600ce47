/*
 * View holder for a load-more row; it looks up the progress bar once in its constructor and keeps
 * it.
 */
package app.progress;

import android.view.View;
import android.widget.ProgressBar;

import com.evrilin.R;

import app.ui.holder.BaseViewHolder;

public final class LoadMoreViewHolder extends BaseViewHolder {
    public final ProgressBar progressBar;

    public LoadMoreViewHolder(View view) {
        super(view);
        View findViewById = itemView.findViewById(R.id.progress_load_more);
        // The cast fails if the view found under progress_load_more is not a ProgressBar.
        this.progressBar = (ProgressBar) findViewById;
    }
}
