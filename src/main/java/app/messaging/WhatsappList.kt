/*
 * List message with a required body and an optional header attachment, footer and button, built on
 * ListBase with 3.
 */
package app.messaging

data class WhatsappList(
        val mId: String?,
        val header: Attachment?,
        val body: String,
        val footer: String?,
        val button: String?
) : ListBase(3) {
    /**
     * Returns mId for the ListBase contract; this is null whenever mId is null.
     */
    override fun getMessageId(): String? = mId


    override fun toString(): String {
        return "WhatsappList(mId=" + mId + ", header=" + header + ", body=" + body + ", footer=" + footer + ", button=" + button + ")"
    }
}
