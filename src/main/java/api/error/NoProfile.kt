/*
 * An ApiFailure with an id, a name and an optional avatar URL.
 */
package api.error

data class NoProfile(
    val id: String,
    val name: String,
    val avatarUrl: String?,
) : ApiFailure()
