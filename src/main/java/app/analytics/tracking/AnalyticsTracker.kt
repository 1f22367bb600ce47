package app.analytics.tracking

/** The app's analytics tracker, used here under this package's name. */
typealias AnalyticsTracker = com.mobile.analytics.AnalyticsTracker

