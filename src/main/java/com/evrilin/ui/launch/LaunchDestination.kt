/*
 * Models where the app goes at launch as a closed set of cases, so a Kotlin `when` over them can
 * be exhaustive.
 */
package com.evrilin.ui.launch

import com.evrilin.common.domain.GooglePlayServicesStatus
import com.evrilin.domain.entity.AppUpdateInfo
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User

sealed class LaunchDestination {
    object SignIn : LaunchDestination()
    object SelectPage : LaunchDestination()
    data class OpenPage(val pageId: Page.Id) : LaunchDestination()

    /**
     * Channel and message default to null, so a destination needs only page and user ids.
     */
    data class OpenConversation(
        val pageId: Page.Id,
        val userId: User.Id,
        val channelId: ChannelId? = null,
        val messageId: Message.Id? = null,
    ) : LaunchDestination()

    data class NeedUpdate(val appUpdateInfo: AppUpdateInfo) : LaunchDestination()

    data class OpenGooglePlayServicesWarning(
        val status: GooglePlayServicesStatus,
    ) : LaunchDestination()

    /**
     * The code stays a plain unchecked string.
     */
    data class Invitation(val code: String) : LaunchDestination()
}
