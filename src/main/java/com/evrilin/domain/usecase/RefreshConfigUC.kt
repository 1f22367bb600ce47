/*
 * Refreshes the remote config only when a current user id is known; otherwise it does nothing and
 * reports nothing.
 */
package com.evrilin.domain.usecase

import com.evrilin.data.prefs.providers.MyIdProvider
import com.evrilin.data.repository.config.ConfigRepository
import javax.inject.Inject

class RefreshConfigUC @Inject constructor(
    private val configRepository: ConfigRepository,
    private val myIdProvider: MyIdProvider,
) {

    suspend operator fun invoke() {
        if (myIdProvider.myId != null) {
            configRepository.refreshConfig()
        }
    }
}
