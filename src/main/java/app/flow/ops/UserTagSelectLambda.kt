/*
 * Suspend block for a flow builder that toggles a user's tag on a page through the API. It emits
 * an in-progress state, calls add or remove, then emits success or an error, each carrying the tag
 * and selected flag.
 */
package app.flow.ops

import com.evrilin.data.api.dto.UserTagToSendDto
import kotlinx.coroutines.flow.FlowCollector

class UserTagSelectLambda(
    private val outer: UserTagSelectParams,
    private val source: ChannelSource,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(value: FlowCollector<Any?>) {
        value.emit(TagInProgressState(outer.tag, outer.selected))
        // An unselected tag is added and a selected one removed; the flag passed on is the state
        // before the call, not after.
        val result = if (!outer.selected) {
            source.repository.api.addUserTag(
                outer.pageId.asStringId(),
                UserTagToSendDto(outer.userId.asStringId(), outer.tag.id),
            )
        } else {
            source.repository.api.removeUserTag(
                outer.pageId.asStringId(),
                UserTagToSendDto(outer.userId.asStringId(), outer.tag.id),
            )
        }

        if (result.isSuccess) {
            value.emit(UserTagSuccess(outer.tag, outer.selected))
        }

        result.exceptionOrNull()?.let { th ->
            value.emit(TagErrorState(outer.tag, outer.selected, th))
        }
    }
}
