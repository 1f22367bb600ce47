package authanalytics

/** The connect-screen tab under the name app/connect/howto imports. */
typealias AuthorizationTab = authorization.AuthorizationTab
