/*
 * Abstract base for push actions, holding an analytics type string that is fixed at construction.
 */
package app.action;

public abstract class PushAction {

    public final String analyticsType;

    public PushAction(String analyticsType) {
        this.analyticsType = analyticsType;
    }

    public String getAnalyticsType() {
        return this.analyticsType;
    }
}
