/*
 * Snooze-for-seconds and resume actions, implemented by QuickActionsViewModel and called by
 * SnoozeAction.
 */
package app.automation2;

public interface QuickActionCallbacks {

    void snoozeFor(long durationSeconds, String timeslot);

    void resumeAutomation();
}
