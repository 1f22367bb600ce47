/*
 * Emits NoContent, then fetches the OAuth URL through retryWithDelay. On success it emits
 * AcceptInviteEvent carrying KeyBuilder's output built from the key provider's key and the
 * result's value. On failure it emits Error with the exception.
 */
package app.tiktok.auth

import kotlinx.coroutines.flow.FlowCollector
import app.messaging.AcceptInviteEvent
import app.messaging.Error
import app.messaging.NoContent
import util.KeyBuilder
import app.util.retryWithDelay
import com.evrilin.domain.entity.Page

class TikTokOAuthUrlFlow(val repository: MetaConnectCallbacks, val pageId: Page.Id?) : suspend (FlowCollector<Any>) -> Unit {

    override suspend operator fun invoke(p1: FlowCollector<Any>) {
        p1.emit(NoContent)
        val result = retryWithDelay(FetchOAuthUrlLambda(repository, pageId))
        if (result.isSuccess) {
            val data = result.value
            p1.emit(AcceptInviteEvent(KeyBuilder.build(repository.keyProvider.key(), data.value)))
        }
        // As in the success branch, the two emits are checked separately, so a failed result
        // without an exception emits only NoContent.
        val error = result.exceptionOrNull()
        if (error != null) {
            p1.emit(Error(error))
        }
    }

}
