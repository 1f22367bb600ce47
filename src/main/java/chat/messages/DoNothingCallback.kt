/*
 * A shared no-argument callback that does nothing when invoked.
 */
package chat.messages

object DoNothingCallback : () -> Unit {
    override fun invoke() = Unit
}
