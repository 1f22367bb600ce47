/*
 * Pairs a Spec with an optional ApiFailure as context.
 */
package api.error

data class BadRequestInfo(
    @JvmField val spec: Spec,
    val context: ApiFailure?,
)
