/*
 * Passes one recent entry to the recents repository's DAO for insertion with trimming, run as a
 * suspend function over a coroutine scope.
 */
package app.conversation3

import com.evrilin.ui.livechat.conversation.base.data.RecentDto
import com.evrilin.ui.livechat.conversation.base.data.RecentsRepository
import kotlinx.coroutines.CoroutineScope

class RefreshRecentDtoLambda(
    private val repository: RecentsRepository,
    private val recentDto: RecentDto,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        repository.dao.insertRecentAndTrim(recentDto)
    }
}
