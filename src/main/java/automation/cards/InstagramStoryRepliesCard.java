/*
 * Card kind for the Instagram channel whose equality, hash and text form are fixed per class.
 */
package automation.cards;

import com.evrilin.domain.entity.ChannelId;
import java.util.Arrays;
import app.util.TrackedArrayList;

public final class InstagramStoryRepliesCard extends AutomationCardType {

    /**
     * The singleton lists ChannelId.Instagram.INSTANCE as its only channel, and storyRepliesCard
     * reads it.
     */
    public static final InstagramStoryRepliesCard INSTANCE = new InstagramStoryRepliesCard(new TrackedArrayList(Arrays.asList(new ChannelId[]{ChannelId.Instagram.INSTANCE})));

    public InstagramStoryRepliesCard(TrackedArrayList channels) {
        super(channels);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InstagramStoryRepliesCard)) {
            return false;
        }
        return true;
    }

    /**
     * The constant matches the class-only equals. Its decimal form "-1449706551" serves as the
     * card's id in AutomationCards.
     */
    @Override
    public final int hashCode() {
        return -1449706551;
    }

    @Override
    public final String toString() {
        return "InstagramStoryReplies";
    }
}
