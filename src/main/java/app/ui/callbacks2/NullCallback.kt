/*
 * A single shared no-argument function whose invoke always returns null.
 */
package app.ui.callbacks2

object NullCallback : () -> Any? {
    override fun invoke() = null
}
