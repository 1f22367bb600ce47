/*
 * Holds a comment and an optional url on BooleanBase(false), and compares and hashes both fields.
 */
package app.messaging

class CommentTrigger(val comment: String, val url: String?) : BooleanBase(false) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommentTrigger) return false

        if (comment != other.comment) return false
        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        var result = comment.hashCode()
        // A null url adds 0, so an instance with a null url hashes to 31 times the comment's hash.
        result = 31 * result + (url?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CgtTriggerComment(comment=$comment, url=$url)"
    }
}
