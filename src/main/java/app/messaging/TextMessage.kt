/*
 * Text message whose name is its nullable mId, which is also passed to the base.
 */
package app.messaging

data class TextMessage(
    val mId: String?,
    val text: String,
) : NamedEntity(mId) {
    override fun getName(): String? = mId

    override fun toString(): String = "Text(mId=$mId, text=$text)"
}
