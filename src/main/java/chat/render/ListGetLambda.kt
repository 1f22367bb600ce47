/*
 * Wraps a list so that invoking it with a numeric index reads the item at that index. The variant
 * number does not change the outcome, and the value read is discarded.
 */
package chat.render

import app.util.TrackedArrayList

class ListGetLambda(
    val items: TrackedArrayList<*>,
    val variant: Int
) : (Any?) -> Any? {

    // Reads the item at the given index; always yields null.
    override fun invoke(param: Any?): Any? {
        // All six branches, including else, perform the identical read.
        when (variant) {
            0 -> {
                // Any Number is accepted, and toInt truncates, so 2.7 reads index 2.
                val index = (param as Number).toInt()
                items.get(index)
            }
            1 -> {
                val index = (param as Number).toInt()
                items.get(index)
            }
            2 -> {
                val index = (param as Number).toInt()
                items.get(index)
            }
            3 -> {
                val index = (param as Number).toInt()
                items.get(index)
            }
            4 -> {
                val index = (param as Number).toInt()
                items.get(index)
            }
            else -> {
                val index = (param as Number).toInt()
                items.get(index)
            }
        }
        return null
    }
}
