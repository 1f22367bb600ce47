package app.menu

/** The set of initializers the application runs at start; items keeps the set's order. */
class PageRepository(val items: Set<Any>)
