/*
 * Builds the comments trigger view state from the domain trigger, the post list and the screen
 * flags, and translates validation errors into analytics block reasons. mapVs turns the trigger's
 * covered area into a UI selection, wraps the posts and keywords for display, and picks a saving
 * state. The block-reason methods keep only the two pro-required covered-area errors.
 */
package com.evrilin.ui.automations.fennoza.trigger.presentation

import com.evrilin.analytics.marketing.BlockReason
import com.evrilin.analytics.marketing.BlockReason.BasicBuilder
import com.evrilin.design.compose.asImmutable
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.automation.FlowTrigger.FeedComment
import com.evrilin.ui.automations.base.domain.CoveredAreaError
import com.evrilin.ui.automations.base.domain.IgPostBo
import com.evrilin.ui.automations.base.domain.ValidationError
import com.evrilin.ui.automations.base.presentation.toVs
import com.evrilin.ui.automations.base.presentation.commentcontains.CommentContainsVs
import com.evrilin.ui.automations.base.presentation.coveredarea.CoveredAreaVs
import com.evrilin.ui.automations.common.domain.EditMode
import javax.inject.Inject

class CommentsTriggerMapper @Inject constructor() {

    fun mapVs(
        trigger: FeedComment,
        posts: ContentBo<List<IgPostBo>>,
        commentContainsSelection: CommentContainsVs.Selection,
        validationResult: Set<ValidationError>,
        isSavingInProgress: Boolean,
        isTriggerChanged: Boolean,
        showProLabels: Boolean,
        editMode: EditMode,
    ): CommentsTriggerVs {
        // SPECIFIC_POST keeps the chosen post's id, or null when the trigger has no postData. The
        // other two areas carry no id.
        val coveredAreaSelection = when (trigger.coveredArea) {
            FeedComment.CoveredArea.ALL_POSTS -> CoveredAreaVs.Selection.AnyPost
            FeedComment.CoveredArea.NEXT_POST -> CoveredAreaVs.Selection.NextPost
            FeedComment.CoveredArea.SPECIFIC_POST -> CoveredAreaVs.Selection.SpecificPost(postId = trigger.postData?.id)
        }

        val coveredAreaVs = CoveredAreaVs(
            selection = coveredAreaSelection,
            posts = posts.toVs(),
        )

        val commentContainsVs = CommentContainsVs(
            selection = commentContainsSelection,
            keywords = trigger.includedKeywords.asImmutable(),
        )

        // Order matters here: an active save shows InProgress even when nothing changed. Example:
        // EDIT mode, unchanged, saving gives InProgress. EDIT mode, unchanged, not saving gives
        // Disabled. Any other mode, or a changed trigger, gives Enabled.
        val savingState = when {
            isSavingInProgress -> CommentsTriggerVs.SavingState.InProgress
            editMode == EditMode.EDIT && !isTriggerChanged -> CommentsTriggerVs.SavingState.Disabled
            else -> CommentsTriggerVs.SavingState.Enabled
        }

        return CommentsTriggerVs(
            saving = savingState,
            coveredArea = coveredAreaVs,
            commentContains = commentContainsVs,
            validationResult = validationResult,
            editMode = editMode,
            showProLabels = showProLabels,
        )
    }

    /**
     * Returns null for every error other than the two pro-required covered-area ones.
     */
    fun mapValidationErrorToBlockReason(error: ValidationError): BlockReason? {
        return when (error) {
            CoveredAreaError.AllPostsProRequired -> BasicBuilder.Automation.FennoZa.AnyPost
            CoveredAreaError.NextPostProRequired -> BasicBuilder.Automation.FennoZa.NextPost
            else -> null
        }
    }

    /**
     * Drops errors that have no block reason and merges duplicates, so an empty input, or one with
     * no pro errors, gives an empty set.
     */
    fun mapValidationErrorsToBlockReasons(result: Iterable<ValidationError>): Set<BlockReason> {
        return result.mapNotNull(::mapValidationErrorToBlockReason).toSet()
    }
}
