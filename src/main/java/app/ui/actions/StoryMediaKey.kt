/*
 * Value holding a media URL and a timestamp, equal when both fields match.
 */
package app.ui.actions

data class StoryMediaKey(
    val mediaUrl: String,
    val timestamp: Long
) {
    override fun toString(): String = "IgStoryVs(mediaUrl=$mediaUrl, timestamp=$timestamp)"
}
