/*
 * Card kind bound to the WhatsApp channel, whose equals, hashCode and toString depend only on the
 * class.
 */
package automation.cards;

import com.evrilin.domain.entity.ChannelId;
import java.util.Arrays;
import app.util.TrackedArrayList;

public final class WhatsAppDefaultReplyCard extends AutomationCardType {

    /**
     * The shared instance lists ChannelId.Whatsapp.INSTANCE alone, and whatsAppDefaultReplyCard
     * reads it.
     */
    public static final WhatsAppDefaultReplyCard INSTANCE = new WhatsAppDefaultReplyCard(new TrackedArrayList(Arrays.asList(new ChannelId[]{ChannelId.Whatsapp.INSTANCE})));

    public WhatsAppDefaultReplyCard(TrackedArrayList channels) {
        super(channels);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WhatsAppDefaultReplyCard)) {
            return false;
        }
        // Any WhatsAppDefaultReplyCard matches, since the channel list is never compared.
        return true;
    }

    @Override
    public final int hashCode() {
        return -1886807401;
    }

    @Override
    public final String toString() {
        return "WhatsAppDefaultReply";
    }
}
