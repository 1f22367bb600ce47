package app.conversation3

import com.evrilin.domain.entity.SnippetBo
import com.evrilin.ui.livechat.conversation.base.data.RecentsRepository

class SnippetsLoadLambda(
    private val repository: RecentsRepository
) {
    suspend fun invoke(data: List<SnippetBo>) {
        // Keyed by id, so a later snippet with the same id replaces an earlier one.
        data.forEach { repository.cachedRecents[it.id] = it }
    }
}
