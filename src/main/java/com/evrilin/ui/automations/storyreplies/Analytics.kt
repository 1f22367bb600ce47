/*
 * Extension functions on Analytics that each build one typed event and pass it to trackEvent.
 * Story reply editor and keyword condition events carry the page id, through toAccountIdParam, and
 * the isEdit flag, through toIsEditParam. Campaign chooser events carry only the page id. The
 * functions hold no state and need no call order; callers decide when each event fires.
 */
package com.evrilin.ui.automations.storyreplies

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toIsEditParam
import com.evrilin.domain.entity.Page
import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.EditConditionStoryReplyKeywords
import com.mobile.analytics.generated.EditStoryReply
import com.mobile.analytics.generated.InstagramStoryReplyChooseCampaign

/**
 * isEdit passes through unchanged, so one event type covers both modes, told apart by the is-edit
 * parameter.
 */
fun Analytics.trackEditStoryReplyOpened(pageId: Page.Id, isEdit: Boolean) {
    trackEvent(
            EditStoryReply.OpenedEvent(
                    toAccountIdParam(pageId),
                    toIsEditParam(isEdit)
            )
    )
}

fun Analytics.trackEditStoryReplyClosed(pageId: Page.Id, isEdit: Boolean) {
    trackEvent(
            EditStoryReply.ClosedEvent(
                    toAccountIdParam(pageId),
                    toIsEditParam(isEdit)
            )
    )
}

fun Analytics.trackEditStoryReplyConditionClicked(pageId: Page.Id, isEdit: Boolean) {
    trackEvent(
            EditStoryReply.Condition.ClickedEvent(
                    toAccountIdParam(pageId),
                    toIsEditParam(isEdit)
            )
    )
}

fun Analytics.trackEditStoryReplyApplyClicked(pageId: Page.Id, isEdit: Boolean) {
    trackEvent(
            EditStoryReply.Apply.ClickedEvent(
                    toAccountIdParam(pageId),
                    toIsEditParam(isEdit)
            )
    )
}

fun Analytics.trackEditStoryReplyKeywordAddClicked(pageId: Page.Id, isEdit: Boolean) {
    trackEvent(
            EditStoryReply.KeywordAdd.ClickedEvent(
                    toAccountIdParam(pageId),
                    toIsEditParam(isEdit)
            )
    )
}

fun Analytics.trackEditStoryReplyKeywordDeleteClicked(pageId: Page.Id, isEdit: Boolean) {
    trackEvent(
            EditStoryReply.KeywordDelete.ClickedEvent(
                    toAccountIdParam(pageId),
                    toIsEditParam(isEdit)
            )
    )
}

/**
 * Unlike the functions above, this one uses the EditConditionStoryReplyKeywords event family
 * rather than EditStoryReply, though it takes the same two parameters.
 */
fun Analytics.trackEditConditionStoryReplyKeywordsConditionClicked(pageId: Page.Id, isEdit: Boolean) {
    trackEvent(
            EditConditionStoryReplyKeywords.Condition.ClickedEvent(
                    toAccountIdParam(pageId),
                    toIsEditParam(isEdit)
            )
    )
}

/**
 * The campaign chooser events take no isEdit, so only the account id parameter is recorded.
 */
fun Analytics.trackStoryReplyChooseCampaignOpened(pageId: Page.Id) {
    trackEvent(
            InstagramStoryReplyChooseCampaign.OpenedEvent(
                    toAccountIdParam(pageId)
            )
    )
}

fun Analytics.trackStoryReplyChooseCampaignAllStoriesClicked(pageId: Page.Id) {
    trackEvent(
            InstagramStoryReplyChooseCampaign.AllStories.ClickedEvent(
                    toAccountIdParam(pageId)
            )
    )
}

/**
 * Paired with the all-stories function above; each one records just one of the two choices.
 */
fun Analytics.trackStoryReplyChooseCampaignSpecificStoryClicked(pageId: Page.Id) {
    trackEvent(
            InstagramStoryReplyChooseCampaign.SpecificStory.ClickedEvent(
                    toAccountIdParam(pageId)
            )
    )
}
