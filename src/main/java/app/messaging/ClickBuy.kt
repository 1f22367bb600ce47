/*
 * Wraps a caption on BooleanBase(false); two instances are equal exactly when their captions are
 * equal, and the hash comes from that caption only.
 */
package app.messaging

class ClickBuy(val caption: String) : BooleanBase(false) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClickBuy) return false

        if (caption != other.caption) return false

        return true
    }

    override fun hashCode(): Int {
        return caption.hashCode()
    }

    override fun toString(): String {
        return "ClickBuy(caption=$caption)"
    }

}
