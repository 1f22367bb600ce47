package app.invite

import app.channels.events.Action2

/**
 * Where the launcher sends the user once its checks are done; the launcher posts it on its router
 * and starts the activity it names.
 */
abstract class StartupRoute : Action2
