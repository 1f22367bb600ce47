/*
 * Extension functions on Analytics, each of which builds one generated SyvoTro event and passes it
 * to trackEvent. Every event carries the page id converted by toAccountIdParam. Some events add a
 * first-session flag, a validity flag, a namespace, a step or a selected segment. Private mappers
 * at the end of the file turn screen steps, booleans and covered-area selections into the
 * generated parameter types.
 */
package com.evrilin.ui.automations.syvotro.cgt.presentation

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.domain.entity.Page
import com.evrilin.ui.automations.syvotro.cgt.domain.SyvoTroConfigCgtBo
import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.SyvoTro
import com.mobile.analytics.generated.IsFirstSessionParam
import com.mobile.analytics.generated.IsValidParam
import com.mobile.analytics.generated.NamespaceParam
import com.mobile.analytics.generated.SelectedSegmentParam
import com.mobile.analytics.generated.StepParam

/**
 * The draft alert has three events, for opening, Continue and Start Fresh, and each carries only
 * the account.
 */
internal fun Analytics.trackDraftAlertOpened(pageId: Page.Id) {
    trackEvent(SyvoTro.DraftAlert.OpenedEvent(pageId.toAccountIdParam()))
}

internal fun Analytics.trackDraftContinueClicked(pageId: Page.Id) {
    trackEvent(SyvoTro.DraftAlert.Continue.ClickedEvent(pageId.toAccountIdParam()))
}

internal fun Analytics.trackDraftStartFreshClicked(pageId: Page.Id) {
    trackEvent(SyvoTro.DraftAlert.StartFresh.ClickedEvent(pageId.toAccountIdParam()))
}

internal fun Analytics.trackSyvoTroOpened(
    pageId: Page.Id,
    isFirstSession: Boolean,
) {
    trackEvent(SyvoTro.OpenedEvent(pageId.toAccountIdParam(), IsFirstSessionParam(isFirstSession)))
}

internal fun Analytics.trackSyvoTroLoadingError(pageId: Page.Id) {
    trackEvent(SyvoTro.Loading.ErrorEvent(pageId.toAccountIdParam()))
}

/**
 * isValid is passed through as given, so the caller decides whether the current step counts as
 * valid when Next is tapped.
 */
internal fun Analytics.trackSyvoTroNextClicked(
    pageId: Page.Id,
    step: SyvoTroCgtVs.Step,
    isValid: Boolean,
) {
    trackEvent(SyvoTro.Next.ClickedEvent(pageId.toAccountIdParam(), step.toStepParam(), isValid.toIsValidParam()))
}

/**
 * step may be null here, and toStepParam reports null as Other_actions.
 */
internal fun Analytics.trackSyvoTroPreviewClicked(
    pageId: Page.Id,
    step: SyvoTroCgtVs.Step?,
) {
    trackEvent(SyvoTro.Preview.ClickedEvent(pageId.toAccountIdParam(), step.toStepParam()))
}

/**
 * Unlike the update variant below, this event records the first session and not a namespace.
 */
internal fun Analytics.trackSyvoTroPreviewAndGoLiveClicked(
    pageId: Page.Id,
    isFirstSession: Boolean,
    isValid: Boolean,
) {
    trackEvent(
        SyvoTro.PreviewAndGoLive.ClickedEvent(
            pageId.toAccountIdParam(),
            IsFirstSessionParam(isFirstSession),
            isValid.toIsValidParam()
        )
    )
}

/**
 * namespace is sent as a free string inside NamespaceParam, without any mapping.
 */
internal fun Analytics.trackSyvoTroPreviewAndUpdateClicked(
    pageId: Page.Id,
    isValid: Boolean,
    namespace: String,
) {
    trackEvent(
        SyvoTro.PreviewAndUpdate.ClickedEvent(
            pageId.toAccountIdParam(),
            NamespaceParam(namespace),
            isValid.toIsValidParam()
        )
    )
}

/**
 * The selection is mapped one-to-one onto a segment: AnyPost, SpecificPost and NextPost become
 * All_posts, Specific_post and Next_post.
 */
internal fun Analytics.trackSyvoTroPostSegmentClicked(
    pageId: Page.Id,
    selection: SyvoTroConfigCgtBo.CoveredArea.Selection,
) {
    trackEvent(
        SyvoTro.PostSegment.ClickedEvent(
            pageId.toAccountIdParam(),
            selection.toSelectedSegmentParam()
        )
    )
}

