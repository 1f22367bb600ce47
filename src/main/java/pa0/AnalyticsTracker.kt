package pa0

/** The app's analytics tracker, used here under this package's name. */
typealias AnalyticsTracker = com.mobile.analytics.AnalyticsTracker
