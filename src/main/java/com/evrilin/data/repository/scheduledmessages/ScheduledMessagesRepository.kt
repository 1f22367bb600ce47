/*
 * Keeps a local copy of one subscriber's scheduled messages in a state flow and mirrors server
 * list, create, update and delete calls into it. Each suspend method runs its API call on the
 * injected dispatcher and turns the response into a Result. Only a successful Result changes the
 * cached list, and failures leave it as it was. Create, update and delete edit whatever list the
 * last successful fetch stored, so observers see a full list only after getScheduledMessages has
 * succeeded.
 */
package com.evrilin.data.repository.scheduledmessages

import com.evrilin.data.api.dto.CreateScheduledMessageRequestDto
import com.evrilin.data.api.dto.DeleteScheduledMessageRequestDto
import com.evrilin.data.api.dto.ScheduledMessageDto
import com.evrilin.data.api.dto.UpdateScheduledMessageRequestDto
import com.evrilin.data.api.service.rest.ScheduledMessagesApi
import com.evrilin.di.ApiDispatcher
import com.evrilin.di.app.AppScope
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.ex.executeAsResult
import com.evrilin.kotlin.ex.innerValue
import com.evrilin.kotlin.ex.setInnerValue
import com.evrilin.kotlin.ex.startWith
import com.evrilin.ui.livechat.scheduledmessages.base.domain.ScheduledMessageBo
import com.evrilin.ui.livechat.scheduledmessages.base.domain.toBo
import com.evrilin.util.Result

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.collections.IndexedValue

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

@AppScope
class ScheduledMessagesRepository @Inject constructor(
  private val api: ScheduledMessagesApi,
  @ApiDispatcher private val apiDispatcher: CoroutineDispatcher,
) {

  /**
   * Starts as an empty list wrapped at index 0, and the code here reaches it only through the
   * innerValue and setInnerValue helpers. The cache is not keyed by page or subscriber, so a
   * successful fetch for another subscriber replaces it entirely.
   */
  private val _scheduledMessages: MutableStateFlow<IndexedValue<List<ScheduledMessageBo>>> =
    MutableStateFlow(IndexedValue(0, emptyList<ScheduledMessageBo>()))

  /**
   * Observers get only the wrapped list and never see the index.
   */
  val scheduledMessages: Flow<List<ScheduledMessageBo>> =
    _scheduledMessages.map { it.value }

  suspend fun getScheduledMessages(
    pageId: Page.Id,
    subscriberId: User.Id,
  ): Result<List<ScheduledMessageBo>> {
    // A fetch replaces the cached list with the server's list as given and does not re-sort it.
    return withContext(apiDispatcher) {
      api.list(pageId.asStringId(), subscriberId.asStringId())
        .executeAsResult { body ->
          body.messages.map(ScheduledMessageDto::toBo)
        }.also { result ->
          if (result.isSuccess) {
            _scheduledMessages.setInnerValue(value = result.value)
          }
        }
    }
  }

  suspend fun createScheduledMessage(
    pageId: Page.Id,
    subscriberId: User.Id,
    ts: Long,
    text: String,
    channelId: ChannelId,
  ): Result<ScheduledMessageBo> {
    // The ts argument is in milliseconds, and the request carries whole seconds because toSeconds
    // truncates: 90_500 ms becomes 90.
    return withContext(apiDispatcher) {
      api.create(
          pageId.asStringId(),
          CreateScheduledMessageRequestDto(
            channel = channelId.name,
            text = text,
            tsScheduled = TimeUnit.MILLISECONDS.toSeconds(ts),
            type = "text",
            userId = subscriberId.asStringId(),
          ),
        )
        .executeAsResult { body ->
          body.message.toBo()
        }.also { result ->
          if (result.isSuccess) {
            val scheduledMessage = result.value
            // The server's returned message is added to the cached list, which is then sorted by
            // scheduledTs ascending, so its place depends on its time and not on insertion order.
            val updatedList = _scheduledMessages
              .innerValue
              .startWith(scheduledMessage)
              .sortedBy(ScheduledMessageBo::scheduledTs)

            _scheduledMessages.setInnerValue(value = updatedList)
          }
        }
    }
  }

  suspend fun updateScheduledMessage(
    pageId: Page.Id,
    subscriberId: User.Id,
    ts: Long,
    text: String,
    channelId: ChannelId,
    messageId: Long,
  ): Result<ScheduledMessageBo> {
    return withContext(apiDispatcher) {
      api.update(
          pageId.asStringId(),
          UpdateScheduledMessageRequestDto(
            userId = subscriberId.asStringId(),
            messageId = messageId,
            channel = channelId.name,
            text = text,
            tsScheduled = TimeUnit.MILLISECONDS.toSeconds(ts),
            type = "text",
          ),
        )
        .executeAsResult { body ->
          body.message.toBo()
        }.also { result ->
          if (result.isSuccess) {
            val scheduledMessage = result.value
            // The entry whose id equals messageId is swapped for the server's version, and the
            // list is re-sorted because the scheduled time may have changed. If no id matches, the
            // list is only re-sorted.
            val updatedList = _scheduledMessages
              .innerValue
              .map { message ->
                if (message.id == messageId) {
                  scheduledMessage
                } else {
                  message
                }
              }
              .sortedBy(ScheduledMessageBo::scheduledTs)

            _scheduledMessages.setInnerValue(value = updatedList)
          }
        }
    }
  }

  suspend fun deleteScheduledMessage(
    pageId: Page.Id,
    subscriberId: User.Id,
    messageId: Long,
  ): Result<Unit> {
    return withContext(apiDispatcher) {
      // The message id goes to the server as a string.
      api.delete(
        pageId.asStringId(),
        DeleteScheduledMessageRequestDto(subscriberId.asStringId(), messageId.toString())
      )
        .executeAsResult()
        .also { result ->
          if (result.isSuccess) {
            // After the server confirms the delete, every cached entry with that id is removed,
            // and any other entries keep their order.
            val updatedList = _scheduledMessages
              .innerValue
              .filter { message -> message.id != messageId }

            _scheduledMessages.setInnerValue(value = updatedList)
          }
        }
    }
  }
}
