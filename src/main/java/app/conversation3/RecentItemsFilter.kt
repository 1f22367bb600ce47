/*
 * Acts as a collector stage that turns each emitted list of RecentDto into ConversationState items
 * for the downstream collector. It drops canned responses unless includeCannedResponses is set. It
 * then maps Flow content to Flow2 and canned content to CannedResponse. Finally it caps each kind
 * at six items, keeping the original order.
 */
package app.conversation3

import app.send.CannedResponse
import app.send.ConversationState
import app.send.Flow2
import com.evrilin.ui.livechat.conversation.base.data.RecentDto
import com.evrilin.ui.livechat.conversation.base.data.RecentsRepository
import kotlinx.coroutines.flow.FlowCollector

class RecentItemsFilter(
        val downstream: FlowCollector<List<ConversationState>>,
        val repository: RecentsRepository,
        val includeCannedResponses: Boolean
) : FlowCollector<List<RecentDto>> {
    @Override
    override suspend fun emit(value: List<RecentDto>) {

        val filtered = ArrayList<RecentDto>()
        for (dto in value) {

            val excludeCanned = !includeCannedResponses
            val isCanned = dto.content is RecentDto.Content.CannedResponse
            // An item is kept unless it is a canned response while canned responses are excluded.
            if (!(excludeCanned && isCanned)) {
                filtered.add(dto)
            }
        }

        val arrayList = ArrayList<ConversationState>(filtered.size)

        for (element in filtered) {

            val recentDto = element
            val content = recentDto.content
            val state =
                    when (content) {
                        is RecentDto.Content.Flow -> Flow2(content.namespace, content.name)
                        is RecentDto.Content.CannedResponse -> CannedResponse(content.id, content.title)
                    }
            arrayList.add(state)
        }

        // Keep at most six flows and six canned responses, in their original order.
        val limited = ArrayList<ConversationState>()
        var flowCount = 0
        var cannedCount = 0
        for (state in arrayList) {
            // Each counter is bumped before the check, so with eight flows the first six are kept
            // and the seventh and eighth are dropped. Canned responses are counted separately.
            val kept: ConversationState? =
                    when (state) {
                        is Flow2 -> if (++flowCount > 6) null else state
                        is CannedResponse -> if (++cannedCount > 6) null else state
                    }
            if (kept != null) {
                limited.add(kept)
            }
        }
        downstream.emit(limited)
    }
}
