/*
 * Attachment subtype that names a document by a required URL and an optional display name.
 * Equality and hashing use both, so the same URL with and without a name gives two distinct,
 * unequal values.
 */
package app.messaging

public class Document(
    url: String,
    name: String?
) : Attachment() {
    val url: String = url
    val name: String? = name

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Document) {
            return false
        }
        val otherValue: Document = other
        if (url != otherValue.url) return false
        if (name != otherValue.name) return false

        return true
    }

    public override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String {
        return "Document(url=" + url + ", name=" + name + ")"
    }
}
