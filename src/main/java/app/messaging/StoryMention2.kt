/*
 * Pairs a nullable mention id and link on ListBase(3), and compares and hashes both fields.
 */
package app.messaging

class StoryMention2(val mentionId: String?, val link: String?) : ListBase(3) {

    override fun getTitle(): String? = mentionId

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoryMention2) return false

        if (mentionId != other.mentionId) return false
        if (link != other.link) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields hash as 0, so an instance whose mention id and link are both null hashes to
        // 0.
        var result = mentionId?.hashCode() ?: 0
        result = 31 * result + (link?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StoryMention(mId=$mentionId, link=$link)"
    }
}
