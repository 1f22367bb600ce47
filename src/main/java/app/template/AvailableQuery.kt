/*
 * Wraps a search query string as an available item whose equality and hash depend only on that
 * string.
 */
package app.template

import app.search.AvailableItem

class AvailableQuery(override val query: String) : AvailableItem() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is AvailableQuery) return false

        if (query != other.query) return false

        return true
    }

    override fun hashCode(): Int {
        return query.hashCode()
    }

    override fun toString(): String {
        // The printed name is Available, not the class name.
        return "Available(query=$query)"
    }
}
