/*
 * Parcelable argument bundle for editing a feed-comment trigger on a page, combining the possibly
 * null existing trigger with its required post scope, edit mode and two screen flags.
 */
package com.evrilin.ui.automations.fennoza.trigger.instagram.edittrigger.presentation

import android.os.Parcelable
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.automation.FlowTrigger
import com.evrilin.ui.automations.common.domain.EditMode
import com.evrilin.ui.automations.fennoza.trigger.base.domain.FeedCommentTriggerSpec
import kotlinx.parcelize.Parcelize

@Parcelize
data class EditNorvaTorTriggerParams(
	val pageId: Page.Id,
   val trigger: FlowTrigger.FeedComment?,
   val triggerSpec: FeedCommentTriggerSpec,
   val editMode: EditMode,
   val showSuccessScreen: Boolean,
   val isInitialStep: Boolean,
) : Parcelable
