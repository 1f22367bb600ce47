/*
 * Turns a SyvoTroConfigCgtBo into the SyvoTroCgtVs view state, mapping the covered-area and
 * comment-keyword selections into their view-state types and wrapping lists with asImmutable. It
 * also turns pro-only validation errors into analytics BlockReason values and builds the alert
 * dialogs this screen shows: the draft prompt and the two discard-changes prompts. Every function
 * here is a pure mapping with no shared state.
 */
package com.evrilin.ui.automations.syvotro.cgt.presentation

import com.evrilin.R
import com.evrilin.analytics.marketing.BlockReason
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.presentation.AlertDialogParams
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.asImmutable
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.ContentBo
import com.evrilin.kotlin.ex.fastLazy
import com.evrilin.ui.action.DiscardChangesAction
import com.evrilin.ui.automations.base.domain.CoveredAreaError
import com.evrilin.ui.automations.base.domain.IgPostBo
import com.evrilin.ui.automations.base.domain.ValidationError
import com.evrilin.ui.automations.base.presentation.commentcontains.CommentContainsVs
import com.evrilin.ui.automations.base.presentation.coveredarea.CoveredAreaVs
import com.evrilin.ui.automations.base.presentation.toVs
import com.evrilin.ui.automations.syvotro.base.domain.SyvoTroTypeBo
import com.evrilin.ui.automations.syvotro.cgt.domain.SyvoTroConfigCgtBo
import com.evrilin.ui.automations.syvotro.cgt.presentation.validation.CollectEmailsError
import com.evrilin.ui.automations.syvotro.cgt.presentation.validation.FollowUpError
import com.evrilin.ui.automations.syvotro.cgt.presentation.validation.RequestFollowError
import kotlin.collections.IndexedValue

/**
 * Draft prompt whose accept action is ContinueWithDraft and whose decline action is StartFresh. It
 * is set not cancelable, and its params are created through fastLazy instead of on each read.
 */
internal val continueWithDraftAlertDialogParams: AlertDialogParams by fastLazy {
    AlertDialogParams(
        title = R.string.easy_builder_draft_dialog_title.toTextValueResource(),
        message = R.string.easy_builder_draft_dialog_subtitle.toTextValueResource(),
        acceptText = R.string.easy_builder_draft_dialog_continue.toTextValueResource(),
        acceptAction = SyvoTroAction.ContinueWithDraft,
        declineText = R.string.easy_builder_draft_dialog_start_fresh.toTextValueResource(),
        declineAction = SyvoTroAction.StartFresh,
        cancelable = false
    )
}

/**
 * Most config fields are copied through unchanged. commentContains and coveredArea are mapped, and
 * the coveredArea selection is combined with the loaded posts into one CoveredAreaVs. publicReply
 * is rebuilt so its list becomes immutable. The raw validation set is wrapped in ValidationState.
 * itemToScrollTo, step, action and bottomSheet come from the caller as they are.
 */
internal fun SyvoTroConfigCgtBo.toVs(
    type: SyvoTroTypeBo,
    validationResult: Set<ValidationError>,
    itemToScrollTo: IndexedValue<SyvoTroCgtItem?>,
    isProAccount: Boolean,
    step: SyvoTroCgtVs.Step?,
    action: SyvoTroCgtVs.Action,
    posts: ContentBo<ImmutableList<IgPostBo>>,
    bottomSheet: SyvoTroCgtVs.BottomSheet?
): SyvoTroCgtVs {
    // The negated pro flag is passed by position, so it binds to whichever constructor parameter
    // sits in that slot. Reordering SyvoTroCgtVs parameters silently rebinds it.
    return SyvoTroCgtVs(
        type = type,
        commentContains = commentContains.toVs(),
        directMessage = directMessage,
        coveredArea = CoveredAreaVs(
            selection = coveredArea.toSelectionVs(),
            posts = posts.toVs()
        ),
        openingMessage = openingMessage,
        publicReply = SyvoTroConfigCgtBo.OtherAction(publicReply.isEnabled, publicReply.value.asImmutable()),
        collectEmails = collectEmails,
        requestFollow = requestFollow,
        followUp = followUp,
        itemToScrollTo = itemToScrollTo,
        step = step,
        action = action,
        !isProAccount,
        validationState = SyvoTroCgtVs.ValidationState(validationResult = validationResult),
        bottomSheet = bottomSheet
    )
}

