/*
 * Sealed SubParent event family of six events that all carry the same two params, account id and
 * sub id. baseParams therefore has the same shape for each event, and only the subclass and its
 * fixed id tell them apart. Four of the events are ShowTab events, differing by name and id alone.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

/**
 * The private constructor keeps the family closed to the classes nested below, so a when over
 * SubParent can be exhaustive without an else branch.
 */
sealed class SubParent private constructor() : Event() {
  class EditEvent(
    accountIdParam: AccountIdParam,
    subIdParam: SubIdParam,
  ) : SubParent() {
    override val id: EventId = id(this, 10007)

    override val baseParams: Map<String, Any> = toMap(accountIdParam, subIdParam)
  }

  class ShowTabFieldsEvent(
    accountIdParam: AccountIdParam,
    subIdParam: SubIdParam,
  ) : SubParent() {
    override val id: EventId = id(this, 10136)

    override val baseParams: Map<String, Any> = toMap(accountIdParam, subIdParam)
  }

  class ShowTabSequencesEvent(
    accountIdParam: AccountIdParam,
    subIdParam: SubIdParam,
  ) : SubParent() {
    override val id: EventId = id(this, 10134)

    override val baseParams: Map<String, Any> = toMap(accountIdParam, subIdParam)
  }

  class ShowTabShopifyEvent(
    accountIdParam: AccountIdParam,
    subIdParam: SubIdParam,
  ) : SubParent() {
    override val id: EventId = id(this, 10133)

    override val baseParams: Map<String, Any> = toMap(accountIdParam, subIdParam)
  }

  class ShowTabTagsEvent(
    accountIdParam: AccountIdParam,
    subIdParam: SubIdParam,
  ) : SubParent() {
    override val id: EventId = id(this, 10135)

    override val baseParams: Map<String, Any> = toMap(accountIdParam, subIdParam)
  }

  class UnsubscribeEvent(
    accountIdParam: AccountIdParam,
    subIdParam: SubIdParam,
  ) : SubParent() {
    override val id: EventId = id(this, 10006)

    override val baseParams: Map<String, Any> = toMap(accountIdParam, subIdParam)
  }
}
