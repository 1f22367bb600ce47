/*
 * Converts each nullable info-banner business object to a nullable banner view state through toVs
 * and forwards it; toVs is called on null too, so null inputs also produce one emission.
 */
package com.evrilin.ui.audience.base.presentation

import com.evrilin.common.presentation.infobanner.InfoBannerVs
import com.evrilin.ui.audience.base.domain.bo.AudienceInfoBannerBo
import com.evrilin.ui.audience.base.domain.bo.toVs
import kotlinx.coroutines.flow.FlowCollector

class SpecialMapCollector6(
    private val collector: FlowCollector<InfoBannerVs?>,
) : FlowCollector<AudienceInfoBannerBo?> {
    override suspend fun emit(value: AudienceInfoBannerBo?) {
        collector.emit(value.toVs())
    }
}
