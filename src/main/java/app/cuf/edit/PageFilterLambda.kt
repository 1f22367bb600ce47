/*
 * Maps a draft so that it points at the captured target, and returns the same instance when it
 * already does. Kind 0 compares a ContactDraft's field id. Other kinds compare a
 * ConversationDraft's page id.
 */
package app.cuf.edit

import b70.ContactDraft
import b70.ConversationDraft
import app.mapping.ModelSource
import app.search2.CufFieldType

internal class PageFilterLambda(
    private val kind: Int,
    private val target: ModelSource?,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        // Re-points the draft at the target only when its id differs
        0 -> (p1 as ContactDraft).let { draft ->
            if (draft.fieldId != target?.id) {
                // Re-pointing also resets type to TEXT. A null target clears fieldId.
                draft.copy(fieldId = target?.id, type = CufFieldType.TEXT)
            } else {
                draft
            }
        }

        else -> (p1 as ConversationDraft).let { draft ->
            if (draft.page?.id != target?.id) {
                // A changed page also sets isEmpty to false.
                draft.copy(page = target, isEmpty = false)
            } else {
                draft
            }
        }
    }
}
