/*
 * Card kind bound to the Instagram channel, whose equality, hash and label depend only on its
 * class and never on its channel list.
 */
package automation.cards;

import com.evrilin.domain.entity.ChannelId;
import java.util.Arrays;
import app.util.TrackedArrayList;

public final class InstagramDefaultReplyCard extends AutomationCardType {

    /**
     * The shared instance holds a one-element list containing ChannelId.Instagram.INSTANCE.
     */
    public static final InstagramDefaultReplyCard INSTANCE = new InstagramDefaultReplyCard(new TrackedArrayList(Arrays.asList(new ChannelId[]{ChannelId.Instagram.INSTANCE})));

    public InstagramDefaultReplyCard(TrackedArrayList channels) {
        super(channels);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InstagramDefaultReplyCard)) {
            return false;
        }
        // Any other InstagramDefaultReplyCard counts as equal, even one built with a different
        // channel list.
        return true;
    }

    @Override
    public final int hashCode() {
        return -445389153;
    }

    @Override
    public final String toString() {
        return "InstagramDefaultReply";
    }
}
