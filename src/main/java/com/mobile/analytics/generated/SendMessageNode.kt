/*
 * Builds the analytics events grouped under SendMessageNode as a sealed hierarchy of Event. Each
 * leaf class fixes its event id through id(this, ...) and builds baseParams by passing its
 * constructor params to toMap. The nested sealed classes only group clicks by control, so a caller
 * picks an event by its path, for example SendMessageNode.Save.ClickedEvent(account). The
 * constructor params are not stored as properties; they are read only while baseParams is
 * initialized.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

sealed class SendMessageNode : Event() {

  sealed class AddButton : SendMessageNode() {

    class ClickedEvent(
      accountIdParam: AccountIdParam,
      channelParam: ChannelParam,
      indexParam: IndexParam
    ) : AddButton() {

      override val id: EventId = id(this, 10481)
      override val baseParams = toMap(accountIdParam, channelParam, indexParam)
    }

  }

  sealed class Button : SendMessageNode() {

    class ClickedEvent(
      accountIdParam: AccountIdParam,
      typeParam: TypeParam,
      channelParam: ChannelParam,
      indexParam: IndexParam,
      countParam: CountParam
    ) : Button() {

      override val id: EventId = id(this, 10480)
      /**
       * Button clicks carry the most context here: type and count join account, channel and index,
       * and all five go to toMap in that order.
       */
      override val baseParams = toMap(accountIdParam, typeParam, channelParam, indexParam, countParam)
    }

  }

  sealed class ConfirmDelete : SendMessageNode() {

    class ClickedEvent(
      accountIdParam: AccountIdParam
    ) : ConfirmDelete() {

      override val id: EventId = id(this, 10489)
      override val baseParams = toMap(accountIdParam)
    }

  }

  sealed class DeleteMessage : SendMessageNode() {

    class ClickedEvent(
      accountIdParam: AccountIdParam
    ) : DeleteMessage() {

      override val id: EventId = id(this, 10488)
      override val baseParams = toMap(accountIdParam)
    }

  }

  class OpenedEvent(
    accountIdParam: AccountIdParam
  ) : SendMessageNode() {

    override val id: EventId = id(this, 10423)
    override val baseParams = toMap(accountIdParam)
  }

  sealed class Save : SendMessageNode() {

    class ClickedEvent(
      accountIdParam: AccountIdParam
    ) : Save() {

      override val id: EventId = id(this, 10424)
      override val baseParams = toMap(accountIdParam)
    }

  }

}
