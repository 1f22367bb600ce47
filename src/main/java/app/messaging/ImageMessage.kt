/*
 * Describes an image by url, optional mime type, width and height, and optional mId and sticker
 * id.
 */
package app.messaging

data class ImageMessage(
        val mId: String?,
        val url: String,
        val mimeType: String?,
        val width: Double,
        val height: Double,
        val stickerId: String?
) : NamedEntity(mId) {
    /**
     * Returns mId, the same value given to the NamedEntity constructor.
     */
    override fun getName(): String? = mId

    /**
     * Lists all six fields under the Image label.
     */
    override fun toString(): String =
            "Image(mId=$mId, url=$url, mimeType=$mimeType, width=$width, height=$height, stickerId=$stickerId)"
}
