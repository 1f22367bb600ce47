/*
 * Holds a card without a keyboard: an optional title, subtitle and image, with the title getter
 * named cardTitle for Java.
 */
package app.messaging

data class ContextCardMessage(
        @get:JvmName("cardTitle") val title: String?,
        val subTitle: String?,
        val image: Image?
) : ListBase(3, null) {
    override fun toString(): String = "ContextCard(title=$title, subTitle=$subTitle, image=$image)"
}
