/*
 * Chooses between two calls on the target according to whether a header state was supplied.
 */
package app.ui.screens

import header.HeaderState
import kotlinx.coroutines.CoroutineScope
import app.ui.lambdas.y4_2

class SwitchLambda(
    val source: HeaderState?,
    val target: y4_2,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val state = source
        // The test reads the value captured at construction, so later header changes do not alter
        // the choice.
        if (state != null) {
            target.b()
        } else {
            target.c()
        }
    }
}