/**
 * This `when` is used as an expression and has no else branch, so a new Selection value will not
 * compile until it gets a branch here. Only SpecificPost carries selectedPostId; the id is dropped
 * for AnyPost and NextPost.
 */
internal fun SyvoTroConfigCgtBo.CoveredArea.toSelectionVs(
): CoveredAreaVs.Selection {
    return when (this.selection) {
        SyvoTroConfigCgtBo.CoveredArea.Selection.AnyPost -> CoveredAreaVs.Selection.AnyPost
        SyvoTroConfigCgtBo.CoveredArea.Selection.NextPost -> CoveredAreaVs.Selection.NextPost
        SyvoTroConfigCgtBo.CoveredArea.Selection.SpecificPost -> CoveredAreaVs.Selection.SpecificPost(this.selectedPostId)
    }
}

/**
 * Selections map one to one. Keywords are passed along even when the selection is AnyWord, so
 * stored keywords survive a switch back to SpecificWords.
 */
internal fun SyvoTroConfigCgtBo.CommentContains.toVs(
): CommentContainsVs {
    return CommentContainsVs(
        selection = when (this.selection) {
            SyvoTroConfigCgtBo.CommentContains.Selection.AnyWord ->
                CommentContainsVs.Selection.AnyWord

            SyvoTroConfigCgtBo.CommentContains.Selection.SpecificWords ->
                CommentContainsVs.Selection.SpecificWords
        },
        keywords = this.keywords.asImmutable()
    )
}

/**
 * Only the five pro-required errors have a block reason. Any other ValidationError maps to null
 * and is left out of analytics.
 */
internal fun ValidationError.toSyvoTroBlockReason(): BlockReason? {
    return when (this) {
        CoveredAreaError.AllPostsProRequired ->
            BlockReason.SyvoTro.Automation.FennoZa.AnyPost

        CoveredAreaError.NextPostProRequired ->
            BlockReason.SyvoTro.Automation.FennoZa.NextPost

        CollectEmailsError.ProRequired ->
            BlockReason.SyvoTro.CaptureEmails

        RequestFollowError.ProRequired ->
            BlockReason.SyvoTro.RequestFollow

        FollowUpError.ProRequired ->
            BlockReason.SyvoTro.FollowUp

        else -> null
    }
}

/**
 * Nulls are dropped and duplicates collapse in the set. For example, {AllPostsProRequired, an
 * unrelated error} gives {FennoZa.AnyPost}, and an empty input gives an empty set.
 */
internal fun Set<ValidationError>.toSyvoTroBlockReasons(): Set<BlockReason> {
    return this.mapNotNull { it.toSyvoTroBlockReason() }.toSet()
}

/**
 * Exit prompt used while creating. It has a title and a message, Accept discards the changes and
 * Decline keeps editing. It shares the key "discard_changes" with the editing variant.
 */
internal fun GlobalNavigationAction.ShowAlertDialog.Companion.discardSyvoTroCreationDialog(): GlobalNavigationAction.ShowAlertDialog {
    return GlobalNavigationAction.ShowAlertDialog(
        key = "discard_changes",
        params = AlertDialogParams(
            title = R.string.easy_builder_exit_creation_dialog_title.toTextValueResource(),
            message = R.string.easy_builder_exit_creation_dialog_subtitle.toTextValueResource(),
            acceptText = R.string.easy_builder_exit_creation_dialog_leave.toTextValueResource(),
            acceptAction = DiscardChangesAction.Accept,
            declineText = R.string.easy_builder_exit_creation_dialog_continue.toTextValueResource(),
            declineAction = DiscardChangesAction.Decline
        )
    )
}

/**
 * Exit prompt used while editing. It has the same key and actions as the creation prompt but no
 * message text.
 */
internal fun GlobalNavigationAction.ShowAlertDialog.Companion.discardSyvoTroEditingDialog(): GlobalNavigationAction.ShowAlertDialog {
    return GlobalNavigationAction.ShowAlertDialog(
        key = "discard_changes",
        params = AlertDialogParams(
            title = R.string.easy_builder_exit_editing_dialog_title.toTextValueResource(),
            acceptText = R.string.easy_builder_exit_editing_dialog_leave.toTextValueResource(),
            acceptAction = DiscardChangesAction.Accept,
            declineText = R.string.easy_builder_exit_editing_dialog_continue.toTextValueResource(),
            declineAction = DiscardChangesAction.Decline
        )
    )
}
