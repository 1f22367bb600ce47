/*
 * Loads the flow tied to a feed comment trigger and reports progress through a collector. It emits
 * Loading first, then either Loaded with the flow and a rebuilt FeedComment trigger, or Error with
 * the failure. The request body comes from Params, but the trigger is built only from the server
 * response and not from Params.
 */
package app.flow.feed

import app.dependencies.FlowDependencies
import app.messaging.Error
import app.loadstate.Loaded
import app.loadstate.Loading
import app.mappers.asCategory
import app.mappers.asDate
import app.util6.AppHelpers
import com.evrilin.data.api.dto.fennoza.CreateOrUpdateFennoZaRequestDto
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.automation.FlowTrigger
import com.evrilin.domain.entity.automation.PostType
import com.evrilin.domain.entity.automation.WidgetStatus
import com.evrilin.domain.entity.automation.toFlowEntity
import kotlinx.coroutines.flow.FlowCollector

internal class FeedCommentTriggerFlow(
    private val params: Params,
    private val dependencies: FlowDependencies
) {

    suspend fun collect(collector: FlowCollector<Any>) {
        collector.emit(Loading)

        // The covered area is sent as its value; the widget id and raw post data may be null.
        val result = AppHelpers.executeCall(
            dependencies.flowDao.flowForFennoZa(
                params.pageId.asStringId(),
                CreateOrUpdateFennoZaRequestDto(
                    widgetId = params.widgetId,
                    postData = params.postRawData,
                    includeKeywords = params.includeKeywords,
                    excludeKeywords = params.excludeKeywords,
                    postCoveredArea = params.postCoveredArea.value
                )
            )
        )

        result.onSuccess {
            val dto = it

            // The trigger's postData is null when the response has none, and the thumbnail falls
            // back to mediaUrl and then to an empty string. postLocation is parsed from the
            // returned covered area together with a flag that tells whether post data exists.
            collector.emit(
                Loaded(
                    FlowForFennoZa(
                        dto.flow.toFlowEntity(),
                        FlowTrigger.FeedComment(
                            id = dto.fennoZa.id,
                            status = WidgetStatus.parse(dto.fennoZa.status),
                            sourceChannel = ChannelId.findChannelId(dto.fennoZa.channel),
                            postData = dto.fennoZa.data.settings.postData?.let { postData ->
                                FlowTrigger.FeedComment.PostData(
                                    id = postData.id,
                                    postCategory = postData.mediaType.asCategory(),
                                    postThumbnailUrl = postData.thumbnailUrl ?: postData.mediaUrl.orEmpty(),
                                    createdAt = postData.timestamp.asDate(),
                                    rawData = postData.rawData
                                )
                            },
                            includeKeywords = dto.fennoZa.data.settings.includeKeywords,
                            excludeKeywords = dto.fennoZa.data.settings.excludeKeywords,
                            postLocation = PostType.parseOrDefault(
                                dto.fennoZa.data.settings.postCoveredArea,
                                dto.fennoZa.data.settings.postData != null
                            )
                        )
                    )
                )
            )
        }

        result.onFailure {
            // The failure is passed on wrapped in Error, with no retry.
            collector.emit(Error(it))
        }
    }
}
