/*
 * Reads the share-message onboarding banner flag from user preferences as a flow and lets callers
 * switch it off.
 */
package com.evrilin.ui.livechat.conversation.base.domain

import com.evrilin.data.prefs.UserPrefs
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ShareMessageOnboardingInfoBannerUC @Inject constructor(
    private val prefs: UserPrefs
) {

    operator fun invoke(): Flow<Boolean> {
        return prefs.observeShareMessageOnboardingInfoBanner()
    }

    fun ignoreBannerInFuture() {
        prefs.shareMessageOnboardingShowInfoBanner = false
    }
}
