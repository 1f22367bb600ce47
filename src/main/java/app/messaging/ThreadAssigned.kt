/*
 * Holds toUserName on BooleanBase(false); equals accepts only another ThreadAssigned with the same
 * toUserName, and hashCode is that string's hash, which keeps the two consistent.
 */
package app.messaging

class ThreadAssigned(val toUserName: String): BooleanBase(false) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThreadAssigned) return false

        if (toUserName != other.toUserName) return false

        return true
    }

    override fun hashCode(): Int {
        return toUserName.hashCode()
    }

    override fun toString(): String {
        return "ThreadAssigned(toUserName=$toUserName)"
    }

}
