/*
 * Function object that reads items at the given index and returns null.
 */
package app.ui.screens

class ListGetterLambda(
    val kind: Int,
    val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
