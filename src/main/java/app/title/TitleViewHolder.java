/*
 * Recycler view holder that looks up the tv_title TextView of its item view once, at construction,
 * and keeps it.
 */
package app.title;

import android.view.View;
import android.widget.TextView;

import com.evrilin.R;

import recycler.BaseViewHolder;

public final class TitleViewHolder extends BaseViewHolder {
    public final TextView title;

    public TitleViewHolder(View view) {
        super(view);
        View findViewById = this.itemView.findViewById(R.id.tv_title);
        // Throws NullPointerException if the item layout has no tv_title.
        findViewById.getClass();
        this.title = (TextView) findViewById;
    }
}
