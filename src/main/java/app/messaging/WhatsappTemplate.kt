/*
 * Describes a template by name, optional human name, header, body, footer, language and button
 * keyboard.
 */
package app.messaging

data class WhatsappTemplate(
    val mId: String?,
    val name: String,
    val nameHuman: String?,
    val header: Attachment?,
    val body: String,
    val footer: String?,
    val language: String?,
    val keyboard: List<Button>?,
) : ListBase(3, null) {
    /**
     * Reports mId as the message id and may return null.
     */
    override fun getMessageId(): String? = mId
}
