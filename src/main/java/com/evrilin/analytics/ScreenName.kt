/*
 * Defines a closed set of screen identifiers, each a singleton object with a fixed name string.
 * Being Parcelable, any of them can travel in a Bundle or Intent, and because the class is sealed,
 * a when over ScreenName can be exhaustive without an else branch.
 */
package com.evrilin.analytics

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Each object sets name once through the constructor and none overrides it, so readers see this
 * string and not the Kotlin object name.
 */
sealed class ScreenName(val name: String) : Parcelable {

	/**
	 * Parcelize on an object restores the same singleton, so equality and identity checks still
	 * hold after a parcel round trip.
	 */
	@Parcelize
	object ConversationsList : ScreenName(name = "Conversations list")

	@Parcelize
	object AutomationHost : ScreenName(name = "AUTOMATION_HOST")
	@Parcelize
	object AutomationList : ScreenName(name = "AUTOMATIONS_LIST")
	@Parcelize
	object AutomationResults : ScreenName(name = "AUTOMATIONS_RESULTS")
	@Parcelize
	object AutomationTemplates : ScreenName(name = "TEMPLATES_LIST")
	@Parcelize
	object AutomationPromo : ScreenName(name = "AUTOMATION_PROMO")
	@Parcelize
	object AutomationsListPredefinedTemplates :
			ScreenName(name = "AUTOMATION_LIST_PREDEFINED_TEMPLATES")

	@Parcelize
	object SelectUserTag : ScreenName(name = "SELECT_USER_TAG")
	@Parcelize
	object SelectSnippet : ScreenName(name = "SELECT_SNIPPET")

	/**
	 * Authorization and AuthorizationV2 differ only by letter case in their strings, so any
	 * case-insensitive comparison of names would treat them as the same screen.
	 */
	@Parcelize
	object Authorization : ScreenName(name = "authorization")
	@Parcelize
	object AuthorizationV2 : ScreenName(name = "AUTHORIZATION")
	@Parcelize
	object AccountChannels : ScreenName(name = "ACCOUNT_CHANNELS")
	@Parcelize
	object LetsTalk : ScreenName(name = "LETS_TALK")

	@Parcelize
	object SelectPage : ScreenName(name = "SELECT_PAGE")

	/**
	 * The page list (the live chat host's drawer). The code gives no name for it: it takes the
	 * upper-case style of most names here.
	 */
	@Parcelize
	object PageList : ScreenName(name = "PAGE_LIST")

	/**
	 * The page settings screen (ui/settings/base Analytics). The code gives no name for it: it takes the
	 * upper-case style of most names here.
	 */
	@Parcelize
	object PageSettings : ScreenName(name = "PAGE_SETTINGS")

	/**
	 * This string does not follow the object's name, so searching for the object name among name
	 * values finds nothing.
	 */
	@Parcelize
	object LanviNiaList : ScreenName(name = "CONVERSATION_STARTERS_LIST")

	@Parcelize
	object QuickActions : ScreenName(name = "QUICK_ACTIONS")

	@Parcelize
	object Dialog : ScreenName(name = "DIALOG")

	@Parcelize
	object EditTags : ScreenName(name = "EDIT_TAGS")
	@Parcelize
	object CreateKeywords : ScreenName(name = "CREATE_KEYWORDS")
	@Parcelize
	object EditKeyword : ScreenName(name = "EDIT_KEYWORD")

	@Parcelize
	object Stories : ScreenName(name = "STORIES")
	@Parcelize
	object EditStoryReply : ScreenName(name = "EDIT_STORY_REPLY")

	@Parcelize
	object ConnectChannel : ScreenName(name = "CONNECT_CHANNEL")

	@Parcelize
	object Deeplink : ScreenName(name = "DEEPLINK")

	@Parcelize
	object SubscriberProfile : ScreenName(name = "SUBSCRIBER_PROFILE")

	@Parcelize
	object HomeScreen : ScreenName(name = "HOME")

	@Parcelize
	object AutomationTextNode : ScreenName(name = "AUTOMATION_TEXT_NODE")

	/**
	 * Like ConversationsList and Authorization, this string breaks the upper snake case style, and
	 * changing it would change what every reader of name receives.
	 */
	@Parcelize
	object CreateNewAutomation : ScreenName(name = "CreateNewAutomation")

}
