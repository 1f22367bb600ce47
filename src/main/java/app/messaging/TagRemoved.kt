/*
 * Holds a name on BooleanBase(false); equality, hashCode and toString use only that name, and only
 * TagRemoved instances compare equal.
 */
package app.messaging

class TagRemoved(val name: String): BooleanBase(false) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TagRemoved) return false

        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String {
        return "TagRemoved(name=$name)"
    }
}
