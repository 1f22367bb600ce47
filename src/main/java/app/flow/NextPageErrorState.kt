/*
 * Records a failed next-page load along with the pages and items already shown, so the list keeps
 * them. Two instances are equal when all three values are equal.
 */
package app.flow

class NextPageErrorState(
    val pages: List<Any?>,
    val loadedItems: ArrayList<Any?>,
    val error: Throwable
) : FlowState() {

    override fun toString(): String = "NextPageError"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NextPageErrorState) return false

        if (pages != other.pages) return false
        if (loadedItems != other.loadedItems) return false
        return error == other.error
    }

    override fun hashCode(): Int {
        var result = pages.hashCode()
        result = 31 * result + loadedItems.hashCode()
        result = 31 * result + error.hashCode()
        return result
    }
}
