/*
 * Describes a file by optional mId, url and title.
 */
package app.messaging

data class FileMessage(
        val mId: String?,
        val url: String,
        val title: String
) : NamedEntity(null) {
    /**
     * The constructor passes null to NamedEntity, but getName still returns mId.
     */
    override fun getName(): String? = mId

    override fun toString(): String = "File(mId=$mId, url=$url, title=$title)"
}
