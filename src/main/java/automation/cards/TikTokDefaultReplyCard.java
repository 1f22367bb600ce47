/*
 * Card kind tied to the TikTok channel, with equality, hash and label that depend only on its
 * class.
 */
package automation.cards;

import com.evrilin.domain.entity.ChannelId;
import java.util.Arrays;
import app.util.TrackedArrayList;

public final class TikTokDefaultReplyCard extends AutomationCardType {

    /**
     * Unlike the Instagram kinds, the shared instance lists ChannelId.TikTok.INSTANCE as its
     * single channel.
     */
    public static final TikTokDefaultReplyCard INSTANCE = new TikTokDefaultReplyCard(new TrackedArrayList(Arrays.asList(new ChannelId[]{ChannelId.TikTok.INSTANCE})));

    public TikTokDefaultReplyCard(TrackedArrayList channels) {
        super(channels);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TikTokDefaultReplyCard)) {
            return false;
        }
        // No field is compared, so any TikTokDefaultReplyCard equals this one, even with other
        // channels.
        return true;
    }

    @Override
    public final int hashCode() {
        return -63009537;
    }

    @Override
    public final String toString() {
        return "TikTokDefaultReply";
    }
}
