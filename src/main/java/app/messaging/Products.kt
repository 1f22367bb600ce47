/*
 * Wraps a single Product as content, passing null to NamedEntity.
 */
package app.messaging

data class Products(val first: Product) : NamedEntity(null)
