/*
 * MMS message with a media URL, optional text and a media type.
 */
package app.messaging

data class MmsMessage(
    val url: String,
    val text: String?,
    val mediaType: String,
) : ObjectBase() {
    override fun toString(): String = "Mms(url=$url, text=$text, mediaType=$mediaType)"
}
