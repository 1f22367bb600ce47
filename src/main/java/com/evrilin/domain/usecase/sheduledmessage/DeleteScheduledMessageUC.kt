/*
 * Deletes one scheduled message and reports the outcome as ContentBo states. invoke returns a cold
 * flow: collecting it emits Loading, calls the repository, then emits Data(Unit) on success or
 * Error with the exception. Collecting the flow again repeats the delete request.
 */
package com.evrilin.domain.usecase.sheduledmessage

import com.evrilin.data.repository.scheduledmessages.ScheduledMessagesRepository
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DeleteScheduledMessageUC @Inject constructor(
    private val repository: ScheduledMessagesRepository
) {

    class Params(
        val pageId: Page.Id,
        val subscriberId: User.Id,
        val messageId: Long,
    )

    /**
     * Loading first, then Data once the message is deleted or Error with the failure.
     */
    operator fun invoke(params: Params): Flow<ContentBo<Unit>> = flow {
        emit(ContentBo.Loading)
        val result = repository.deleteScheduledMessage(
            pageId = params.pageId,
            subscriberId = params.subscriberId,
            messageId = params.messageId,
        )
        if (result.isSuccess) {
            // Unit carries no payload; this Data only marks that the delete succeeded.
            emit(ContentBo.Data(Unit))
        }
        result.exceptionOrNull()?.let {
            emit(ContentBo.Error(it))
        }
    }
}
