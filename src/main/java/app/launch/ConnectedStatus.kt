package app.launch

import app.channels.events.Action2

/**
 * A launch route decided before sign-in is looked at (a forced update, the Play Services warning).
 */
abstract class ConnectedStatus : Action2
