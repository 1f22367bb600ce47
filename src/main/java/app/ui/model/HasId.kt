/*
 * Kotlin form of the same contract, as a read-only string id property.
 */
package app.ui.model

interface HasId {
    val id: String
}
