/*
 * Builds a settings repository for one page ID, using a coroutine scope supplied by the caller.
 */
package com.evrilin.ui.settings.base2.domain

import com.evrilin.domain.entity.Page
import kotlinx.coroutines.CoroutineScope

interface SettingsRepositoryFactory {
    fun create(
        pageId: Page.Id,
        coroutineScope: CoroutineScope
    ): SettingsRepository
}
