/*
 * Puts each FlowShortBo into the repository's cachedContents, keyed by its ns, in list order.
 */
package app.conversation3

import app.messaging.FlowShortBo
import com.evrilin.ui.livechat.conversation.base.data.RecentsRepository

class FlowsLoadLambda(
    private val repository: RecentsRepository
) {
    suspend fun invoke(data: List<FlowShortBo>) {
        data.forEach { repository.cachedContents[it.ns] = it }
    }
}
