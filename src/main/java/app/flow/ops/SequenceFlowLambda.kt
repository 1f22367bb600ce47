package app.flow.ops

import app.messaging.SearchUserChunk
import kotlinx.coroutines.flow.FlowCollector

class SequenceFlowLambda(
    private val repository: PageDraft,
    private val params: ClientSource,
) {

    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // Queries under two characters emit idle and skip the search, so "a" sends no request
        // and "ab" does.
        if (repository.text.length < 2) {
            collector.emit(QueryState.idle)
        } else {
            // Loading goes out before the search, which uses the draft's page, text and status.
            collector.emit(QueryState.loading)

            val result = params.api.searchUsers(
                pageId = repository.pageId,
                query = repository.text,
                status = repository.status,
            )
            if (result.isSuccess) {
                val chunk = result.value
                if (chunk == SearchUserChunk.EMPTY) {
                }
                collector.emit(UserChunkData(chunk))
            }
            result.exceptionOrNull()?.let {
                collector.emit(ErrorResult(it))
            }
        }
    }

}
