/*
 * Streams a Boolean for the share message onboarding info banner.
 */
package com.evrilin.data.prefs.providers

import kotlinx.coroutines.flow.Flow

interface ShareMessageOnboardingIgnoringProvider {

    fun observeShareMessageOnboardingInfoBanner(): Flow<Boolean>
}
