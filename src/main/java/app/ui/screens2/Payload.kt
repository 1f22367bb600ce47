/*
 * Pairs a keyboard button's position with its oid; handleTextBlock builds one for each button.
 */
package app.ui.screens2

public data class Payload(
    public final val index: Int,
    public final val oid: String
)
