/*
 * Click listener for a subscriber row. It forwards the User captured at construction to one of the
 * AudienceUserCallbacks held by a SubscriberViewHolder.
 */
package app.audience;

import android.view.View;

import app.messaging.User;

public final class SegmentClickListener implements View.OnClickListener {
    // 0 dispatches the row click, any other value the avatar click.
    public final int variant;
    public final SubscriberViewHolder holder;
    public final User user;

    public SegmentClickListener(SubscriberViewHolder subscriberViewHolder, User user, int i) {
        this.variant = i;
        this.holder = subscriberViewHolder;
        this.user = user;
    }

    @Override
    public final void onClick(View it) {
        switch (variant) {
            case 0:
                // The user is the one fixed when this listener was built, so a row bound to
                // another user needs a new listener.
                this.holder.listener.onClick.invoke(this.user);
                return;
            default:
                this.holder.listener.onAvatarClick.invoke(this.user);
                return;
        }
    }
}
