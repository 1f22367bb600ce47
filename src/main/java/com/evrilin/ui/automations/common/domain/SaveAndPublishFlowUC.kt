/*
 * Builds a publish request from the flow contents, saves and publishes it, then publishes any
 * conversation-starter triggers, and reports progress as a flow of loading, data or error states.
 * Collection runs on the injected API dispatcher through flowOn. Loading is emitted first. After a
 * successful save the local automations store is invalidated before triggers are published, and
 * data is emitted only if no starter publish fails. A failed save yields its error, and a failed
 * trigger yields the first trigger error instead of the saved flow.
 */
package com.evrilin.ui.automations.common.domain

import com.evrilin.data.api.dto.flow.PublishFlowDto
import com.evrilin.data.api.dto.starters.CreateOrUpdateConversationStarterRequestDto
import com.evrilin.data.api.service.rest.FlowApi
import com.evrilin.data.api.service.rest.automation.IceBreakersApi
import com.evrilin.di.ApiDispatcher
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.automation.FlowEntity
import com.evrilin.domain.entity.automation.FlowTrigger
import com.evrilin.domain.entity.automation.isNullOrEmpty
import com.evrilin.domain.entity.automation.toDto
import com.evrilin.domain.entity.automation.toEntity
import com.evrilin.ex.executeAsResult
import com.evrilin.ui.automations.list2.base.data.AutomationsLocalDataStoreImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class SaveAndPublishFlowUC @Inject constructor(
    private val api: FlowApi,
    private val iceBreakersApi: IceBreakersApi,
    private val localDataStore: AutomationsLocalDataStoreImpl,
    @ApiDispatcher private val dispatcher: CoroutineDispatcher,
) {

    operator fun invoke(params: Params): Flow<ContentBo<FlowEntity>> = flow {
        emit(ContentBo.Loading)

        // Every content gets the same private-reply marker, taken from the flow-level triggers,
        // and messages whose conversion returns null are dropped.
        val dto = with(params) {
            PublishFlowDto(
                namespace = namespace,
                batch = PublishFlowDto.Batch(
                    contents = contents.map { content ->
                        PublishFlowDto.Content(
                            type = content.type,
                            oid = content.data.oid,
                            caption = content.caption,
                            contentId = content.contentId,
                            privateReply = triggers?.getPrivateReply(),
                            messages = content.data.messages.mapNotNull { it.toDto() }
                        )
                    },
                    rootContent = rootContentId
                ),
            )
        }

        val result = api.createOrUpdateAndPublish(params.pageId.asStringId(), dto).executeAsResult()
        if (result.isSuccess) {
            // The store is invalidated as soon as the save succeeds, so it is invalidated even
            // when a later trigger publish fails.
            localDataStore.invalidate()

            val exception = publishTriggers(params.pageId, params.namespace, params.triggers)
            if (exception == null) {
                // The emitted entity comes from the server response, not from the params.
                emit(ContentBo.Data(result.value.flow.toEntity()))
            } else {
                emit(ContentBo.Error(exception))
            }
        }
        // This emits only when the save failed, because on success exceptionOrNull gives null and
        // nothing more is emitted.
        result.exceptionOrNull()?.let { emit(ContentBo.Error(it)) }

    }.flowOn(dispatcher)

    // Publishes conversation starters one by one and stops at the first failure.
    private fun publishTriggers(
        pageId: Page.Id,
        namespace: String,
        triggers: FlowEntity.Triggers?,
    ): Throwable? {
        // Null or empty triggers skip publishing and count as success.
        if (triggers.isNullOrEmpty()) {
            return null
        }

        var exception: Throwable? = null
        // The non-null assertion relies on the emptiness check above having ruled out null.
        for (trigger in triggers!!.invoke()) {
            if (exception != null) {
                break
            }
            // Other trigger kinds are ignored, and each starter is published with the flow's
            // namespace and its channel's name.
            if (trigger is FlowTrigger.ConversationStarter) {
                exception = iceBreakersApi.publish(
                    pageId.asStringId(),
                    CreateOrUpdateConversationStarterRequestDto(
                        id = trigger.id,
                        caption = trigger.caption,
                        flowNs = namespace,
                        channel = trigger.channelId.name
                    )
                ).executeAsResult().exceptionOrNull()
            }
        }
        return exception
    }

    /**
     * Gives the private reply marker whenever a feed-comment trigger is set, and null otherwise.
     */
    private fun FlowEntity.Triggers.getPrivateReply(): String? =
        if (feedComment != null) "private_reply" else null

    /**
     * Holds the inputs for one save; null triggers mean no private reply and no trigger
     * publishing.
     */
    class Params(
        val pageId: Page.Id,
        val namespace: String,
        val rootContentId: String?,
        val triggers: FlowEntity.Triggers?,
        val contents: List<FlowEntity.Content>
    )

}
