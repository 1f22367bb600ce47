/*
 * Describes an image message; every field has a default, so Image() builds one with null URLs and
 * zero size.
 */
package app.messaging

data class Image(
    val reactionsEmoji: List<app.messaging.reaction.ReactionEmoji>? = null,
    val mId: String? = null,
    val bigUrl: String? = null,
    val smallUrl: String? = null,
    val originalUrl: String? = null,
    val width: Double = .0,
    val height: Double = .0,
    val keyboard: List<app.messaging.Keyboard>? = null
) : app.messaging.ListBase(2, reactionsEmoji) {

    /**
     * The title is the message id; getItems returns the same reactions list handed to ListBase.
     */
    override fun getTitle() = mId

    override fun getItems() = reactionsEmoji
}
