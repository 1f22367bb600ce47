/*
 * Arranges FensaLia events into a sealed tree with two top-level entries that carry one parameter
 * each, and three groups of five events that take none. Each leaf sets its numeric id through
 * id(). It fills baseParams either from toMap of its single argument or with an empty map. Because
 * the tree is sealed, a when over FensaLia or over any group can be checked for exhaustiveness.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

@Suppress("unused")
sealed class FensaLia : Event() {
  /**
   * This is the only event here that takes a SourceParam, and its map is built from that single
   * value.
   */
  class UnknownErrorEvent constructor(
    sourceParam: SourceParam,
  ) : FensaLia() {
    override val id: EventId = id(10339)

    override val baseParams: Map<String, Any> = toMap(sourceParam)
  }

  /**
   * Unlike the other groups, this one holds a single click event, and that event carries a
   * FollowersCountParam.
   */
  sealed class UnableToConnectPage : FensaLia() {
    class ClickedEvent constructor(
      followersCountParam: FollowersCountParam,
    ) : UnableToConnectPage() {
      override val id: EventId = id(10308)

      override val baseParams: Map<String, Any> = toMap(followersCountParam)
    }
  }

  /**
   * AccountNotBusiness and MessagesNotAllowed have the same five-event layout. Four ids differ by
   * four (Video 10331 vs 10335), but ItsReady differs by one (10435 vs 10436).
   */
  sealed class AccountNotBusiness : FensaLia() {
    class ClosedEvent : AccountNotBusiness() {
      override val id: EventId = id(10333)

      override val baseParams: Map<String, Any> = emptyMap()
    }

    /**
     * MessagesNotAllowed also has a class named More, so refer to this one through its parent, as
     * AccountNotBusiness.More.
     */
    sealed class More : AccountNotBusiness() {
      class ClickedEvent : More() {
        override val id: EventId = id(10332)

        override val baseParams: Map<String, Any> = emptyMap()
      }
    }

    class OpenedEvent : AccountNotBusiness() {
      override val id: EventId = id(10334)

      override val baseParams: Map<String, Any> = emptyMap()
    }

    sealed class Video : AccountNotBusiness() {
      class ClickedEvent : Video() {
        override val id: EventId = id(10331)

        override val baseParams: Map<String, Any> = emptyMap()
      }
    }

    /**
     * ItsReady's id 10435 falls outside the 10331–10334 run of this group's other events, so an id
     * cannot be inferred from its position.
     */
    sealed class ItsReady : AccountNotBusiness() {
      class ClickedEvent : ItsReady() {
        override val id: EventId = id(10435)

        override val baseParams: Map<String, Any> = emptyMap()
      }
    }
  }

  sealed class MessagesNotAllowed : FensaLia() {
    class ClosedEvent : MessagesNotAllowed() {
      override val id: EventId = id(10337)

      override val baseParams: Map<String, Any> = emptyMap()
    }

    sealed class More : MessagesNotAllowed() {
      class ClickedEvent : More() {
        override val id: EventId = id(10336)

        override val baseParams: Map<String, Any> = emptyMap()
      }
    }

    class OpenedEvent : MessagesNotAllowed() {
      override val id: EventId = id(10338)

      override val baseParams: Map<String, Any> = emptyMap()
    }

    sealed class Video : MessagesNotAllowed() {
      class ClickedEvent : Video() {
        override val id: EventId = id(10335)

        override val baseParams: Map<String, Any> = emptyMap()
      }
    }

    sealed class ItsReady : MessagesNotAllowed() {
      class ClickedEvent : ItsReady() {
        override val id: EventId = id(10436)

        override val baseParams: Map<String, Any> = emptyMap()
      }
    }
  }

  /**
   * FensaLiaToFb has OpenInstagram in place of More and uses one unbroken id run, 10450 to 10454.
   */
  sealed class FensaLiaToFb : FensaLia() {
    sealed class Video : FensaLiaToFb() {
      class ClickedEvent : Video() {
        override val id: EventId = id(10450)

        override val baseParams: Map<String, Any> = emptyMap()
      }
    }

    sealed class OpenInstagram : FensaLiaToFb() {
      class ClickedEvent : OpenInstagram() {
        override val id: EventId = id(10451)

        override val baseParams: Map<String, Any> = emptyMap()
      }
    }

    sealed class ItsReady : FensaLiaToFb() {
      class ClickedEvent : ItsReady() {
        override val id: EventId = id(10452)

        override val baseParams: Map<String, Any> = emptyMap()
      }
    }

    /**
     * ClosedEvent and OpenedEvent extend FensaLiaToFb directly, while click events sit one level
     * deeper under their button's group.
     */
    class ClosedEvent : FensaLiaToFb() {
      override val id: EventId = id(10453)

      override val baseParams: Map<String, Any> = emptyMap()
    }

    class OpenedEvent : FensaLiaToFb() {
      override val id: EventId = id(10454)

      override val baseParams: Map<String, Any> = emptyMap()
    }
  }
}
