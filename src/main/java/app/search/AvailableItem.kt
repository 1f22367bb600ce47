package app.search

/** Base of the search results that offer the typed query itself (app.template.AvailableQuery). */
abstract class AvailableItem {
    abstract val query: String
}
