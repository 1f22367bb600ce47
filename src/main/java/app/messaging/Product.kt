/*
 * Describes a product by optional title, subtitle and image url, passing null to NamedEntity.
 */
package app.messaging

data class Product(
        val title: String?,
        val subTitle: String?,
        val imageUrl: String?
) : NamedEntity(null)
