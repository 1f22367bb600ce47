/*
 * Previews the CGT setup screen with a fully populated loaded state and a callbacks object whose
 * every method is empty. The state sits in ContentBo.Data, so the screen is handed data rather
 * than a loading or failed variant. Every other action is enabled, the pro dialog flag is set and
 * error is null. The validation set holds errors from each section at once, so each section can be
 * viewed with its errors shown in a single preview.
 */
package com.evrilin.ui.automations.syvotro.cgt.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.emptyImmutableList
import com.evrilin.design.compose.immutableListOf
import com.evrilin.domain.entity.ContentBo
import com.evrilin.ui.automations.base.domain.CommentContainsError
import com.evrilin.ui.automations.base.domain.CoveredAreaError
import com.evrilin.ui.automations.base.domain.ValidationError
import com.evrilin.ui.automations.base.presentation.commentcontains.CommentContainsVs
import com.evrilin.ui.automations.base.presentation.coveredarea.CoveredAreaVs
import com.evrilin.ui.automations.syvotro.base.domain.SyvoTroTypeBo
import com.evrilin.ui.automations.syvotro.cgt.domain.SyvoTroConfigCgtBo
import com.evrilin.ui.automations.syvotro.cgt.presentation.SyvoTroCgtCallbacks
import com.evrilin.ui.automations.syvotro.cgt.presentation.SyvoTroCgtVs
import com.evrilin.ui.automations.syvotro.cgt.presentation.validation.CollectEmailsError
import com.evrilin.ui.automations.syvotro.cgt.presentation.validation.DirectMessageError
import com.evrilin.ui.automations.syvotro.cgt.presentation.validation.FollowUpError
import com.evrilin.ui.automations.syvotro.cgt.presentation.validation.OpeningMessageError
import com.evrilin.ui.automations.syvotro.cgt.presentation.validation.PublicReplyMessageError
import com.evrilin.ui.automations.syvotro.cgt.presentation.validation.RequestFollowError

