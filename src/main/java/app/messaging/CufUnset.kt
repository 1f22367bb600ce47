/*
 * Holds the same caption, old value and new value as CufSet but no type. Equality, hashing and
 * toString use all three fields.
 */
package app.messaging

public class CufUnset(
    caption: String,
    oldValue: String?,
    newValue: String?
) : BooleanBase(false) {
    val caption: String = caption
    val oldValue: String? = oldValue
    val newValue: String? = newValue

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CufUnset) {
            return false
        }
        val otherValue: CufUnset = other
        if (caption != otherValue.caption) return false
        if (oldValue != otherValue.oldValue) return false
        if (newValue != otherValue.newValue) return false

        return true
    }

    override fun hashCode(): Int {
        var result = caption.hashCode()
        // When both values are null, the hash reduces to caption.hashCode() * 961, because each
        // null adds 0 after a multiplication by 31.
        result = 31 * result + (oldValue?.hashCode() ?: 0)
        result = 31 * result + (newValue?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CufUnset(caption=" + caption + ", old=" + oldValue + ", new=" + newValue + ")"
    }
}