/**
 * Sends the same KeywordsSegment event as the specific-word function below, and only the fixed
 * segment value differs.
 */
internal fun Analytics.trackSyvoTroAnyWordSegmentClicked(
    pageId: Page.Id,
) {
    trackEvent(
        SyvoTro.KeywordsSegment.ClickedEvent(
            pageId.toAccountIdParam(),
            SelectedSegmentParam.Any_words
        )
    )
}

/**
 * Same event as the any-word function above, with Specific_word as the segment.
 */
internal fun Analytics.trackSyvoTroSpecificWordSegmentClicked(
    pageId: Page.Id,
) {
    trackEvent(
        SyvoTro.KeywordsSegment.ClickedEvent(
            pageId.toAccountIdParam(),
            SelectedSegmentParam.Specific_word
        )
    )
}

internal fun Analytics.trackSyvoTroBackClicked(pageId: Page.Id) {
    trackEvent(SyvoTro.Back.ClickedEvent(pageId.toAccountIdParam()))
}

internal fun Analytics.trackSyvoTroOpeningDmInfoClicked(pageId: Page.Id) {
    trackEvent(SyvoTro.WhatIsOpeningDm.ClickedEvent(pageId.toAccountIdParam()))
}

internal fun Analytics.trackSyvoTroOpeningDmRationaleOpened(pageId: Page.Id) {
    trackEvent(SyvoTro.OpeningDmTurnedOff.BottomSheet.OpenedEvent(pageId.toAccountIdParam()))
}

/**
 * This is the button click in the sheet tracked by trackSyvoTroOpeningDmRationaleOpened.
 */
internal fun Analytics.trackSyvoTroOpeningDmRationaleButtonClicked(pageId: Page.Id) {
    trackEvent(SyvoTro.OpeningDmTurnedOff.BottomSheet.Button.ClickedEvent(pageId.toAccountIdParam()))
}

/**
 * Despite the function name, this sends the OtherActionTurnedOn bottom-sheet event.
 */
internal fun Analytics.trackSyvoTroTurnOnOpeningDmOpened(pageId: Page.Id) {
    trackEvent(SyvoTro.OtherActionTurnedOn.BottomSheet.OpenedEvent(pageId.toAccountIdParam()))
}

/**
 * This is the button click in the sheet tracked by trackSyvoTroTurnOnOpeningDmOpened.
 */
internal fun Analytics.trackSyvoTroTurnOnOpeningDmButtonClicked(pageId: Page.Id) {
    trackEvent(SyvoTro.OtherActionTurnedOn.BottomSheet.Button.ClickedEvent(pageId.toAccountIdParam()))
}

/**
 * Several steps share one parameter: null and OtherActions both give Other_actions, and
 * CoveredArea and CommentContains both give Posts, so these events cannot tell those two post
 * steps apart. The when has no else branch, so adding a Step value will not compile until it is
 * mapped here.
 */
private fun SyvoTroCgtVs.Step?.toStepParam(): StepParam {
    return when (this) {
        null,
        SyvoTroCgtVs.Step.OtherActions -> StepParam.Other_actions
        SyvoTroCgtVs.Step.Messages -> StepParam.Dm_message
        SyvoTroCgtVs.Step.CoveredArea, SyvoTroCgtVs.Step.CommentContains -> StepParam.Posts
    }
}

private fun Boolean.toIsValidParam(): IsValidParam {
    return IsValidParam(this)
}

/**
 * Exhaustive over the three selections and without an else branch, so a new selection must be
 * given a segment here before the code compiles.
 */
private fun SyvoTroConfigCgtBo.CoveredArea.Selection.toSelectedSegmentParam(): SelectedSegmentParam {
    return when (this) {
        SyvoTroConfigCgtBo.CoveredArea.Selection.AnyPost -> SelectedSegmentParam.All_posts
        SyvoTroConfigCgtBo.CoveredArea.Selection.SpecificPost -> SelectedSegmentParam.Specific_post
        SyvoTroConfigCgtBo.CoveredArea.Selection.NextPost -> SelectedSegmentParam.Next_post
    }
}
