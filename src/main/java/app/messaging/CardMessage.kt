/*
 * Holds one card with optional title, subtitle, image and button keyboard.
 */
package app.messaging

data class CardMessage(
        @get:JvmName("cardTitle") val title: String?,
        val subTitle: String?,
        val image: Image?,
        val keyboard: List<Button>?
) : ListBase(3, null) {
    override fun toString(): String = "Card(title=$title, subTitle=$subTitle, image=$image, keyboard=$keyboard)"
}
