/*
 * An ApiFailure carrying a single email string.
 */
package api.error

data class ProfileAlreadyLinked(
    val email: String,
) : ApiFailure()
