package tracking

/** The app's analytics tracker, used here under this package's name. */
typealias AnalyticsTracker = com.mobile.analytics.AnalyticsTracker

/** The fan-out tracker, used here under this package's name. */
typealias Analytics = com.mobile.analytics.Analytics

