/*
 * Long-click listener that passes its captured User to the holder's onLongClick callback.
 */
package app.audience;

import android.view.View;

import app.messaging.User;

public final class SegmentLongClickListener implements View.OnLongClickListener {
    public final SubscriberViewHolder holder;
    public final User user;

    public SegmentLongClickListener(SubscriberViewHolder subscriberViewHolder, User user) {
        this.holder = subscriberViewHolder;
        this.user = user;
    }

    @Override
    public final boolean onLongClick(View it) {
        this.holder.listener.onLongClick.invoke(this.user);
        // Returning true reports the long click as consumed.
        return true;
    }
}
