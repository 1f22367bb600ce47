/*
 * Story mention content whose name is the message id, not the link.
 */
package app.messaging

data class StoryMention(val mId: String?, val link: String?) : NamedEntity(null) {

    override fun getName() = mId
}
