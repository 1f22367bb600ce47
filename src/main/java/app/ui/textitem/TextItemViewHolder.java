/*
 * Holds a list row and looks up its tv_text TextView once at construction, so later binding reuses
 * the cached reference.
 */
package app.ui.textitem;

import android.view.View;
import android.widget.TextView;

import com.evrilin.R;

import adapter.BaseViewHolder;

public final class TextItemViewHolder extends BaseViewHolder {

    public final TextView textView;

    public TextItemViewHolder(View view) {
        super(view);
        View findViewById = this.itemView.findViewById(R.id.tv_text);
        // If the layout lacks tv_text, findViewById returns null and getClass turns that into an
        // immediate NullPointerException.
        findViewById.getClass();
        this.textView = (TextView) findViewById;
    }
}
