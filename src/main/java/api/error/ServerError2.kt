/*
 * An ApiException built from a required message, which is also passed up to the ApiException
 * constructor.
 */
package api.error

data class ServerError(
    override val message: String,
) : ApiException(message)
