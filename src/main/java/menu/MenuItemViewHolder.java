/*
 * View holder for a menu item that binds the title and icon views and attaches the two click
 * handlers.
 */
package menu;

import adapter.BaseViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrilin.R;

public final class MenuItemViewHolder extends BaseViewHolder {
    public final ImageView iconView;
    public final MenuState state;
    public final TextView titleView;

    public MenuItemViewHolder(View itemView, MenuState state) {
        super(itemView);
        this.state = state;
        // The casts assume the layout has a TextView for tv_title and an ImageView for iv_icon;
        // otherwise construction throws.
        View findViewById = this.itemView.findViewById(R.id.tv_title);
        this.titleView = (TextView) findViewById;
        findViewById = this.itemView.findViewById(R.id.iv_icon);
        this.iconView = (ImageView) findViewById;
        // Action 0 is the whole-row handler and action 1 is the icon handler; both share this
        // holder's state.
        itemView.setOnClickListener(new MenuClickHandler(this, 0));
        this.iconView.setOnClickListener(new MenuClickHandler(this, 1));
    }
}
