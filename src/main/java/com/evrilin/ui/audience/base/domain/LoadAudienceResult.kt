/*
 * States of an audience load, emitted by LoadAudienceUC as Loading, then Data or Error.
 */
package com.evrilin.ui.audience.base.domain

import com.evrilin.ui.audience.base.domain.bo.AudienceBo

sealed class LoadAudienceResult {
    data class Data(val value: AudienceBo) : LoadAudienceResult()
    data class Error(val ex: Throwable) : LoadAudienceResult()
    object Loading : LoadAudienceResult()
}
