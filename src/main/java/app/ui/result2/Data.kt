/*
 * Action2 case wrapping an arbitrary result value, which may be null.
 */
package app.ui.result2

data class Data(
    val value: Any?,
) : Action2()
