/*
 * Builds and runs a listThreads request for the conversation list from a filter selection, turning
 * assignee, status, label, time range, query and limit into request parameters. The call goes
 * through executeCall and its result is returned as-is. If the status ordinal is not recognised,
 * it is reported, no request is made and null is returned.
 */
package app.conversation3

import app.conversation.filter.ConversationFilterBo
import app.ids.AssigneeIds
import app.labels.LabelIdHolder
import app.messaging.Limiter
import app.util3.ErrorReporter2
import app.util6.executeCall

class FetchConversationsLambda(
    val assignment: ConversationFilterBo,
    val repository: StoreDependencies,
    val subscriber: LabelIdHolder?,
    val timeRange: Limiter,
    val query: String?,
    val limit: Int?,
) {
    suspend operator fun invoke(): Any? {
        val assigneeId = AssigneeIds.toLongOrNull(assignment.assignee)
        // an assignee id of 0 is sent as the "unassigned" flag instead of an id
        val assigneeIdParam = if (assigneeId == null || assigneeId != 0L) assigneeId else null
        // Complements assigneeIdParam: a parsed id of 0 gives (null, "unassigned"), 42 gives (42,
        // null), and an unparseable assignee gives (null, null), so neither assignee filter is
        // sent.
        val unassignedParam = if (assigneeId == null || assigneeId != 0L) null else "unassigned"
        val store = repository.store
        // Status is picked by enum position rather than by constant, so reordering that enum
        // changes what is sent; position 0 sends no status filter at all.
        val status = when (assignment.status.ordinal) {
            0 -> null
            1 -> "opened"
            2 -> "closed"
            else -> {
                ErrorReporter2.noWhenBranchMatched()
                return null
            }
        }
        // A null subscriber leaves the label filter unset.
        val labelId = subscriber?.id
        val call = store
            .listThreads(
                query,
                limit,
                timeRange.getLimit(),
                status,
                labelId,
                assigneeIdParam,
                null,
                unassignedParam,
                null,
            )
            .executeCall()
        return call
    }
}
