/*
 * Row holder for text-with-icon items that looks up its title, icon and count views once by id,
 * and keeps the click callback and the last bound item.
 */
package app.menu2;

import app.channels.actions.DispatchingClickListener;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrilin.R;
import com.evrilin.common.presentation.textwithicon.TextWithIconItemVs;

import adapter.BaseViewHolder;

import kotlin.jvm.functions.Function1;

public final class TextWithIconViewHolder extends BaseViewHolder {
    /**
     * Null until ItemBinderDelegate.bind assigns it; bind overwrites it on every rebind of a
     * recycled holder.
     */
    public TextWithIconItemVs item;
    public final Function1 onClick;
    public final TextView titleView;
    public final ImageView iconView;
    public final TextView countView;

    public TextWithIconViewHolder(View view, Function1 function1) {
        super(view);
        this.onClick = function1;
        View findViewById = this.itemView.findViewById(R.id.menu_title_view);
        this.titleView = (TextView) findViewById;
        View findViewById2 = this.itemView.findViewById(R.id.menu_icon_view);
        this.iconView = (ImageView) findViewById2;
        View findViewById3 = this.itemView.findViewById(R.id.count_view);
        this.countView = (TextView) findViewById3;
        // The click listener is built with this holder and selector 1.
        view.setOnClickListener(new DispatchingClickListener(this, 1));
    }
}
