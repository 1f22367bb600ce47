package app.screens

import app.invite.StartupRoute

/** Start route for a signed-out user: the launcher opens SignInActivity. */
data object SignInRoute : StartupRoute()

/** Posted when there is no access token to start from: the sign-in route. */
typealias MissingSource = SignInRoute
