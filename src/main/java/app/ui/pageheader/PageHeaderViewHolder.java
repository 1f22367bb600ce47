/*
 * Finds the icon, title and subtitle views in the item view once at construction, so binding code
 * can reuse the fields without searching the layout again.
 */
package app.ui.pageheader;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrilin.R;

import app.ui.base.BaseViewHolder;

public final class PageHeaderViewHolder extends BaseViewHolder {
    public final ImageView icon;
    public final TextView subtitle;
    public final TextView title;

    public PageHeaderViewHolder(View view) {
        super(view);
        // A missing id leaves the field null, while a view of another type fails the cast with
        // ClassCastException.
        View viewFindViewById = this.itemView.findViewById(R.id.iv_icon);
        this.icon = (ImageView) viewFindViewById;
        View viewFindViewById2 = this.itemView.findViewById(R.id.tv_title);
        this.title = (TextView) viewFindViewById2;
        View viewFindViewById3 = this.itemView.findViewById(R.id.tv_subtitle);
        this.subtitle = (TextView) viewFindViewById3;
    }
}
