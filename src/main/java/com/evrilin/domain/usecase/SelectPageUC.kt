/*
 * Remembers the chosen page and refreshes its bot time zone in the application scope, so the work
 * outlives the caller.
 */
package com.evrilin.domain.usecase

import com.evrilin.data.prefs.UserPrefs
import com.evrilin.data.repository.bottimezone.BotTimeZoneRepository
import com.evrilin.domain.entity.Page
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SelectPageUC @Inject constructor(
    private val prefs: UserPrefs,
    private val repository: BotTimeZoneRepository,
    private val appScope: CoroutineScope,
) {

    operator fun invoke(pageId: Page.Id): Job = appScope.launch {
        // The preference is saved before the refresh, so the selection persists even if the
        // refresh fails. The returned Job lets callers wait for or cancel it.
        prefs.lastActivePageId = pageId
        repository.refreshBotTimeZone(pageId)
    }
}
