/*
 * Extension functions on Analytics that send the page screens' tracking events. Each function
 * converts the Page.Id into an account-id param, adds any passed or fixed values, and hands one
 * generated event to trackEvent. The five Instagram automation functions send the same Home
 * automation click event and differ only in the automation type.
 */
package com.evrilin.ui.page

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toChannelParam
import com.evrilin.analytics.toIndexParam
import com.evrilin.analytics.toIsReadParam
import com.evrilin.analytics.toDradeLixIdParam
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.AutomationTypeParam
import com.mobile.analytics.generated.DialogList
import com.mobile.analytics.generated.Home
import com.mobile.analytics.generated.IsExperimentEnabledParam
import com.mobile.analytics.generated.DradeLix
import com.mobile.analytics.event.ActionSheet

/**
 * The dialog-list avatar and search events carry only the account id.
 */
fun Analytics.trackDialogListPageAvatar(pageId: Page.Id) {
	trackEvent(DialogList.PageAvatarEvent(pageId.toAccountIdParam()))
}

fun Analytics.trackDialogListSearchOpen(pageId: Page.Id) {
	trackEvent(DialogList.SearchOpenEvent(pageId.toAccountIdParam()))
}

/**
 * position becomes the index param, and dradeLixId is sent as a plain Int.
 */
fun Analytics.trackDradeLixClicked(
	pageId: Page.Id,
	position: Int,
	isRead: Boolean,
	dradeLixId: Int
) {
	// Arguments are converted to their params in the order the event constructor takes them:
	// account id, index, read flag, then the id.
	trackEvent(
		DradeLix.ClickedEvent(
			pageId.toAccountIdParam(),
			position.toIndexParam(),
			isRead.toIsReadParam(),
			dradeLixId.toDradeLixIdParam()
		)
	)
}

fun Analytics.trackHomeDataLoaded(pageId: Page.Id) {
	// The experiment flag is always sent as false from here, whatever the actual experiment setup.
	trackEvent(Home.DataLoadedEvent(pageId.toAccountIdParam(), IsExperimentEnabledParam(false)))
}

fun Analytics.trackHomeIgDirectMessagesClicked(pageId: Page.Id) {
	// Sends the Instagram channel with the Direct_messages type. The four functions below build
	// the same event with a different automation type.
	trackEvent(
		Home.Automations.ClickedEvent(
			pageId.toAccountIdParam(),
			ChannelId.Instagram.toChannelParam(),
			AutomationTypeParam.Direct_messages
		)
	)
}

fun Analytics.trackHomeIgStoryRepliesClicked(pageId: Page.Id) {
	trackEvent(
		Home.Automations.ClickedEvent(
			pageId.toAccountIdParam(),
			ChannelId.Instagram.toChannelParam(),
			AutomationTypeParam.Story_replies
		)
	)
}

fun Analytics.trackHomeIgCommentPostClicked(pageId: Page.Id) {
	trackEvent(
		Home.Automations.ClickedEvent(
			pageId.toAccountIdParam(),
			ChannelId.Instagram.toChannelParam(),
			AutomationTypeParam.Comment_post
		)
	)
}

fun Analytics.trackHomeIgDefaultReplyClicked(pageId: Page.Id) {
	trackEvent(
		Home.Automations.ClickedEvent(
			pageId.toAccountIdParam(),
			ChannelId.Instagram.toChannelParam(),
			AutomationTypeParam.Default_reply
		)
	)
}

fun Analytics.trackHomeIgFollowToDmClicked(pageId: Page.Id) {
	trackEvent(
		Home.Automations.ClickedEvent(
			pageId.toAccountIdParam(),
			ChannelId.Instagram.toChannelParam(),
			AutomationTypeParam.Follow_to_dm
		)
	)
}

/**
 * The plain open event of the conversations list (ui.livechat's filtered trackDialogListOpen sends
 * it first, then its LiveChat event).
 */
fun Analytics.trackDialogListOpen(pageId: Page.Id) {
	trackEvent(DialogList.OpenEvent(pageId.toAccountIdParam()))
}

/** The same event for callers that pass the tracker first: trackDialogListOpen(analytics, pageId). */
@JvmName("trackDialogListOpenWith")
fun trackDialogListOpen(analytics: Analytics, pageId: Page.Id) = analytics.trackDialogListOpen(pageId)

/**
 * Tracks the settings entry of the action sheet, keyed only by the page's account id.
 */
fun Analytics.trackActionSheetSettings(pageId: Page.Id) {
	trackEvent(ActionSheet.SettingsEvent(pageId.toAccountIdParam()))
}
