/*
 * Wraps a modifier, content and flags as a two-argument callable that renders them through
 * ItemRow.render, using the session passed as p1.
 */
package app.compose.layout

import composition.ComposeOps
import composition.ComposeSession
import filter.combinators.Modifier2

class ComposableWrapper constructor(
    private val modifier: Modifier2,
    private val content: Function2<*, *, *>,
    private val changed: Int,
    private val defaults: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as ComposeSession
        (p2 as Number).toInt()
        // Sets bit 1 on the stored mask before converting it; the value of p2 is discarded.
        val flags = ComposeOps.changedFlags(changed or 1)
        ItemRow.render(modifier, content, composer, flags, defaults)
        return Unit
    }

}
