/*
 * Value object recording the name of the user a thread was unassigned from. equals compares only
 * that name, and hashCode returns its hash unchanged, which keeps hashing consistent with
 * equality.
 */
package app.messaging

public class ThreadUnassigned(
    fromUserName: String
) : BooleanBase(false) {
    val fromUserName: String = fromUserName

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ThreadUnassigned) {
            return false
        }
        val otherValue: ThreadUnassigned = other
        if (fromUserName != otherValue.fromUserName) return false

        return true
    }

    override fun hashCode(): Int {
        return fromUserName.hashCode()
    }

    override fun toString(): String {
        return "ThreadUnassigned(fromUserName=" + fromUserName + ")"
    }
}
