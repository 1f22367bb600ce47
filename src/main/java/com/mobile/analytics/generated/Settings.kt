/*
 * Groups the settings analytics events under the sealed Settings class and nests ShareLink inside
 * Channels, so its click reads Settings.Channels.ShareLink.ClickedEvent. Each leaf fixes its id
 * through id(this, ...) and builds baseParams from its constructor params.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap
import common.Constants

sealed class Settings : Event() {

  sealed class Channels : Settings() {

    sealed class ShareLink : Channels() {

      class ClickedEvent(
        accountIdParam: AccountIdParam,
        channelParam: ChannelParam
      ) : ShareLink() {

        override val id: EventId = id(this, 10738)
        override val baseParams = toMap(accountIdParam, channelParam)
      }

    }

  }

  sealed class SignOut : Settings() {

    class ClickedEvent : SignOut() {

      override val id: EventId = id(this, 10819)
      /**
       * SignOut takes no arguments, so it uses the shared Constants.EMPTY_PARAMS instead of
       * calling toMap.
       */
      override val baseParams = Constants.EMPTY_PARAMS
    }

  }

  sealed class UsefulResource : Settings() {

    class ClickedEvent(
      accountIdParam: AccountIdParam,
      typeParam: TypeParam
    ) : UsefulResource() {

      override val id: EventId = id(this, 10818)
      override val baseParams = toMap(accountIdParam, typeParam)
    }

  }

}
