/*
 * Holds a required title, exposed as a Java field, and an optional description.
 */
package api.error

data class Spec(
    @JvmField val title: String,
    val description: String?,
)
