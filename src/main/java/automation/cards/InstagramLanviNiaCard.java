/*
 * Card kind bound to the Instagram channel, where equality ignores the channel list and the hash
 * and label are constants.
 */
package automation.cards;

import com.evrilin.domain.entity.ChannelId;
import java.util.Arrays;
import app.util.TrackedArrayList;

public final class InstagramLanviNiaCard extends AutomationCardType {

    /**
     * The shared instance is backed by a list containing ChannelId.Instagram.INSTANCE, and
     * lanviNiaCard reads it.
     */
    public static final InstagramLanviNiaCard INSTANCE = new InstagramLanviNiaCard(new TrackedArrayList(Arrays.asList(new ChannelId[]{ChannelId.Instagram.INSTANCE})));

    public InstagramLanviNiaCard(TrackedArrayList channels) {
        super(channels);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InstagramLanviNiaCard)) {
            return false;
        }
        // Every InstagramLanviNiaCard equals every other one, whatever channels it was built with.
        return true;
    }

    @Override
    public final int hashCode() {
        return -2089557283;
    }

    @Override
    public final String toString() {
        return "InstagramLanviNia";
    }
}
