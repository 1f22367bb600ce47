/*
 * Enum of seven subscription states. ParcelCreator restores SimpleUser's status from its name
 * through valueOf.
 */
package app.messaging;

public enum SubscriptionStatus {
    Active,
    Unsubscribed,
    NoOptIn,
    Deleted,
    Inactive,
    Guest,
    Unknown;

    private SubscriptionStatus() {
    }
}
