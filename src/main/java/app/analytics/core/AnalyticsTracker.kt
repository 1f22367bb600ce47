package app.analytics.core

/** The app's analytics tracker, used here under this package's name. */
typealias AnalyticsTracker = com.mobile.analytics.AnalyticsTracker

