package app.cache2

import app.fennoza.DelegatingFlow
import app.tasks2.SuspendTask
import app.util.ListUtils

// Kind 0 stores the foreground timestamps together with the current time; any other kind builds a flow for the holder.
class ExpiredEntryCleanup(private val kind: Int, val holder: RatingPromptManager) {
    suspend operator fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val storage = holder.storage
            val now = System.currentTimeMillis()
            // Reads the stored list, appends the current time and saves the whole list back.
            storage.saveForegroundTimestamps(ListUtils.plus(storage.getForegroundTimestamps(), now))
            Unit
        }
        else -> {
            // Every nonzero kind, negative ones included, lands here; the argument is ignored in
            // both branches.
            DelegatingFlow(SuspendTask(24, holder, null))
        }
    }
}
