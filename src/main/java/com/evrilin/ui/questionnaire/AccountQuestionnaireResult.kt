/*
 * Result sent back on leaving the questionnaire; finished marks a Finished message, and channel
 * and page echo the params.
 */
package com.evrilin.ui.questionnaire

import android.os.Parcelable
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountQuestionnaireResult(
    val finished: Boolean,
    val channel: ChannelId,
    val pageId: Page.Id,
) : Parcelable
