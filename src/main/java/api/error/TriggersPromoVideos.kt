/*
 * An ApiFailure with five string fields, of which only storyReplies may be null.
 */
package api.error

data class TriggersPromoVideos(
    val defaultReply: String,
    val lanviNia: String,
    val keywords: String,
    val storyReplies: String?,
    val fennoZa: String,
) : ApiFailure()
