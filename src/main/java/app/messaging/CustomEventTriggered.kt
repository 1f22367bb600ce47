/*
 * Value object holding only an event title. Equality is title equality, and hashCode returns the
 * title's hash unchanged, so equal instances always land in the same hash bucket.
 */
package app.messaging

public class CustomEventTriggered(
    title: String
) : BooleanBase(false) {
    val title: String = title

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CustomEventTriggered) {
            return false
        }
        val otherValue: CustomEventTriggered = other
        if (title != otherValue.title) return false

        return true
    }

    override fun hashCode(): Int {
        return title.hashCode()
    }

    override fun toString(): String {
        return "CustomEventTriggered(title=" + title + ")"
    }
}
