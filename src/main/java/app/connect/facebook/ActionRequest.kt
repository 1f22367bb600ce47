package app.connect.facebook

/**
 * What the connect-Facebook screen shows for the Meta pages as ConnectionsLoader maps them: still loading,
 * or the page [Connections] with their states.
 */
abstract class ActionRequest
