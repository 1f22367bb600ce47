/*
 * Forwards every collect call to sharedFlow, where BillingManager emits Unit for each acknowledged
 * purchase.
 */
package billing

import app.flow8.a2_2
import kotlinx.coroutines.flow.Flow

class PurchaseEvents : Flow<Any?> {
    val sharedFlow = a2_2.b<Any?>(1, 5, null)

    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) {
        sharedFlow.collect(collector)
    }
}
