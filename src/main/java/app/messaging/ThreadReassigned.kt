/*
 * Records a thread moving from one named user to another. Equality needs both names to match, and
 * the hash depends on order, so swapping the from and to names gives an unequal value and, barring
 * rare collisions, a different hash.
 */
package app.messaging

public class ThreadReassigned(
    fromUserName: String, toUserName: String
) : BooleanBase(false) {
    val fromUserName: String = fromUserName
    val toUserName: String = toUserName

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ThreadReassigned) {
            return false
        }
        val otherValue: ThreadReassigned = other
        if (fromUserName != otherValue.fromUserName) return false
        if (toUserName != otherValue.toUserName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = fromUserName.hashCode()
        result = 31 * result + toUserName.hashCode()
        return result
    }

    override fun toString(): String {
        return "ThreadReassigned(fromUserName=" + fromUserName + ", toUserName=" + toUserName + ")"
    }
}
