/*
 * Two sync states; BrazeIntegration seeds its state with Idle.
 */
package app.analytics.integrations;

public enum SyncStatus {
    Updating,
    Idle
}
