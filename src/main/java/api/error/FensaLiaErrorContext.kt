/*
 * An ApiFailure holding two URL strings, a preview and a video.
 */
package api.error

data class FensaLiaErrorContext(
    val previewUrl: String,
    val videoUrl: String,
) : ApiFailure()
