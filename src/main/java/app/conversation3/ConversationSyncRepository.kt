/*
 * Keeps a local conversation store in step with a remote service. Most methods send a remote
 * request, apply a matching local write only when that result succeeds, and return the remote
 * result as Result<Unit>. Remote tasks go with remoteApi.dispatcher, and local writes go with
 * localDb.dispatcher or inside a database transaction. Incoming conversation updates are upserted
 * first, then refreshed with forceUpdate when their last sync is older than fifteen minutes, and
 * then checked against the page's thread filter, which picks between two local writes. Local save
 * and filter failures are logged, but CancellationException is always rethrown so coroutine
 * cancellation still propagates.
 */
package app.conversation3

import androidx.lifecycle.k_2
import app.conversation.ConversationDbAction
import app.conversation.TransformingFlow
import app.conversation.filter.AssignmentSource
import app.conversation.filter.ConversationFilterBo
import app.conversation.filter.FilterConversationStatusBo
import app.conversation.filter.NoFilter
import app.database.ConversationDaoImpl
import com.evrilin.flags.v2.FeatureToggles
import app.filter3.applyFiltersEnabled
import app.messaging.Conversation
import app.messaging.OpenState
import app.playback.ConversationSuspendTask
import app.util3.toUnitResult
import app.util3.withTransaction
import com.evrilin.data.api.dto.ConversationDto
import com.evrilin.data.api.dto.ConversationStatusDto
import com.evrilin.domain.entity.AssignedManagerBo
import com.evrilin.domain.entity.ConversationBo
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.util.Result
import app.coroutine.cancel.f0_2
import filters.ThreadFilters
import app.flow8.a2_2
import kotlinx.coroutines.flow.Flow
import logging.LogForest
import app.util7.c_2
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.minutes

/**
 * remoteApi and localDb each supply the dispatcher their tasks are paired with, settings supplies
 * the filters flag, and filterMapper builds the spec sent for remote filter checks.
 */
