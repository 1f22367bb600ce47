package app.filter.condition

/** How a filter value is typed in: a search over suggestions, free text, or a number. */
enum class ValueFieldType {
    Search,
    Text,
    Number,
}
