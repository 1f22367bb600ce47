/*
 * Describes a button by its label and an optional integer icon.
 */
package app.welterex

data class Button(
    val text: String,
    val icon: Int?
)
