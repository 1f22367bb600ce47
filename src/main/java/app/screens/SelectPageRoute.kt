package app.screens

import app.invite.StartupRoute

/** Start route for a signed-in user with no page picked: the launcher opens SelectPageActivity. */
data object SelectPageRoute : StartupRoute()

/** Posted when a token exists but no current page id: the page-selection route. */
typealias MissingPageId = SelectPageRoute
