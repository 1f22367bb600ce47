package automation.cards;

import app.util.TrackedArrayList;

// Base of the automation template kinds; holds the channels a kind applies to.
public abstract class AutomationCardType {

    /**
     * Stored as passed, not copied; subclass equals ignores it.
     */
    public final TrackedArrayList channels;

    public AutomationCardType(TrackedArrayList channels) {
        this.channels = channels;
    }

    public TrackedArrayList getChannels() {
        return channels;
    }
}