class ConversationSyncRepository(
    private val remoteApi: StoreDependencies,
    private val localDb: DatabaseDependencies,
    private val assignmentSource: AssignmentSource,
    private val filterMapper: ThreadFilters,
    private val settings: FeatureToggles,
) {

    /**
     * The local manager is written only when the call succeeds and carries a non-null assignment,
     * so a success with no assignment leaves the stored manager unchanged; clearAssignedManager
     * handles that case instead.
     */
    suspend fun fetchAssignedManager(conversationId: ConversationBo.Id, locale: String): Result<Unit> {
        val apiResult = f0_2.v(
            remoteApi.dispatcher,
            ConversationSuspendTask(remoteApi, conversationId.pageId.asStringId(), locale, conversationId.userId.asStringId()),
        )
        if (apiResult.isSuccess) {
            val assignment = apiResult.value.assignment
            if (assignment != null) {
                val manager = AssignedManagerBo(assignment.id, assignment.name, assignment.avatarUrl)
                f0_2.v(localDb.dispatcher, ConversationAssignLambda(localDb, conversationId, manager))
            }
        }
        return apiResult.toUnitResult()
    }

    /**
     * The upsert runs with forceUpdate false and is not wrapped in try/catch here, so a local save
     * failure propagates to the caller, unlike in refreshConversation.
     */
    suspend fun fetchConversation(conversationId: ConversationBo.Id, status: OpenState): Result<Unit> {
        val apiResult = f0_2.v(remoteApi.dispatcher, UpdateThreadStatusLambda(remoteApi, conversationId.pageId, conversationId.userId, status))
        if (apiResult.isSuccess) {
            val conversationDto = apiResult.value
            localDb.database.withTransaction(UpsertConversationLambda(conversationDto, forceUpdate = false))
        }
        return apiResult.toUnitResult()
    }

    /**
     * On success this makes the same local write that pauseAutomation uses for the pause end time,
     * but with the value 0L.
     */
    suspend fun clearAutomationPause(conversationId: ConversationBo.Id): Result<Unit> {
        val apiResult = f0_2.v(remoteApi.dispatcher, SubscriberActionLambda(remoteApi, conversationId.pageId.asStringId(), conversationId.userId.asStringId(), 0))
        if (apiResult.isSuccess) {
            f0_2.v(localDb.dispatcher, MarkConversationSyncedLambda(localDb, conversationId, 0L))
        }
        return apiResult.toUnitResult()
    }

    /**
     * The flag is read once, and a single value is taken from the page's assignment flow. A null
     * value gives null, which makes validateThreadFilter return without any local write.
     */
    suspend fun checkThreadFilter(pageId: Page.Id): ConversationFilterBo? {
        val filtersEnabled = settings.getLcFiltersEnabled2().value
        val assignments = a2_2.v(assignmentSource.create(pageId).asFlow())
        return if (assignments != null) applyFiltersEnabled(assignments, filtersEnabled) else null
    }

    /**
     * If the stored row exists and isRead is true, this returns success without a remote call. A
     * missing row still goes on to the remote call.
     */
    suspend fun resumeIfPaused(threadId: ConversationBo.Id): Result<Unit> {
        val conversation = f0_2.v(localDb.dispatcher, LoadConversationDboContinuation(localDb, threadId))
        if (conversation != null && conversation.isRead) {
            return Result(Unit)
        }
        val apiResult = f0_2.v(remoteApi.dispatcher, SubscriberActionLambda(remoteApi, threadId.pageId.asStringId(), threadId.userId.asStringId(), 2))
        if (apiResult.isSuccess) {
            f0_2.v(localDb.dispatcher, ConversationRefreshLambda(localDb, threadId))
        }
        return apiResult.toUnitResult()
    }

    /**
     * This mirrors resumeIfPaused. A missing row or isRead false returns success untouched, so the
     * remote call only happens for a stored row with isRead true.
     */
    suspend fun syncIfNotPaused(threadId: ConversationBo.Id): Result<Unit> {
        val conversation = f0_2.v(localDb.dispatcher, LoadConversationDboContinuation(localDb, threadId))
        if (conversation == null || !conversation.isRead) {
            return Result(Unit)
        }
        val apiResult = f0_2.v(remoteApi.dispatcher, SubscriberActionLambda(remoteApi, threadId.pageId.asStringId(), threadId.userId.asStringId(), 3))
        if (apiResult.isSuccess) {
            f0_2.v(localDb.dispatcher, ConversationRefreshLambda2(localDb, threadId))
        }
        return apiResult.toUnitResult()
    }

    /**
     * The local manager is cleared only when the successful response has no assignment. A response
     * that still holds one changes nothing locally.
     */
    suspend fun clearAssignedManager(conversationId: ConversationBo.Id): Result<Unit> {
        val apiResult = f0_2.v(remoteApi.dispatcher, SubscriberActionLambda(remoteApi, conversationId.pageId.asStringId(), conversationId.userId.asStringId(), 5))
        if (apiResult.isSuccess) {
            val assignmentDto = apiResult.value
            if (assignmentDto.assignment == null) {
                f0_2.v(localDb.dispatcher, ConversationAssignLambda(localDb, conversationId, null))
            }
        }
        return apiResult.toUnitResult()
    }

    fun observeLabels(conversationId: ConversationBo.Id): Flow<*> {
        // The unchecked cast throws ClassCastException if the DAO is any other implementation. It
        // is needed to reach the DAO's database field.
        val conversationDao = localDb.database.conversationDao() as ConversationDaoImpl
        val pageId = conversationId.pageId
        val userId = conversationId.userId
        val labelsFlow = c_2.q(
            conversationDao.database,
            false,
            arrayOf("conversations", "conversation_label_cross_ref", "conversation_labels"),
            ConversationDbAction(pageId, userId, conversationDao, 3),
        )
        return a2_2.n(TransformingFlow(labelsFlow, 2))
    }

    /**
     * The stored end time comes from the server's automationPausedUntilSec, not from now plus
     * durationSeconds.
     */
    suspend fun pauseAutomation(conversationId: ConversationBo.Id, durationSeconds: Long): Result<Unit> {
        val apiResult = f0_2.v(remoteApi.dispatcher, PauseAutomationLambda(remoteApi, conversationId.pageId.asStringId(), conversationId.userId.asStringId(), durationSeconds))
        if (apiResult.isSuccess) {
            // seconds to milliseconds
            val pauseEndTime = apiResult.value.automationPausedUntilSec * 1000
            f0_2.v(localDb.dispatcher, MarkConversationSyncedLambda(localDb, conversationId, pauseEndTime))
        }
        return apiResult.toUnitResult()
    }

    /**
     * A successful check returning true leads to FetchPageUserContinuation, and false leads to
     * SetConversationLabelsLambda. A failed check writes nothing. Exceptions are not caught here;
     * called from validateThreadFilter, they are logged there.
     */
    suspend fun handleFilterResult(pageId: Page.Id, userId: User.Id, filters: ConversationFilterBo) {
        val spec = filterMapper.build(null, filters)

        val satisfiesResult = f0_2.v(
            remoteApi.dispatcher,
            k_2(remoteApi, pageId.asStringId(), userId.asStringId(), spec, null, 17),
        )

        if (satisfiesResult.isSuccess) {
            val satisfies = satisfiesResult.value
            if (satisfies) {
                f0_2.v(localDb.dispatcher, FetchPageUserContinuation(localDb, pageId, userId))
            } else {
                f0_2.v(localDb.dispatcher, SetConversationLabelsLambda(localDb, pageId, userId))
            }
        }
    }

    /**
     * forceUpdate is passed unchanged to the upsert. onConversationUpdated and updateConversation
     * pass true when a row is stale or missing.
     */
    suspend fun refreshConversation(pageId: Page.Id, userId: User.Id, forceUpdate: Boolean): Result<Unit> {
        val apiResult = f0_2.v(remoteApi.dispatcher, SubscriberActionLambda(remoteApi, pageId.asStringId(), userId.asStringId(), 4))
        if (apiResult.isSuccess) {
            val conversationDto = apiResult.value
            // A failed local save other than cancellation is only logged, so the returned result
            // reflects the server call alone and can report success with nothing stored.
            try {
                localDb.database.withTransaction(UpsertConversationLambda(conversationDto, forceUpdate))
            } catch (e: Exception) {
                if (e is CancellationException) {
                    throw e
                }
                LogForest.forest.error(e, "Failed to save conversation")
            }
        }
        return apiResult.toUnitResult()
    }

    suspend fun onConversationUpdated(conversation: ConversationDto) {
        // The upsert comes first so staleness is judged from the stored row's lastSyncedAt rather
        // than the incoming DTO.
        val conversationDbo = localDb.database.withTransaction(UpsertConversationLambda(conversation, false))
        val conversationId = conversationDbo.conversationId
        val isStale = isExpired(conversationDbo)
        if (isStale) {
            // The refresh result is ignored, and filter validation below runs whether or not the
            // row was stale.
            refreshConversation(conversationId.pageId, conversationId.userId, true)
        }
        validateThreadFilter(
            pageId = Page.Id(conversation.pageId),
            userId = User.Id(conversation.userId),
            status = conversation.status
        )
    }

    suspend fun updateConversation(conversationId: ConversationBo.Id, addedItems: List<*>, removedItems: List<*>) {
        val conversation = localDb.database.withTransaction(UpdateConversationLambda(conversationId, addedItems, removedItems))
        // A null result, meaning no conversation came back from the update, is treated like a
        // stale row and forces a refresh.
        if (conversation == null || isExpired(conversation)) {
            refreshConversation(conversationId.pageId, conversationId.userId, true)
        }
    }

    /**
     * The order of checks matters. A status mismatch writes SetConversationLabelsLambda at once. A
     * match with no conditions and a NoFilter assignee writes FetchPageUserContinuation without a
     * remote call. Only the remaining cases ask the server.
     */
    suspend fun validateThreadFilter(pageId: Page.Id, userId: User.Id, status: ConversationStatusDto) {
        try {
            val filter = checkThreadFilter(pageId) ?: return
            // All accepts every status. Open and Closed need an exact match with Opened or Closed.
            val statusMatches = when (filter.status) {
                FilterConversationStatusBo.All -> true
                FilterConversationStatusBo.Open -> status == ConversationStatusDto.Opened
                FilterConversationStatusBo.Closed -> status == ConversationStatusDto.Closed
            }
            when {
                !statusMatches -> f0_2.v(localDb.dispatcher, SetConversationLabelsLambda(localDb, pageId, userId))
                filter.conditions.isEmpty() && filter.assignee is NoFilter -> f0_2.v(localDb.dispatcher, FetchPageUserContinuation(localDb, pageId, userId))
                else -> {
                    handleFilterResult(pageId, userId, filter)
                }
            }
        } catch (e: Exception) {
            // CancellationException is rethrown so a cancelled coroutine is not swallowed by the
            // general catch. Every other exception only reaches the log.
            if (e is CancellationException) {
                throw e
            }
            LogForest.forest.error(e, "Failed to validate thread against filter")
        }
    }

    companion object {
        /**
         * 15 minutes equals 900000 ms.
         */
        private val STALE_THRESHOLD = 15.minutes

        /**
         * Elapsed time is measured against System.currentTimeMillis, so lastSyncedAt is read as
         * epoch milliseconds. The comparison is strict, so a row synced exactly 900000 ms ago is
         * not expired, but 900001 ms is. A lastSyncedAt in the future gives a negative difference
         * and is never expired.
         */
        private fun isExpired(conversation: Conversation): Boolean {
            val currentTime = System.currentTimeMillis()
            val lastSynced = conversation.lastSyncedAt
            val timeSinceSync = currentTime - lastSynced
            return timeSinceSync > STALE_THRESHOLD.inWholeMilliseconds
        }
    }
}
