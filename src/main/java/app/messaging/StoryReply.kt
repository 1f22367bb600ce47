/*
 * Story reply content; getName returns the message id, which can be null.
 */
package app.messaging

data class StoryReply(val mId: String?, val link: String?) : NamedEntity(null) {

    override fun getName() = mId
}
