/*
 * Holds a caption on top of BooleanBase(false), with equality and hashing based on the caption
 * alone.
 */
package app.messaging

class ClickAction(val caption: String) : BooleanBase(false) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClickAction) return false

        if (caption != other.caption) return false

        return true
    }

    override fun hashCode(): Int {
        // Matches equals, which compares only the caption, so equal instances hash alike.
        return caption.hashCode()
    }

    override fun toString(): String {
        return "ClickAction(caption=$caption)"
    }

}
