/*
 * Defines keyword-list analytics events as a sealed hierarchy of Event subclasses. Each leaf class
 * sets its own numeric id through id(). Each builds baseParams when it is constructed, by passing
 * its parameter objects to toMap, so callers supply only the parameters. Nested sealed groups
 * reuse class names such as ClickedEvent. Those classes are told apart only by their parent group
 * and their id.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

sealed class KeywordsList : Event() {
	/**
	 * Carries only the account id, while OpenedEvent on the next line also records a source.
	 */
	class ClosedEvent(accountIdParam: AccountIdParam) : KeywordsList() { override val id: EventId = id(10360); override val baseParams = toMap(accountIdParam) }
	/**
	 * This is the only event in the file with two parameters, and toMap receives them in
	 * account-then-source order.
	 */
	class OpenedEvent(accountIdParam: AccountIdParam,sourceParam: SourceParam) : KeywordsList() { override val id: EventId = id(10359); override val baseParams = toMap(accountIdParam,sourceParam) }
	/**
	 * Switching on and switching off are separate classes with ids 10356 and 10357, not one event
	 * carrying a flag.
	 */
	sealed class KeywordFlow : KeywordsList() {
		class ClickedEvent(accountIdParam: AccountIdParam) : KeywordsList.KeywordFlow() { override val id: EventId = id(10355); override val baseParams = toMap(accountIdParam) }
		class SwitchDisabledEvent(accountIdParam: AccountIdParam) : KeywordsList.KeywordFlow() { override val id: EventId = id(10357); override val baseParams = toMap(accountIdParam) }
		class SwitchEnabledEvent(accountIdParam: AccountIdParam) : KeywordsList.KeywordFlow() { override val id: EventId = id(10356); override val baseParams = toMap(accountIdParam) }
	}
	/**
	 * The swipe start, the completed swipe and the unknown error are each logged as their own
	 * event, with an account id only.
	 */
	sealed class KeywordDelete : KeywordsList() {
		class SwipeStartedEvent(accountIdParam: AccountIdParam) : KeywordsList.KeywordDelete() { override val id: EventId = id(10379); override val baseParams = toMap(accountIdParam) }
		class SwipedEvent(accountIdParam: AccountIdParam) : KeywordsList.KeywordDelete() { override val id: EventId = id(10377); override val baseParams = toMap(accountIdParam) }
		class UnknownErrorEvent(accountIdParam: AccountIdParam) : KeywordsList.KeywordDelete() { override val id: EventId = id(10378); override val baseParams = toMap(accountIdParam) }
	}
	sealed class New : KeywordsList() {
		class ClickedEvent(accountIdParam: AccountIdParam) : KeywordsList.New() { override val id: EventId = id(10358); override val baseParams = toMap(accountIdParam) }
	}
	sealed class NewKeyword : KeywordsList() {
		class ClickedEvent(accountIdParam: AccountIdParam) : KeywordsList.NewKeyword() { override val id: EventId = id(10373); override val baseParams = toMap(accountIdParam) }
	}
}
