/*
 * Carries optional request details as an ApiException subtype, with info exposed as a plain Java
 * field.
 */
package api.error

data class BadRequest(
    @JvmField val info: BadRequestInfo?,
) : ApiException()
