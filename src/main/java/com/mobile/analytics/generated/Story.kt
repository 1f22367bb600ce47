/*
 * Groups every story interaction event under the sealed Story type, so a when over Story must
 * cover all eleven events. Each event takes the account and story ids and turns them into
 * baseParams with toMap when it is constructed. Each event also fixes its own numeric id at that
 * point. The constructor params are not declared as properties, so baseParams is the only way to
 * read them back from an event.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

/**
 * The private constructor limits subclasses to the classes nested here.
 */
sealed class Story private constructor() : Event() {
  class ActionClickEvent(
    accountIdParam: AccountIdParam,
    storyIdParam: StoryIdParam,
  ) : Story() {
    /**
     * The id is a fixed literal per class, and the literals in this file do not follow declaration
     * order; for example, NextClickEvent is 10199 while ActionClickEvent is 10206.
     */
    override val id: EventId = id(this, 10206)

    override val baseParams: Map<String, Any> = toMap(accountIdParam, storyIdParam)
  }

  class CloseClickEvent(
    accountIdParam: AccountIdParam,
    storyIdParam: StoryIdParam,
  ) : Story() {
    override val id: EventId = id(this, 10203)

    override val baseParams: Map<String, Any> = toMap(accountIdParam, storyIdParam)
  }

  class HoldEvent(
    accountIdParam: AccountIdParam,
    storyIdParam: StoryIdParam,
  ) : Story() {
    override val id: EventId = id(this, 10205)

    override val baseParams: Map<String, Any> = toMap(accountIdParam, storyIdParam)
  }

  class NextClickEvent(
    accountIdParam: AccountIdParam,
    storyIdParam: StoryIdParam,
  ) : Story() {
    override val id: EventId = id(this, 10199)

    override val baseParams: Map<String, Any> = toMap(accountIdParam, storyIdParam)
  }

  class NextSwipeEvent(
    accountIdParam: AccountIdParam,
    storyIdParam: StoryIdParam,
  ) : Story() {
    override val id: EventId = id(this, 10201)

    override val baseParams: Map<String, Any> = toMap(accountIdParam, storyIdParam)
  }

  /**
   * The only Story event with a third param: the StoriesFeatureAnchorParam, for example Send_flow,
   * goes into baseParams after the account and story ids.
   */
  class OpenedEvent(
    accountIdParam: AccountIdParam,
    storyIdParam: StoryIdParam,
    storiesFeatureAnchorParam: StoriesFeatureAnchorParam,
  ) : Story() {
    override val id: EventId = id(this, 10579)

    override val baseParams: Map<String, Any> =
        toMap(accountIdParam, storyIdParam, storiesFeatureAnchorParam)
  }

  class PreviousClickEvent(
    accountIdParam: AccountIdParam,
    storyIdParam: StoryIdParam,
  ) : Story() {
    override val id: EventId = id(this, 10200)

    override val baseParams: Map<String, Any> = toMap(accountIdParam, storyIdParam)
  }

  class PreviousSwipeEvent(
    accountIdParam: AccountIdParam,
    storyIdParam: StoryIdParam,
  ) : Story() {
    override val id: EventId = id(this, 10202)

    override val baseParams: Map<String, Any> = toMap(accountIdParam, storyIdParam)
  }

  /**
   * Unlike the other Story events, these parameters are named account_id and story_id. Callers
   * passing named arguments must use those names here and in SwipeSideOutEvent.
   */
  class SwipeDownOutEvent(
    account_id: AccountIdParam,
    story_id: StoryIdParam,
  ) : Story() {
    override val id: EventId = id(this, 10208)

    override val baseParams: Map<String, Any> = toMap(account_id, story_id)
  }

  class SwipeSideOutEvent(
    account_id: AccountIdParam,
    story_id: StoryIdParam,
  ) : Story() {
    override val id: EventId = id(this, 10207)

    override val baseParams: Map<String, Any> = toMap(account_id, story_id)
  }

  class TimerCompletedEvent(
    accountIdParam: AccountIdParam,
    storyIdParam: StoryIdParam,
  ) : Story() {
    override val id: EventId = id(this, 10204)

    override val baseParams: Map<String, Any> = toMap(accountIdParam, storyIdParam)
  }
}
