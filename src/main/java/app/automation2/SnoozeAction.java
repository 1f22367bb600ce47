/*
 * Maps a fixed index to a snooze length and forwards it, with the timeslot, to a
 * QuickActionCallbacks, returning Unit.
 */
package app.automation2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Snoozes the conversation for the period picked by index; durations are in seconds.
 */
public final class SnoozeAction implements Function0 {

    public final int index;
    public final QuickActionCallbacks callback;
    /**
     * Passed as-is to snoozeFor; in QuickActionsViewModel it only labels the analytics event.
     */
    public final String timeslot;


    public SnoozeAction(QuickActionCallbacks callback, String timeslot, int index) {
        this.index = index;
        this.callback = callback;
        this.timeslot = timeslot;
    }

    @Override
    public final Object invoke() {

        // Indices 0 to 4 give 30 minutes, then 1, 3, 6 and 12 hours. Any other index, negative
        // ones included, gives 86400 seconds, which is 24 hours.
        switch (index) {
            case 0:
                callback.snoozeFor(1800L, timeslot);
                break;

            case 1:
                callback.snoozeFor(3600L, timeslot);
                break;

            case 2:
                callback.snoozeFor(10800L, timeslot);
                break;

            case 3:
                callback.snoozeFor(21600L, timeslot);
                break;

            case 4:
                callback.snoozeFor(43200L, timeslot);
                break;

            default:
                callback.snoozeFor(86400L, timeslot);
                break;
        }

        return Unit.INSTANCE;
    }
}
