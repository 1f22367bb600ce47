/*
 * Parcelable arguments for the story reply editor. They carry the trigger, condition and keywords
 * it starts from, which onBackPressed also compares against to detect edits. They also carry the
 * edit mode and the flags for the success screen and the initial step.
 */
package com.evrilin.ui.automations.storyreplies.trigger.presentation

import android.os.Parcelable
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.evrilin.ui.automations.common.domain.EditMode
import com.evrilin.ui.automations.storyreplies.trigger.domain.StoryReplyConditionBo
import com.evrilin.ui.automations.storyreplies.trigger.domain.StoryReplyTriggerSpec
import kotlinx.parcelize.Parcelize

@Parcelize
class EditStoryReplyParams(
    val pageId: Page.Id,
    val widgetId: Long?,
    val condition: StoryReplyConditionBo,
    val keywords: List<String>,
    private val channelId: ChannelId,
    val editMode: EditMode,
    val showSuccessScreen: Boolean = false,
    val isInitialStep: Boolean = true,
    val triggerSpec: StoryReplyTriggerSpec
) : Parcelable
