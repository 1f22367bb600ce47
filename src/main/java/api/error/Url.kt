/*
 * An ApiFailure wrapping one URL string.
 */
package api.error

data class Url(
    val url: String,
) : ApiFailure()
