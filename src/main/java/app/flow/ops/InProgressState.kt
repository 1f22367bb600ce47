/*
 * Data state carrying a name, printed as InProgress(name=...).
 */
package app.flow.ops

data class InProgressState(
    val name: String,
) : PageShield() {

    override fun toString(): String = "InProgress(name=$name)"
}
