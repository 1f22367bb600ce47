package app.invite

/** Outcome of accepting an invite: OpenAccount (page to open, optional snackbar message). */
abstract class ConnectedStatus
