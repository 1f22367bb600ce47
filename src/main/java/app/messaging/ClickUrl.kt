/*
 * Value object pairing a caption with a URL, whose equality, hashing and text form are all built
 * from both strings; it passes false to BooleanBase.
 */
package app.messaging

public class ClickUrl(
    caption: String, url: String
) : BooleanBase(false) {
    val caption: String = caption
    val url: String = url

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ClickUrl) {
            return false
        }
        val otherValue: ClickUrl = other
        if (caption != otherValue.caption) return false
        if (url != otherValue.url) return false

        return true
    }

    override fun hashCode(): Int {
        var result = caption.hashCode()
        // Each step multiplies the running hash by 31 before adding the next field's hash, so
        // caption "a" (hash 97) with url "b" (hash 98) gives 31*97+98 = 3105.
        result = 31 * result + url.hashCode()
        return result
    }

    override fun toString(): String {
        return "ClickUrl(caption=" + caption + ", url=" + url + ")"
    }
}