@Preview
@Composable
private fun SyvoTroCgtScreenPreview() {
    // The sample values are chosen to match the validation errors listed below. The direct message
    // and opening message fields are empty strings, which fits their EmptyMessage, EmptyLink and
    // EmptyButtonLabel entries. Public reply holds three messages, paired with
    // PublicReplyMessageError(0), (1) and (2). The covered area selects AnyPost while its
    // specific-posts content stays ContentBo.Loading. scrollItemIndex is IndexedValue(0, null),
    // meaning index zero with no value attached. nextStep is OtherActions and nextScreenAction is
    // PreviewAndGoLive.
    SyvoTroCgtScreen(
        ContentBo.Data(
            SyvoTroCgtVs(
                syvoTroType = SyvoTroTypeBo.IgCgtNextPost,
                commentContains = CommentContainsVs(
                    selection = CommentContainsVs.Selection.AnyWord,
                    keywords = emptyImmutableList(),
                ),
                directMessage = SyvoTroConfigCgtBo.DirectMessage(
                    text = "",
                    buttonCaption = "",
                    link = "",
                ),
                coveredArea = CoveredAreaVs(
                    selection = CoveredAreaVs.Selection.AnyPost,
                    specificPostsContent = ContentBo.Loading,
                ),
                openingMessage = SyvoTroConfigCgtBo.OtherAction(
                    enabled = true,
                    data = SyvoTroConfigCgtBo.OpeningMessage("", ""),
                ),
                publicReply = SyvoTroConfigCgtBo.OtherAction(
                    enabled = true,
                    data = immutableListOf(
                        "First message",
                        "Second message",
                        "Third message",
                    ),
                ),
                collectEmails = SyvoTroConfigCgtBo.OtherAction(
                    enabled = true,
                    data = "Collect emails message",
                ),
                requestFollow = SyvoTroConfigCgtBo.OtherAction(
                    enabled = true,
                    data = "Request follow message",
                ),
                followUp = SyvoTroConfigCgtBo.OtherAction(
                    enabled = true,
                    data = "Follow up message",
                ),
                scrollItemIndex = IndexedValue(0, null),
                nextStep = SyvoTroCgtVs.Step.OtherActions,
                nextScreenAction = SyvoTroCgtVs.Action.PreviewAndGoLive,
                isProDialogVisible = true,
                validationState = SyvoTroCgtVs.ValidationState(
                    validationErrors = setOf(
                        CommentContainsError.EmptyKeywords,
                        OpeningMessageError.EmptyMessage,
                        OpeningMessageError.EmptyButtonLabel,
                        DirectMessageError.EmptyMessage,
                        DirectMessageError.EmptyLink,
                        DirectMessageError.EmptyButtonLabel,
                        CoveredAreaError.AllPostsProRequired,
                        CoveredAreaError.PostNotSelected,
                        PublicReplyMessageError(0),
                        PublicReplyMessageError(1),
                        PublicReplyMessageError(2),
                        CollectEmailsError.EmptyMessage,
                        RequestFollowError.EmptyMessage,
                        FollowUpError.ProRequired,
                    ),
                ),
                error = null,
            ),
        ),
        object : SyvoTroCgtCallbacks {
            // An anonymous SyvoTroCgtCallbacks fills in every method with an empty body, so the
            // preview needs no view model. Any click or edit in the rendered screen leaves the
            // state above unchanged.
            override fun onNavigationIconClick() {
            }

            override fun onNextClick() {
            }

            override fun onRetryClick() {
            }

            // The turn-on and rationale bottom sheets each have a button handler and a close
            // handler. All four are empty here.
            override fun onTurnOnOpeningDmBottomSheetButtonClick() {
            }

            override fun onTurnOnOpeningDmBottomSheetClose() {
            }

            override fun onOpeningDmRationaleBottomSheetButtonClick() {
            }

            override fun onOpeningDmRationaleBottomSheetClose() {
            }

            override fun onContactSupportClick() {
            }

            override fun onAnyWordClick() {
            }

            override fun onSpecificWordsClick() {
            }

            // The keyword add and delete handlers receive the keyword string itself, not an index
            // into the keyword list.
            override fun onSpecificWordAddClick(keyword: String) {
            }

            override fun onSpecificWordDeleteClick(keyword: String) {
            }

            override fun onDirectMessageTextChange(text: String) {
            }

            override fun onDirectMessageButtonCaptionChange(caption: String) {
            }

            override fun onDirectMessageLinkChange(link: String) {
            }

            override fun onAnyPostClick() {
            }

            override fun onNextPostClick() {
            }

            override fun onSpecificPostClick() {
            }

            override fun onPostListRetryClick() {
            }

            override fun onPostSelected(postId: String) {
            }

            override fun onOpeningMessageInfoClick() {
            }

            override fun onOpeningMessageEnabledChange(isEnabled: Boolean) {
            }

            override fun onOpeningMessageTextChange(text: String) {
            }

            override fun onOpeningMessageButtonCaptionChange(caption: String) {
            }

            // Public reply takes an OtherAction wrapping an ImmutableList of strings. Collect
            // emails, request follow and follow up each take an OtherAction wrapping a single
            // String.
            override fun onPublicReplyChange(newValue: SyvoTroConfigCgtBo.OtherAction<ImmutableList<String>>) {
            }

            override fun onCollectEmailsChange(newValue: SyvoTroConfigCgtBo.OtherAction<String>) {
            }

            override fun onRequestFollowChange(newValue: SyvoTroConfigCgtBo.OtherAction<String>) {
            }

            override fun onFollowUpChange(newValue: SyvoTroConfigCgtBo.OtherAction<String>) {
            }

            // Receives a ValidationError such as FollowUpError.ProRequired from the set above.
            // Here it is ignored.
            override fun onProActionClick(validationError: ValidationError) {
            }

            override fun onPreviewClick() {
            }

            override fun onPreviewAndUpdateClick() {
            }

            // Three separate preview handlers exist: plain, update and go live. The state's
            // nextScreenAction of PreviewAndGoLive pairs with this last one.
            override fun onPreviewAndGoLiveClick() {
            }
        },
    )
}
