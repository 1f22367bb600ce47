/*
 * Holds the views of one list row for a conversation starter: the constructor looks up an icon, a
 * title and a counter view inside the row once and sets a click handler on the row itself. The
 * item field is not final and the constructor leaves it null, so it is assigned after
 * construction.
 */
package app.automation.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.flow.ClickHandler;

import com.evrilin.R;

import app.support.TaggedHolder;
import automations.starter.items.ConversationStarterItemVs;
import adapter.BaseViewHolder;

public final class AutomationItemViewHolder extends BaseViewHolder {
    public ConversationStarterItemVs item;
    public final TaggedHolder clickListener;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView counterView;

    public AutomationItemViewHolder(View view, TaggedHolder taggedHolder) {
        super(view);
        this.clickListener = taggedHolder;
        // Each lookup is null-checked through getClass, so a layout lacking iv_icon, tv_title or
        // tv_counter fails construction with a NullPointerException.
        View viewFindViewById = this.itemView.findViewById(R.id.iv_icon);
        viewFindViewById.getClass();
        this.iconView = (ImageView) viewFindViewById;
        View viewFindViewById2 = this.itemView.findViewById(R.id.tv_title);
        viewFindViewById2.getClass();
        this.titleView = (TextView) viewFindViewById2;
        View viewFindViewById3 = this.itemView.findViewById(R.id.tv_counter);
        viewFindViewById3.getClass();
        this.counterView = (TextView) viewFindViewById3;
        // The ClickHandler receives this holder and the constant 13.
        view.setOnClickListener(new ClickHandler(this, 13));
    }
}
