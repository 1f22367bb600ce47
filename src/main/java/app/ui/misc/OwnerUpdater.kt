/*
 * Maps one state to another, choosing its type by kind: 0 or 1 means an entry, 2 or 3 a record,
 * any other value a draft.
 */
package app.ui.misc

import app.conversations.ConversationDraft
import app.sequences2.OwnedEntry
import app.tags.OwnedRecord
import files.sort.SortOption

// Sets the sort option on a state, keeping the same instance when it is already set.
class OwnerUpdater(private val owner: SortOption, private val kind: Int) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        return when (kind) {
            0, 1 -> {
                // A kind that does not match the argument's type throws ClassCastException here.
                val entry = p1 as OwnedEntry
                if (entry.sortOption != owner) OwnedEntry(entry.owned, owner) else entry
            }
            2, 3 -> {
                val record = p1 as OwnedRecord
                if (record.sortOption != owner) OwnedRecord(record.owned, owner) else record
            }
            else -> {
                val draft = p1 as ConversationDraft
                // Copy keeps the draft's other fields.
                if (draft.sortOption != owner) draft.copy(sortOption = owner) else draft
            }
        }
    }
}
