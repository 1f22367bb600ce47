package app.search

/** Base of the search inputs (app.search2.Query: the typed text and how it matches). */
abstract class SearchCriteria
