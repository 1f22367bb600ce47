/*
 * Story viewer events, each a subclass of the sealed Story with a fixed numeric id passed to id()
 * and a params map built by toMap. Callers build one event object per action. Constructor
 * arguments are plain parameters, not properties, so after construction their values survive only
 * inside params. Every event carries the account and story id. ChartActionClickEvent also adds a
 * type, and OpenedEvent adds an anchor.
 */
package com.mobile.analytics.event

sealed class Story : Event() {

    /**
     * Click and swipe navigation are separate events, so NextClickEvent and NextSwipeEvent get
     * distinct ids even though their params are the same.
     */
    class NextClickEvent(
        accountIdParam: AccountIdParam,
        storyIdParam: StoryIdParam,
    ) : Story() {
        override val id: EventId = id(10199)
        override val params: Map<String, Any> = toMap(accountIdParam, storyIdParam)
    }

    class PreviousClickEvent(
        accountIdParam: AccountIdParam,
        storyIdParam: StoryIdParam,
    ) : Story() {
        override val id: EventId = id(10200)
        override val params: Map<String, Any> = toMap(accountIdParam, storyIdParam)
    }

    class NextSwipeEvent(
        accountIdParam: AccountIdParam,
        storyIdParam: StoryIdParam,
    ) : Story() {
        override val id: EventId = id(10201)
        override val params: Map<String, Any> = toMap(accountIdParam, storyIdParam)
    }

    class PreviousSwipeEvent(
        accountIdParam: AccountIdParam,
        storyIdParam: StoryIdParam,
    ) : Story() {
        override val id: EventId = id(10202)
        override val params: Map<String, Any> = toMap(accountIdParam, storyIdParam)
    }

    class CloseClickEvent(
        accountIdParam: AccountIdParam,
        storyIdParam: StoryIdParam,
    ) : Story() {
        override val id: EventId = id(10203)
        override val params: Map<String, Any> = toMap(accountIdParam, storyIdParam)
    }

    /**
     * TimerCompletedEvent takes the same two params as the navigation events, so only its id tells
     * it apart from them.
     */
    class TimerCompletedEvent(
        accountIdParam: AccountIdParam,
        storyIdParam: StoryIdParam,
    ) : Story() {
        override val id: EventId = id(10204)
        override val params: Map<String, Any> = toMap(accountIdParam, storyIdParam)
    }

    class HoldEvent(
        accountIdParam: AccountIdParam,
        storyIdParam: StoryIdParam,
    ) : Story() {
        override val id: EventId = id(10205)
        override val params: Map<String, Any> = toMap(accountIdParam, storyIdParam)
    }

    class ActionClickEvent(
        accountIdParam: AccountIdParam,
        storyIdParam: StoryIdParam,
    ) : Story() {
        override val id: EventId = id(10206)
        override val params: Map<String, Any> = toMap(accountIdParam, storyIdParam)
    }

    class SwipeSideOutEvent(
        accountIdParam: AccountIdParam,
        storyIdParam: StoryIdParam,
    ) : Story() {
        override val id: EventId = id(10207)
        override val params: Map<String, Any> = toMap(accountIdParam, storyIdParam)
    }

    class SwipeDownOutEvent(
        accountIdParam: AccountIdParam,
        storyIdParam: StoryIdParam,
    ) : Story() {
        override val id: EventId = id(10208)
        override val params: Map<String, Any> = toMap(accountIdParam, storyIdParam)
    }

    /**
     * ChartActionClickEvent places typeParam between the account and story ids, and toMap receives
     * them in that order.
     */
    class ChartActionClickEvent(
        accountIdParam: AccountIdParam,
        typeParam: TypeParam,
        storyIdParam: StoryIdParam,
    ) : Story() {
        override val id: EventId = id(10244)
        override val params: Map<String, Any> = toMap(accountIdParam, typeParam, storyIdParam)
    }

    /**
     * This is a nested sealed level. Its ClickedEvent is still a Story, referenced as
     * Story.AutomationsDeeplink.ClickedEvent, so an exhaustive when over Story must cover this
     * branch.
     */
    sealed class AutomationsDeeplink : Story() {

        class ClickedEvent(
            accountIdParam: AccountIdParam,
            storyIdParam: StoryIdParam,
        ) : AutomationsDeeplink() {
            override val id: EventId = id(10386)
            override val params: Map<String, Any> = toMap(accountIdParam, storyIdParam)
        }
    }

    /**
     * The anchor param is not nullable, so every OpenedEvent must be given either Send_flow or
     * None.
     */
    class OpenedEvent(
        accountIdParam: AccountIdParam,
        storyIdParam: StoryIdParam,
        storiesFeatureAnchorParam: StoriesFeatureAnchorParam,
    ) : Story() {
        override val id: EventId = id(10579)
        override val params: Map<String, Any> = toMap(
            accountIdParam,
            storyIdParam,
            storiesFeatureAnchorParam
        )
    }
}
