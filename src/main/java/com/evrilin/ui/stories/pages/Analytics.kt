/*
 * Extension functions on Analytics that build one story event each and send it through trackEvent.
 * Most events carry the account id taken from the page id and the story id. The page id is always
 * converted with toAccountIdParam, and the story id with toStoryIdParam.
 */
package com.evrilin.ui.stories.pages

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toFeatureAnchorParam
import com.evrilin.analytics.toStoryIdParam
import com.evrilin.analytics.toTypeParam
import com.evrilin.domain.entity.Page
import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.StoriesAutoPlay
import com.mobile.analytics.generated.Story

/**
 * Same shape as the click, swipe, close, timer, hold and action trackers below; only the event
 * class differs.
 */
fun Analytics.trackStoryNextClick(pageId: Page.Id, storyId: Int) {
    trackEvent(
        Story.NextClickEvent(
            accountIdParam = pageId.toAccountIdParam(),
            storyIdParam = storyId.toStoryIdParam(),
        )
    )
}

fun Analytics.trackStoryPreviousClick(pageId: Page.Id, storyId: Int) {
    trackEvent(
        Story.PreviousClickEvent(
            accountIdParam = pageId.toAccountIdParam(),
            storyIdParam = storyId.toStoryIdParam(),
        )
    )
}

fun Analytics.trackStoryNextSwipe(pageId: Page.Id, storyId: Int) {
    trackEvent(
        Story.NextSwipeEvent(
            accountIdParam = pageId.toAccountIdParam(),
            storyIdParam = storyId.toStoryIdParam(),
        )
    )
}

fun Analytics.trackStoryPreviousSwipe(pageId: Page.Id, storyId: Int) {
    trackEvent(
        Story.PreviousSwipeEvent(
            accountIdParam = pageId.toAccountIdParam(),
            storyIdParam = storyId.toStoryIdParam(),
        )
    )
}

fun Analytics.trackStoryCloseClick(pageId: Page.Id, storyId: Int) {
    trackEvent(
        Story.CloseClickEvent(
            accountIdParam = pageId.toAccountIdParam(),
            storyIdParam = storyId.toStoryIdParam(),
        )
    )
}

fun Analytics.trackStoryTimerCompleted(pageId: Page.Id, storyId: Int) {
    trackEvent(
        Story.TimerCompletedEvent(
            accountIdParam = pageId.toAccountIdParam(),
            storyIdParam = storyId.toStoryIdParam(),
        )
    )
}

fun Analytics.trackStoryHold(pageId: Page.Id, storyId: Int) {
    trackEvent(
        Story.HoldEvent(
            accountIdParam = pageId.toAccountIdParam(),
            storyIdParam = storyId.toStoryIdParam(),
        )
    )
}

fun Analytics.trackStoryActionClick(pageId: Page.Id, storyId: Int) {
    trackEvent(
        Story.ActionClickEvent(
            accountIdParam = pageId.toAccountIdParam(),
            storyIdParam = storyId.toStoryIdParam(),
        )
    )
}

/**
 * This generated event names its fields account_id and story_id, where the others use
 * accountIdParam and storyIdParam, so a copy of another tracker will not compile here.
 */
fun Analytics.trackStorySwipeSideOut(pageId: Page.Id, storyId: Int) {
    trackEvent(
        Story.SwipeSideOutEvent(
            account_id = pageId.toAccountIdParam(),
            story_id = storyId.toStoryIdParam(),
        )
    )
}

fun Analytics.trackStorySwipeDownOut(pageId: Page.Id, storyId: Int) {
    trackEvent(
        Story.SwipeDownOutEvent(
            account_id = pageId.toAccountIdParam(),
            story_id = storyId.toStoryIdParam(),
        )
    )
}

/**
 * Uses the Story type from com.mobile.analytics.event, written out in full, rather than the
 * generated Story imported above. It also sends the type string, converted with toTypeParam.
 */
fun Analytics.trackStoryChartActionClick(pageId: Page.Id, type: String, storyId: Int) {
    trackEvent(
        com.mobile.analytics.event.Story.ChartActionClickEvent(
            accountIdParam = pageId.toAccountIdParam(),
            typeParam = type.toTypeParam(),
            storyIdParam = storyId.toStoryIdParam(),
        )
    )
}

/**
 * Also takes its event from the com.mobile.analytics.event Story type, not the generated one.
 */
fun Analytics.trackStoryAutomationsDeeplinkClicked(pageId: Page.Id, storyId: Int) {
    trackEvent(
        com.mobile.analytics.event.Story.AutomationsDeeplink.ClickedEvent(
            accountIdParam = pageId.toAccountIdParam(),
            storyIdParam = storyId.toStoryIdParam(),
        )
    )
}

/**
 * Carries only the account id, because autoplay is tracked per page and not per story.
 */
fun Analytics.trackStoriesAutoPlayStarted(pageId: Page.Id) {
    trackEvent(
        StoriesAutoPlay.StartedEvent(
            accountIdParam = pageId.toAccountIdParam(),
        )
    )
}

/**
 * The feature anchor may be null, and it is passed to toFeatureAnchorParam without a null check,
 * so that extension accepts a nullable receiver.
 */
fun Analytics.trackStoryOpened(pageId: Page.Id, featureAnchor: String?, storyId: Int) {
    trackEvent(
        Story.OpenedEvent(
            accountIdParam = pageId.toAccountIdParam(),
            storyIdParam = storyId.toStoryIdParam(),
            storiesFeatureAnchorParam = featureAnchor.toFeatureAnchorParam(),
        )
    )
}
