/*
 * Describes a GIF message with several URL sizes, dimensions and an optional keyboard, reporting
 * its id and reactions through ListBase overrides.
 */
package app.messaging

data class Gif(
    val reactionsEmoji: List<app.messaging.reaction.ReactionEmoji>?,
    val mId: String?,
    val bigUrl: String?,
    val smallUrl: String?,
    val originalUrl: String?,
    val gif: String,
    val width: Double,
    val height: Double,
    val keyboard: List<Keyboard>?
) : app.messaging.ListBase(2, reactionsEmoji) {

    /**
     * The title is the message id, which may be null.
     */
    override fun getTitle() = mId

    override fun getItems() = reactionsEmoji
}
