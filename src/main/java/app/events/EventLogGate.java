/*
 * Decides whether events may be logged automatically by running checks in order: a class-level
 * disabled set, the SDK's disabled flag, the channel block, then a cached service lookup through
 * AnalyticsLogger. A failed check or any exception yields false. Exceptions are reported against
 * the class whose step threw, which can place that class in the disabled set checked first.
 */
package app.events;

import android.content.Context;

import app.request.AnalyticsSdk;

import errors.ErrorReporter2;

import java.util.Set;

import platform.ChannelCollector;

public final class EventLogGate {
    public static final EventLogGate INSTANCE;
    public static final Set purchaseEventNames;

    static {
        INSTANCE = new EventLogGate();
        purchaseEventNames = kotlin.collections.c_2.p0(new String[]{"fb_mobile_purchase", "StartTrial", "Subscribe"});
    }

    public static final boolean shouldAutoLog() {
        AnalyticsLogger logger = AnalyticsLogger.INSTANCE;
        Set disabledClasses = ErrorReporter2.disabledClasses;
        // Once this class is in disabledClasses, the method returns false without touching the
        // SDK.
        if (disabledClasses.contains(EventLogGate.class)) {
            return false;
        }

        boolean eventLoggingEnabled;
        try {
            Context context = AnalyticsSdk.getContext();
            boolean analyticsDisabled = AnalyticsSdk.isDisabled(context);
            if (analyticsDisabled) {
                return false;
            }
            boolean debugDisabled = ChannelCollector.isBlocked();
            if (debugDisabled) {
                return false;
            }

            if (!disabledClasses.contains(AnalyticsLogger.class)) {
                try {
                    // The service lookup runs once; its result is cached
                    if (AnalyticsLogger.serviceAvailable == null) {
                        Context context2 = AnalyticsSdk.getContext();
                        AnalyticsLogger.serviceAvailable = logger.resolveService(context2) != null;
                    }
                    Boolean available = AnalyticsLogger.serviceAvailable;
                    // A cache that is still null counts as unavailable.
                    eventLoggingEnabled = available != null ? available : false;
                } catch (Throwable e) {
                    // If the lookup throws, the assignment above never runs, so the cache stays
                    // null and the next call retries the lookup; this call returns false.
                    ErrorReporter2.report(AnalyticsLogger.class, e);
                    eventLoggingEnabled = false;
                }
            } else {
                eventLoggingEnabled = false;
            }
            return eventLoggingEnabled;
        } catch (Throwable e) {
            ErrorReporter2.report((Class) EventLogGate.class, e);
            return false;
        }
    }
}
