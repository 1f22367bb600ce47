/*
 * Turns one bulk action on a recipient selection into a single repository call for a page, and
 * reports the steps to a flow collector. The caller supplies a source, a page id and one of the
 * bulk-action types built on IdHolder. Invoking the instance first emits NoContent. It then maps
 * the action to a BulkActionDto with a fixed action name, the selected items as string ids and the
 * wire name of the selection mode. It sends the DTO to the repository and emits the outcome as
 * AcceptInviteEvent or Error.
 */
package app.bridge

import app.messaging.AcceptInviteEvent
import app.messaging.ContentBase
import app.messaging.Error
import app.messaging.NoContent
import app.selection.SelectionModes
import com.evrilin.data.api.dto.BulkActionDto
import com.evrilin.domain.entity.Page
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each instance carries exactly one action, and invoking it performs one repository request.
 */
class ExecuteBulkActionFlow(
    private val source: SourceHolder,
    private val pageId: Page.Id,
    private val action: IdHolder,
) {
    /**
     * As an operator, this can be called directly as instance(collector), for example from inside
     * a flow builder that passes itself as the collector.
     */
    suspend operator fun invoke(collector: FlowCollector<ContentBase>) {
        // NoContent goes out before the DTO is built or the repository is called, so it always
        // comes before any result or error emission.
        collector.emit(NoContent)

        // The repository is read through the source at invoke time, not when the instance is
        // constructed.
        val repository = source.source.repository
        // The page id is sent in its string form, together with the DTO.
        val pageIdString = pageId.asStringId()
        // Parameters left out fall back to the DTO's defaults
        val bulkAction = when (action) {
            is AddTag -> BulkActionDto(
                requestId = action.id,
                action = "add_tag",
                recipients = action.selection.items.map { it.asStringId() },
                selectionType = SelectionModes.toWireName(action.selection.type),
                tagId = action.tagId,
                smartSegmentId = action.smartSegmentId
            )
            is RemoveTag -> BulkActionDto(
                requestId = action.id,
                action = "remove_tag",
                recipients = action.selection.items.map { it.asStringId() },
                selectionType = SelectionModes.toWireName(action.selection.type),
                tagId = action.tagId,
                smartSegmentId = action.smartSegmentId
            )
            is SubscribeToSequence -> BulkActionDto(
                requestId = action.id,
                action = "add_to_sequence",
                recipients = action.selection.items.map { it.asStringId() },
                selectionType = SelectionModes.toWireName(action.selection.type),
                flowId = action.sequenceId,
                smartSegmentId = action.smartSegmentId
            )
            is UnsubscribeFromSequence -> BulkActionDto(
                requestId = action.id,
                action = "remove_from_sequence",
                recipients = action.selection.items.map { it.asStringId() },
                selectionType = SelectionModes.toWireName(action.selection.type),
                flowId = action.sequenceId,
                smartSegmentId = action.smartSegmentId
            )
            is UnsubscribeFromAccount -> BulkActionDto(
                requestId = action.id,
                action = "unsubscribe_from_account",
                recipients = action.selection.items.map { it.asStringId() },
                selectionType = SelectionModes.toWireName(action.selection.type),
                smartSegmentId = action.smartSegmentId
            )
            is SetCuf -> BulkActionDto(
                requestId = action.id,
                action = "set_custom_field_value",
                recipients = action.selection.items.map { it.asStringId() },
                selectionType = SelectionModes.toWireName(action.selection.type),
                cufId = action.cufId,
                cufValue = action.cufValue
            )
            is ClearCuf -> BulkActionDto(
                requestId = action.id,
                action = "unset_custom_field_value",
                recipients = action.selection.items.map { it.asStringId() },
                selectionType = SelectionModes.toWireName(action.selection.type),
                cufId = action.cufId
            )
        }
        // This suspends until the repository answers; the returned result holds either a value or
        // an exception.
        val result = repository.executeBulkAction(pageIdString, bulkAction)
        if (result.isSuccess) {
            // On success the repository's returned value is wrapped in AcceptInviteEvent for the
            // collector.
            collector.emit(AcceptInviteEvent(result.value))
        }
        // This is checked separately from isSuccess rather than as an else branch. A failure
        // reported inside the result therefore reaches the collector as Error instead of being
        // thrown from invoke.
        val error = result.exceptionOrNull()
        if (error != null) {
            collector.emit(Error(error))
        }
    }
}
