/*
 * Deeplink arguments of the questionnaire: the page, the channel sent as a query parameter, and
 * the flag passed to back handling.
 */
package com.evrilin.ui.questionnaire

import android.os.Parcelable
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountQuestionnaireParams(
    val pageId: Page.Id,
    val channelId: ChannelId,
    val allowClose: Boolean,
) : Parcelable
