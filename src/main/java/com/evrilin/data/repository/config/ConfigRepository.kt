/*
 * Reads SMS/MMS pricing from the local store and updates it, along with the keywords free limit in
 * preferences, from a remote configuration refresh. Readers observe the local Flow, so they see
 * remote changes only after refreshConfig writes them.
 */
package com.evrilin.data.repository.config

import com.evrilin.data.api.dto.SmsConfigDto
import com.evrilin.data.prefs.ConfigPrefs
import com.evrilin.domain.entity.SmsPricing
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ConfigRepository @Inject constructor(
    private val pricingLocalRepositorySmsMms: SmsPricingLocalRepository,
    private val remoteStore: ConfigRemoteRepository,
    private val configPrefs: ConfigPrefs
) {

    suspend fun observeSmsMmsPricing(): Flow<List<SmsPricing>> = pricingLocalRepositorySmsMms.observeCountryMessagePricing()

    /**
     * On a failed Result nothing is written, so the stored pricing and limit keep their previous
     * values.
     */
    suspend fun refreshConfig() {
        val result = remoteStore.refreshConfig()
        if (result.isSuccess) {
            val config = result.value
            val pricing = config.smsDto.toEntities()
            // Pricing is stored before the preference, so if the insert throws, keywordsFreeLimit
            // keeps its old value.
            pricingLocalRepositorySmsMms.insertPricing(pricing)
            configPrefs.keywordsFreeLimit = config.keywordsFreeLimit
        }
    }
}

/**
 * One SmsPricing per map entry: the key, then incoming and outgoing MMS, then incoming and
 * outgoing SMS, in the constructor's order.
 */
private fun SmsConfigDto.toEntities(): List<SmsPricing> {
    // An empty pricing map yields an empty list, which is still passed to insertPricing.
    return pricing.map {
        SmsPricing(it.key,
            it.value.inc.mms, it.value.out.mms,
            it.value.inc.sms, it.value.out.sms)
    }
}
