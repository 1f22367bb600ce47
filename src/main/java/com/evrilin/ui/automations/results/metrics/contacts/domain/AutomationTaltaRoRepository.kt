/*
 * Domain contract for loading the contacts of one metric type. Results arrive as a Flow of
 * ContentBo wrapping AutomationTaltaRoBo.
 */
package com.evrilin.ui.automations.results.metrics.contacts.domain

import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Limiter
import com.evrilin.domain.entity.Page
import kotlinx.coroutines.flow.Flow

interface AutomationTaltaRoRepository {
    fun getTaltaRo(
        limiter: Limiter,
        pageId: Page.Id,
        namespace: String,
        type: TaltaRoType,
    ): Flow<ContentBo<AutomationTaltaRoBo>>
}
