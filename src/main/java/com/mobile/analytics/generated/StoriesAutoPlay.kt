/*
 * Defines a sealed StoriesAutoPlay hierarchy with one event, StartedEvent, which carries only the
 * account id param and the fixed id 10385. Further autoplay events would be added as more
 * subclasses.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

sealed class StoriesAutoPlay : Event() {

  class StartedEvent(
    accountIdParam: AccountIdParam
  ) : StoriesAutoPlay() {

    override val id: EventId = id(this, 10385)
    override val baseParams = toMap(accountIdParam)
  }

}
