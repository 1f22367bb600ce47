/*
 * Pairs an optional url with a required title, passing null to NamedEntity.
 */
package app.messaging

data class Fallback(val url: String?, val title: String) : NamedEntity(null)
