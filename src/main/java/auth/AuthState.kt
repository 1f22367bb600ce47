package auth

/** Result of a sign-in call: the session credentials (CredentialsAuth) or a Facebook merge to run (MergeFbAuth). */
internal abstract class AuthState
