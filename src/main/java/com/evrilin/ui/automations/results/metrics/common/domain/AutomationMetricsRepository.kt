/*
 * Domain contract that loads a page's automation metrics for a flow namespace as a flow of content
 * states.
 */
package com.evrilin.ui.automations.results.metrics.common.domain

import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import kotlinx.coroutines.flow.Flow

interface AutomationMetricsRepository {
    fun loadMetrics(pageId: Page.Id, namespace: String): Flow<ContentBo<AutomationMetricsBo>>
}
