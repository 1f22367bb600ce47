/*
 * Caches the subscriber row's name, status, date, avatar and selection-mark views. It also holds
 * the AudienceUserCallbacks that SegmentClickListener and SegmentLongClickListener invoke through
 * the listener field. All lookups happen once, in the constructor, so binding code can read the
 * fields instead of searching the view tree.
 */
package app.audience;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.segments2.AudienceUserCallbacks;
import app.touch.ViewTouchListener;

import com.evrilin.R;

public final class SubscriberViewHolder extends app.adapter.BaseViewHolder {

    public static final int defaultFlags = 0;
    public final ImageView avatarImage;
    public final TextView dateText;
    /**
     * The click listeners read onClick, onAvatarClick and onLongClick from this field.
     */
    public final AudienceUserCallbacks listener;
    public final TextView statusText;
    public final TextView subscriberNameText;
    public final ImageView selectedImage;

    public SubscriberViewHolder(View view, AudienceUserCallbacks callbacks) {
        super(view);
        this.listener = callbacks;

        final int tvSubscriberName = R.id.tv_subscriber_name;
        View nameView = view.findViewById(tvSubscriberName);
        // Each cast assumes the layout has that view type under that id. A different type fails
        // here with ClassCastException.
        TextView subscriberNameText = (TextView) nameView;
        this.subscriberNameText = subscriberNameText;

        final int tvSearchStatus = R.id.tv_search_status;
        View statusView = view.findViewById(tvSearchStatus);
        TextView statusText = (TextView) statusView;
        this.statusText = statusText;

        final int tvMessageDate = R.id.tv_message_date;
        View dateView = view.findViewById(tvMessageDate);
        TextView dateText = (TextView) dateView;
        this.dateText = dateText;

        final int ivSubscriberAva = R.id.iv_subscriber_ava;
        View avatarView = view.findViewById(ivSubscriberAva);
        ImageView avatarImage = (ImageView) avatarView;
        this.avatarImage = avatarImage;

        final int ivSubscriberSelected = R.id.iv_subscriber_selected;
        View selectedView = view.findViewById(ivSubscriberSelected);
        ImageView selectedImage = (ImageView) selectedView;
        this.selectedImage = selectedImage;

        ImageView it = this.selectedImage;
        // Only the selection mark gets a touch listener. If its lookup returned null, this call
        // would throw.
        it.setOnTouchListener(new ViewTouchListener(1));
    }
}
