package com.evrilin.domain.usecase

import com.evrilin.data.prefs.UserPrefs
import com.evrilin.data.repository.bottimezone.BotTimeZoneRepository
import javax.inject.Inject

class BotTimeZoneRefreshUC @Inject constructor(
    private val prefs: UserPrefs,
    private val repository: BotTimeZoneRepository,
) {

    // Returns null when there is no last active page to refresh.
    suspend operator fun invoke(): Unit? {
        val pageId = prefs.lastActivePageId ?: return null
        repository.refreshBotTimeZone(pageId = pageId)
        // Unit marks a refresh that ran, in contrast to null when no page is stored.
        return Unit
    }
}
