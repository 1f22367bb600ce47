package screens

/** The app's activity parent, imported here under this package. */
typealias BaseActivity = activity.BaseActivity
