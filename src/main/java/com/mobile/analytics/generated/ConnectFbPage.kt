/*
 * Defines the events for the Facebook page connection step under a sealed ConnectFbPage root, so a
 * when over it can cover every case. Each click sits in a sealed class named for its control, and
 * the opened event extends the root directly. Every event carries a SourceParam, fixes a distinct
 * numeric id through the id extension, and builds baseParams once, at construction, by passing its
 * parameters to toMap.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

sealed class ConnectFbPage : Event() {
  sealed class ConnectPage : ConnectFbPage() {
    /**
     * Only event here that also records a FacebookPageIdParam, passed to toMap after the source.
     */
    class ClickedEvent(
      source: SourceParam,
      facebookPageId: FacebookPageIdParam,
    ) : ConnectPage() {
      override val id: EventId = this.id(10264)

      override val baseParams: Map<String, Any> = toMap(
        source,
        facebookPageId,
      )
    }
  }
  sealed class ContinueWithFacebook : ConnectFbPage() {
    class ClickedEvent(
      source: SourceParam,
    ) : ContinueWithFacebook() {
      override val id: EventId = this.id(10822)

      override val baseParams: Map<String, Any> = toMap(
        source,
      )
    }
  }
  sealed class CreatePage : ConnectFbPage() {
    class ClickedEvent(
      source: SourceParam,
    ) : CreatePage() {
      override val id: EventId = this.id(10263)

      override val baseParams: Map<String, Any> = toMap(
        source,
      )
    }
  }
  sealed class Hint : ConnectFbPage() {
    class ClickedEvent(
      source: SourceParam,
    ) : Hint() {
      override val id: EventId = this.id(10265)

      override val baseParams: Map<String, Any> = toMap(
        source,
      )
    }
  }
  /**
   * A direct subclass of the root, not grouped like the clicks, so pattern matches must handle it
   * on its own.
   */
  class OpenedEvent(
    source: SourceParam,
  ) : ConnectFbPage() {
    override val id: EventId = this.id(10259)

    override val baseParams: Map<String, Any> = toMap(
      source,
    )
  }
  sealed class Refresh : ConnectFbPage() {
    class ClickedEvent(
      source: SourceParam,
    ) : Refresh() {
      override val id: EventId = this.id(10261)

      override val baseParams: Map<String, Any> = toMap(
        source,
      )
    }
  }
  sealed class Retry : ConnectFbPage() {
    class ClickedEvent(
      source: SourceParam,
    ) : Retry() {
      override val id: EventId = this.id(10260)

      override val baseParams: Map<String, Any> = toMap(
        source,
      )
    }
  }
}
