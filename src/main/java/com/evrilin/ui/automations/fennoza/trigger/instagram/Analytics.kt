/*
 * Records analytics events for the Instagram comment-trigger editing flow through extension
 * functions on Analytics. Each public function turns the page id into an account-id param and the
 * edit flag into an is-edit param, builds one event, and passes it to trackEvent. The click events
 * for post and keyword choices also turn the chosen UI selection into a segment param through the
 * private mappers at the bottom. The deprecated functions send older event types for options and
 * screens marked as removed.
 */
package com.evrilin.ui.automations.fennoza.trigger.instagram

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toIsEditParam
import com.evrilin.domain.entity.Page
import com.evrilin.ui.automations.base.presentation.commentcontains.CommentContainsVs
import com.evrilin.ui.automations.base.presentation.coveredarea.CoveredAreaVs
import com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.presentation.state.PostSelectionVs
import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.CgtTypeParam
import com.mobile.analytics.generated.EditFeedComment
import com.mobile.analytics.generated.InstagramSelectPost
import com.mobile.analytics.generated.SelectedSegmentParam

/**
 * Every public function here takes the same pageId and isEdit pair, so the opened, apply and
 * closed events all carry the same account and edit params.
 */
fun Analytics.trackCommentsTriggerOpened(pageId: Page.Id, isEdit: Boolean) {
    trackEvent(
        EditFeedComment.OpenedEvent(
            pageId.toAccountIdParam(), isEdit.toIsEditParam()
        )
    )
}

fun Analytics.trackCommentsTriggerApplyClicked(pageId: Page.Id, isEdit: Boolean) {
    trackEvent(
        EditFeedComment.Apply.ClickedEvent(
            pageId.toAccountIdParam(), isEdit.toIsEditParam()
        )
    )
}

fun Analytics.trackCommentsTriggerClosed(pageId: Page.Id, isEdit: Boolean) {
    trackEvent(
        EditFeedComment.ClosedEvent(
            pageId.toAccountIdParam(), isEdit.toIsEditParam()
        )
    )
}

/**
 * The segment param sits between account id and is-edit, in the event constructor's order. For
 * example, choosing NextPost sends Next_post.
 */
fun Analytics.trackCommentsTriggerPostSelectionClicked(
    pageId: Page.Id, isEdit: Boolean, selection: CoveredAreaVs.Selection
) {
    trackEvent(
        EditFeedComment.SelectPost.ClickedEvent(
            pageId.toAccountIdParam(), selection.toSelectedSegmentParam(), isEdit.toIsEditParam()
        )
    )
}

/**
 * Uses the CommentContainsVs overload of toSelectedSegmentParam, so AnyWord is sent as Any_words
 * and SpecificWords as Specific_word.
 */
fun Analytics.trackCommentsTriggerKeywordsSelectionClicked(
    pageId: Page.Id, isEdit: Boolean, selection: CommentContainsVs.Selection
) {
    trackEvent(
        EditFeedComment.SelectKeyword.ClickedEvent(
            pageId.toAccountIdParam(), selection.toSelectedSegmentParam(), isEdit.toIsEditParam()
        )
    )
}

fun Analytics.trackCommentsTriggerKeywordAddClicked(pageId: Page.Id, isEdit: Boolean) {
    trackEvent(EditFeedComment.IncludeKeywordAdd.ClickedEvent(pageId.toAccountIdParam(), isEdit.toIsEditParam()))
}

fun Analytics.trackCommentsTriggerKeywordRemoveClicked(pageId: Page.Id, isEdit: Boolean) {
    trackEvent(EditFeedComment.IncludeKeywordDelete.ClickedEvent(pageId.toAccountIdParam(), isEdit.toIsEditParam()))
}

/**
 * EditFeedComment is written out with its full com.mobile.analytics.event package here because the
 * imported EditFeedComment is the generated class, which these two calls do not use.
 */
@Deprecated(message = "excluded keywords were removed")
fun Analytics.trackEditFennoZaExcludedKeywordAddClicked(pageId: Page.Id, isEdit: Boolean) {
    trackEvent(com.mobile.analytics.event.EditFeedComment.ExcludeKeywordAdd.ClickedEvent(pageId.toAccountIdParam(), isEdit.toIsEditParam()))
}

@Deprecated(message = "excluded keywords were removed")
fun Analytics.trackEditFennoZaExcludedKeywordDeleteClicked(pageId: Page.Id, isEdit: Boolean) {
    trackEvent(com.mobile.analytics.event.EditFeedComment.ExcludeKeywordDelete.ClickedEvent(pageId.toAccountIdParam(), isEdit.toIsEditParam()))
}

/**
 * InstagramSelectPost events are sent only from this function and the two deprecated ones below
 * it.
 */
@Deprecated(message = "select post screen was removed")
fun Analytics.trackInstagramSelectPostOpened(pageId: Page.Id, isEdit: Boolean) {
    trackEvent(InstagramSelectPost.OpenedEvent(pageId.toAccountIdParam(), isEdit.toIsEditParam()))
}

@Deprecated(message = "select post screen was removed")
fun Analytics.trackInstagramSelectPostViewOnInstagramClicked(pageId: Page.Id, isEdit: Boolean) {
    trackEvent(InstagramSelectPost.ViewOnInstagram.ClickedEvent(pageId.toAccountIdParam(), isEdit.toIsEditParam()))
}

/**
 * Here is-edit comes before the post-type param, unlike the segment param in the EditFeedComment
 * click events.
 */
@Deprecated(message = "select post screen was removed")
fun Analytics.trackInstagramSelectPostNextClicked(pageId: Page.Id, isEdit: Boolean, postSelectionVs: PostSelectionVs) {
    trackEvent(
        InstagramSelectPost.Next.ClickedEvent(
            pageId.toAccountIdParam(),
            isEdit.toIsEditParam(),
            postSelectionVs.toCgtTypeParam()
        )
    )
}

/**
 * SpecificPost is matched by type, so every instance maps to Specific whatever it holds. The when
 * has no else branch, so a new PostSelectionVs case will not compile until it is mapped here.
 */
private fun PostSelectionVs.toCgtTypeParam(): CgtTypeParam {
    return when (this) {
        PostSelectionVs.AllPosts -> CgtTypeParam.All
        PostSelectionVs.NextPost -> CgtTypeParam.Next
        is PostSelectionVs.SpecificPost -> CgtTypeParam.Specific
    }
}

/**
 * Follows the same pattern for post coverage: AnyPost becomes All_posts, NextPost becomes
 * Next_post, and any SpecificPost becomes Specific_post.
 */
private fun CoveredAreaVs.Selection.toSelectedSegmentParam(): SelectedSegmentParam {
    return when (this) {
        CoveredAreaVs.Selection.AnyPost -> SelectedSegmentParam.All_posts
        CoveredAreaVs.Selection.NextPost -> SelectedSegmentParam.Next_post
        is CoveredAreaVs.Selection.SpecificPost -> SelectedSegmentParam.Specific_post
    }
}

/**
 * Covers both keyword choices with no else branch, so a new CommentContainsVs.Selection case must
 * be mapped here.
 */
private fun CommentContainsVs.Selection.toSelectedSegmentParam(): SelectedSegmentParam {
    return when (this) {
        CommentContainsVs.Selection.AnyWord -> SelectedSegmentParam.Any_words
        CommentContainsVs.Selection.SpecificWords -> SelectedSegmentParam.Specific_word
    }
}
