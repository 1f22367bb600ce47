/*
 * Card kind for the TikTok channel, where every instance compares, hashes and prints identically.
 */
package automation.cards;

import com.evrilin.domain.entity.ChannelId;
import java.util.Arrays;
import app.util.TrackedArrayList;

public final class TikTokKeywordsCard extends AutomationCardType {

    /**
     * The shared instance holds one channel, ChannelId.TikTok.INSTANCE, and tikTokKeywordsCard
     * reads it.
     */
    public static final TikTokKeywordsCard INSTANCE = new TikTokKeywordsCard(new TrackedArrayList(Arrays.asList(new ChannelId[]{ChannelId.TikTok.INSTANCE})));

    public TikTokKeywordsCard(TrackedArrayList channels) {
        super(channels);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TikTokKeywordsCard)) {
            return false;
        }
        return true;
    }

    /**
     * The fixed 681736832 stays consistent with equals, and its text becomes tikTokKeywordsCard's
     * id.
     */
    @Override
    public final int hashCode() {
        return 681736832;
    }

    @Override
    public final String toString() {
        return "TikTokKeywords";
    }
}
