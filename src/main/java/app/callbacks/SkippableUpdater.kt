/*
 * Wraps a Composer so that two wrappers are equal and hash alike exactly when their composers are
 * equal.
 */
package app.callbacks

class SkippableUpdater(val state: Composer) {
    override fun equals(other: Any?): Boolean = when {
        other !is SkippableUpdater -> false
        state != other.state -> false
        else -> true
    }

    override fun hashCode(): Int = state.hashCode()

    override fun toString(): String = "SkippableUpdater(composer=$state)"
}
