/*
 * A composable body that composes nothing and only decides from the flags in p2 whether to skip
 * the group.
 */
package app.compose.layout

import composition.ComposeSession
import kotlin.jvm.internal.Lambda

class PreviewLambda(arity: Int) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as ComposeSession
        val flags = (p2 as Number).toInt()
        // Flags 2 calls shouldRun(0, false), and flags 3 calls shouldRun(1, true).
        if (!composer.shouldRun(flags and 1, (flags and 3) != 2)) {
            composer.skipGroup()
        }
        return Unit
    }

    companion object {
        val instance: PreviewLambda = PreviewLambda(2)
    }
}
