/*
 * Stores the page id as a string under "last_active_page_id", passing null when pageId is null,
 * and then syncs the time zone for that same page id.
 */
package app.flow.ops

import app.inbox.SessionPrefs
import com.evrilin.domain.entity.Page
import kotlinx.coroutines.CoroutineScope

class SaveLastActivePage(private val owner: LastActivePageSaver, private val pageId: Page.Id?) {
    suspend operator fun invoke(scope: CoroutineScope) {
        (owner.store as SessionPrefs).storage.putString("last_active_page_id", pageId?.asStringId())
        owner.timeZoneSync.syncTimeZone(pageId)
    }
}
