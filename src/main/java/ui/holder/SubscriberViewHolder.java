/*
 * Row holder for a subscriber search result. It looks up the name, status, extra text, date and
 * avatar views once when constructed, and it forwards clicks on the whole row to a callback. The
 * clicked item is read from the item view's tag when the click happens, so binding code must store
 * a SearchUser there.
 */
package ui.holder;

import app.callbacks.SwitchLambda;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrilin.R;

import app.messaging.SearchUser;

import app.recycler.BaseViewHolder;

public final class SubscriberViewHolder extends BaseViewHolder implements View.OnClickListener {
    public final ImageView avatarView;
    public final TextView dateView;
    public final SwitchLambda listener;
    public final TextView nameView;
    public final TextView additionalView;
    public final TextView statusView;

    public SubscriberViewHolder(View view, SwitchLambda switchLambda) {
        super(view);
        this.listener = switchLambda;
        // Each getClass call throws NullPointerException if the layout lacks that view, so a
        // mismatched layout fails here rather than at bind time.
        TextView textView = (TextView) view.findViewById(R.id.tv_subscriber_name);
        textView.getClass();
        this.nameView = textView;
        TextView textView2 = (TextView) view.findViewById(R.id.tv_search_status);
        textView2.getClass();
        this.statusView = textView2;
        TextView textView3 = (TextView) view.findViewById(R.id.tv_search_additional);
        textView3.getClass();
        this.additionalView = textView3;
        TextView textView4 = (TextView) view.findViewById(R.id.tv_message_date);
        textView4.getClass();
        this.dateView = textView4;
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_subscriber_ava);
        imageView.getClass();
        this.avatarView = imageView;
        view.setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // A click does nothing while the tag is null or not a SearchUser, for example before the
        // row has been bound.
        Object tag = this.itemView.getTag();
        if (tag instanceof SearchUser) {
            this.listener.invoke(tag);
        }
    }
}
