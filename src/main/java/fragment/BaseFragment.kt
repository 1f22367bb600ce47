package fragment

/** The app's screen parent, imported here under this package. */
typealias BaseFragment = base.BaseFragment
