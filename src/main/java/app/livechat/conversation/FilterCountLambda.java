package app.livechat.conversation;

import compose.lazy.Analytics;

import kotlin.jvm.functions.Function0;

/**
 * Defers the count read until invoke runs. Mode 0 yields a Boolean that is true only for a
 * positive count; any other mode yields the count boxed as an Integer.
 */
public final class FilterCountLambda implements Function0 {
    public final int mode;
    public final Analytics source;

    public FilterCountLambda(Analytics analytics, int mode) {
        this.mode = mode;
        this.source = analytics;
    }

    // Mode 0 tells whether there is anything to count, any other mode returns the count itself.
    @Override
    public final Object invoke() {
        int mode = this.mode;
        Analytics analytics = this.source;
        switch (mode) {
            case 0:
                return Boolean.valueOf(analytics.getCount() > 0);
            default:
                return Integer.valueOf(analytics.getCount());
        }
    }
}
