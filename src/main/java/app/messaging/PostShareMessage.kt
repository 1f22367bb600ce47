/*
 * Holds a shared post as an optional mId and link, with getName returning mId.
 */
package app.messaging

data class PostShareMessage(
        val mId: String?,
        val link: String?
) : NamedEntity(null) {
    override fun getName(): String? = mId

    override fun toString(): String = "PostShare(mId=$mId, link=$link)"
}
