/*
 * Shared post whose title is its nullable mId, with the link alongside.
 */
package app.messaging

data class PostShare(
    val mId: String?,
    val link: String?,
) : ObjectBase() {

    override fun getTitle(): String? = mId
}
