/*
 * Reads the value under SelectionState.localKey for the given context and stores it in the shared
 * ref, where the caller reads it after invoke returns.
 */
package app.coroutine

import app.compose.layout.SelectionState
import app.database.NodeExtensions
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class StoreRefLambda(private val result: Ref.ObjectRef<Any?>, private val p: ActionContext) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val label = NodeExtensions.currentValueOf(p, SelectionState.localKey)
        result.element = label
    }
}
