/*
 * A shared no-argument callback that does nothing when invoked.
 */
package chat.render

object DoNothingReference : () -> Unit {
    override fun invoke() = Unit
}
