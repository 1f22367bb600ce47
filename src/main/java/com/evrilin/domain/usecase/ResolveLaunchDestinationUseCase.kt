/*
 * Decides where the app opens at launch and emits that single choice as a flow. If the stored
 * hard-update version is at or above the running one, the result is NeedUpdate built from the
 * stored model. Otherwise the stored update state is cleared, and the choice then depends on
 * whether a token exists, then on any deep link, then on the last active page.
 */
package com.evrilin.domain.usecase

import android.net.Uri
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toSubIdParam
import com.evrilin.data.prefs.AppPrefs
import com.evrilin.deeplink.DeepLink
import com.evrilin.deeplink.toDeepLink
import com.evrilin.domain.entity.AppUpdateInfo
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.fromString
import com.mobile.analytics.Analytics
import com.mobile.analytics.event.Deeplink
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ResolveLaunchDestinationUseCase @Inject constructor(
    private val prefs: AppPrefs,
    private val analytics: Analytics
) {
    operator fun invoke(versionCode: Int, deeplinkUri: Uri?): Flow<LaunchDestinationResult> = flow {
        val destination = if (needUpdate(versionCode)) {
            LaunchDestinationResult.NeedUpdate(AppUpdateInfo.fromString(prefs.needHardUpdateModel))
        } else {
            // Reset the stored hard-update state in a single bulk write
            prefs.beginBulk()
            // If either write throws, the bulk edit is cancelled and the error leaves the flow, so
            // endBulk is never reached.
            try {
                prefs.needHardUpdateVersionCode = 0
                prefs.needHardUpdateModel = null
            } catch (e: Exception) {
                prefs.cancelBulk()
                throw e
            }
            prefs.endBulk(true)
            val lastActivePageId = prefs.lastActivePageId
            val deepLink = deeplinkUri?.toDeepLink()
            // Order matters here: a missing token gives NotSignedIn even when a deep link is
            // present, and otherwise a deep link takes priority over the last active page.
            when {
                prefs.token == null -> LaunchDestinationResult.NotSignedIn
                deepLink != null -> deepLink.toDestination(lastActivePageId)
                lastActivePageId == null -> LaunchDestinationResult.SignedIn
                else -> LaunchDestinationResult.HasPage(lastActivePageId)
            }
        }
        emit(destination)
    }

    /**
     * Example: a stored value of 120 needs an update when running 118 or 120, but not when running
     * 121. After the reset above the stored value is 0, so any positive version code passes.
     */
    private fun needUpdate(versionCode: Int): Boolean = prefs.needHardUpdateVersionCode >= versionCode

    private fun DeepLink.toDestination(lastActivePageId: Page.Id?): LaunchDestinationResult = when (this) {
        is DeepLink.Conversation -> when (lastActivePageId) {
            null -> {
                analytics.trackEvent(
                    Deeplink.NotifyAdmin.NotAuthEvent(
                        accountIdParam = pageId.toAccountIdParam(),
                        subIdParam = userId.toSubIdParam()
                    )
                )
                LaunchDestinationResult.SignedIn
            }
            else -> {
                analytics.trackEvent(
                    Deeplink.NotifyAdmin.SuccessEvent(
                        accountIdParam = pageId.toAccountIdParam(),
                        subIdParam = userId.toSubIdParam()
                    )
                )
                LaunchDestinationResult.Conversation(pageId, userId)
            }
        }
    }
}
