/*
 * Carries a name on BooleanBase(false); two instances are equal exactly when their names match,
 * and only the name is hashed.
 */
package app.messaging

class TagAdded(val name: String): BooleanBase(false) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TagAdded) return false

        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String {
        return "TagAdded(name=$name)"
    }
}
