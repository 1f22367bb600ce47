/*
 * Holds the error from a failed first-page load as a flow state; equality and hash depend only on
 * that error.
 */
package app.flow

internal class EmptyErrorState(
    val error: Throwable
) : FlowState() {

    override fun toString(): String = "EmptyError"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmptyErrorState) return false

        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        return error.hashCode()
    }
}
