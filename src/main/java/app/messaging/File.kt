package app.messaging

data class File(
    val mId: String? = null,
    val url: String,
    val reactionsEmoji: List<app.messaging.reaction.ReactionEmoji>?,
    val mimeType: String = "",
    // getTitle() already returns the message id of the base class
    @get:JvmName("fileTitle") val title: String
) : app.messaging.ListBase(2, reactionsEmoji) {
    /**
     * Returns mId, which may be null, not the title property.
     */
    override fun getTitle(): String? {
        return this.mId
    }

    /**
     * Returns the same reaction list that was passed to ListBase.
     */
    override fun getItems(): List<app.messaging.reaction.ReactionEmoji>? {
        return this.reactionsEmoji
    }

    // Hashed and printed with the reactions first, unlike the constructor order
    override fun hashCode(): Int {
        var result = reactionsEmoji?.hashCode() ?: 0
        result = result * 31 + (mId?.hashCode() ?: 0)
        result = result * 31 + url.hashCode()
        result = result * 31 + mimeType.hashCode()
        return result * 31 + title.hashCode()
    }

    override fun toString(): String =
        "File(reactionsEmoji=$reactionsEmoji, mId=$mId, url=$url, mimeType=$mimeType, title=$title)"
}
