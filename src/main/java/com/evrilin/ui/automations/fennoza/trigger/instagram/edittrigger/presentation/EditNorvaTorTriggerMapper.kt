/*
 * Builds the view state for the feed-comment trigger edit screen from a FlowTrigger.FeedComment.
 * getScreenVs picks the title and description string resources from the trigger's covered area and
 * the action label from the edit mode, and passes the keyword lists through unchanged. The private
 * toVs turns the trigger's optional post data into a preview, so the preview is null when the
 * trigger has no post.
 */
package com.evrilin.ui.automations.fennoza.trigger.instagram.edittrigger.presentation

import com.evrilin.R
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.automation.FlowTrigger
import com.evrilin.ui.automations.common.domain.EditMode
import com.evrilin.ui.automations.fennoza.trigger.instagram.edittrigger.presentation.vs.EditNorvaTorTriggerScreenVs
import com.evrilin.ui.automations.fennoza.trigger.instagram.edittrigger.presentation.vs.InstagramPostPreviewVs

/**
 * The result always starts with loading off and editing allowed, and the two keyword error fields
 * keep their null defaults.
 */
internal fun getScreenVs(
    trigger: FlowTrigger.FeedComment,
    editMode: EditMode,
    isInitialStep: Boolean,
): EditNorvaTorTriggerScreenVs {
    return EditNorvaTorTriggerScreenVs(
        postPreviewVs = trigger.postData?.toVs(),
        title = when (trigger.coveredArea) {
            FlowTrigger.FeedComment.CoveredArea.ALL_POSTS -> R.string.instagram_comments_trigger_title_all_publications
            FlowTrigger.FeedComment.CoveredArea.NEXT_POST -> R.string.instagram_comments_trigger_title_next_publication
            FlowTrigger.FeedComment.CoveredArea.SPECIFIC_POST -> R.string.instagram_comments_trigger_title_specific_publication
        }.toTextValueResource(),
        description = when (trigger.coveredArea) {
            FlowTrigger.FeedComment.CoveredArea.ALL_POSTS -> R.string.instagram_comments_trigger_description_all_publications
            FlowTrigger.FeedComment.CoveredArea.NEXT_POST -> R.string.instagram_comments_trigger_description_next_publication
            FlowTrigger.FeedComment.CoveredArea.SPECIFIC_POST -> R.string.instagram_comments_trigger_description_specific_publication
        }.toTextValueResource(),
        includedKeywords = trigger.includedKeywords,
        excludedKeywords = trigger.excludedKeywords,
        actionText = when (editMode) {
            // Only CREATION gets the Next label; every other EditMode falls through to Save.
            EditMode.CREATION -> R.string.action_next.toTextValueResource()
            else -> R.string.action_save.toTextValueResource()
        },
        isActionLoading = false,
        isEditAllowed = true,
        isInitialStep = isInitialStep,
    )
}

/**
 * Copies the four post fields one to one into the preview.
 */
private fun FlowTrigger.FeedComment.PostData.toVs(): InstagramPostPreviewVs {
    return InstagramPostPreviewVs(
        id = id,
        mediaType = mediaType,
        mediaUrl = mediaUrl,
        timestamp = timestamp,
    )
}
