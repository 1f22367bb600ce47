/*
 * Turns a nullable banner business-object flow into a nullable banner view-state flow by
 * collecting the upstream with SpecialMapCollector6 on every collect, one output per upstream
 * value, null ones included.
 */
package com.evrilin.ui.audience.base.presentation

import com.evrilin.common.presentation.infobanner.InfoBannerVs
import com.evrilin.ui.audience.base.domain.bo.AudienceInfoBannerBo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialMapFlow6(
    private val upstream: Flow<AudienceInfoBannerBo?>,
) : Flow<InfoBannerVs?> {
    override suspend fun collect(collector: FlowCollector<InfoBannerVs?>) {
        upstream.collect(SpecialMapCollector6(collector))
    }
}
