/*
 * Defines the events for the channel-connection flow under a sealed ConnectChannel root, so a when
 * over it can cover every case. Click events sit inside a sealed class named for the control,
 * while the opened and channels-loaded events extend the root directly. Each event fixes a
 * distinct numeric id through the id extension and builds baseParams once, at construction, by
 * passing its constructor parameters to toMap in declaration order. Events without parameters use
 * an empty map instead.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

sealed class ConnectChannel : Event() {
  sealed class AlreadyHaveAccount : ConnectChannel() {
    /**
     * Has no constructor parameters, so nothing is passed to toMap and the event carries no
     * account, channel or source.
     */
    class ClickedEvent : AlreadyHaveAccount() {
      override val id: EventId = this.id(10273)

      override val baseParams: Map<String, Any> = emptyMap()
    }
  }
  sealed class BackButton : ConnectChannel() {
    class ClickedEvent(
      source: SourceParam,
    ) : BackButton() {
      /**
       * Records only where the back press came from, with no account id, unlike the connect clicks
       * below.
       */
      override val id: EventId = this.id(10280)

      override val baseParams: Map<String, Any> = toMap(
        source,
      )
    }
  }
  /**
   * Carries one connected flag for each of five channels, each with its own param type, so two
   * flags can't be passed in each other's place. It extends the root directly, so matching on
   * ConnectChannel must handle it beside the click groups.
   */
  class ChannelsLoadedEvent(
    source: SourceParam,
    isInstagramConnected: ChannelIgConnectedParam,
    isFacebookConnected: ChannelFbConnectedParam,
    isTikTokConnected: ChannelTikTokConnectedParam,
    isWhatsappConnected: ChannelWaConnectedParam,
    isTelegramConnected: ChannelTgConnectedParam,
  ) : ConnectChannel() {
    override val id: EventId = this.id(10873)

    /**
     * The flags follow the source in the same order as the constructor; adding a flag means adding
     * it in both places.
     */
    override val baseParams: Map<String, Any> = toMap(
      source,
      isInstagramConnected,
      isFacebookConnected,
      isTikTokConnected,
      isWhatsappConnected,
      isTelegramConnected,
    )
  }
  sealed class ConnectEmail : ConnectChannel() {
    /**
     * Email, SMS, Telegram and WhatsApp connect clicks share this three-param shape of account,
     * channel and source, and differ only in id.
     */
    class ClickedEvent(
      accountId: AccountIdParam,
      channel: ChannelParam,
      source: SourceParam,
    ) : ConnectEmail() {
      override val id: EventId = this.id(10312)

      override val baseParams: Map<String, Any> = toMap(
        accountId,
        channel,
        source,
      )
    }
  }
  sealed class ConnectFb : ConnectChannel() {
    /**
     * Facebook, FensaLia and TikTok clicks share this seven-param shape, which adds four
     * app-presence flags to account, channel and source. A change to one of these shapes likely
     * needs the same change in the other two.
     */
    class ClickedEvent(
      accountId: AccountIdParam,
      channel: ChannelParam,
      source: SourceParam,
      hasInstagramApp: HasInstagramAppParam,
      hasFacebookApp: HasFacebookAppParam,
      hasFbMessengerApp: HasFbMessengerAppParam,
      hasWhatsappApp: HasWhatsappAppParam,
    ) : ConnectFb() {
      override val id: EventId = this.id(10270)

      override val baseParams: Map<String, Any> = toMap(
        accountId,
        channel,
        source,
        hasInstagramApp,
        hasFacebookApp,
        hasFbMessengerApp,
        hasWhatsappApp,
      )
    }
  }
  sealed class FensaLia : ConnectChannel() {
    /**
     * Its params match ConnectFb.ClickedEvent exactly, so only the id 10272 tells the two events
     * apart.
     */
    class ClickedEvent(
      accountId: AccountIdParam,
      channel: ChannelParam,
      source: SourceParam,
      hasInstagramApp: HasInstagramAppParam,
      hasFacebookApp: HasFacebookAppParam,
      hasFbMessengerApp: HasFbMessengerAppParam,
      hasWhatsappApp: HasWhatsappAppParam,
    ) : FensaLia() {
      override val id: EventId = this.id(10272)

      override val baseParams: Map<String, Any> = toMap(
        accountId,
        channel,
        source,
        hasInstagramApp,
        hasFacebookApp,
        hasFbMessengerApp,
        hasWhatsappApp,
      )
    }
  }
  sealed class ConnectSms : ConnectChannel() {
    class ClickedEvent(
      accountId: AccountIdParam,
      channel: ChannelParam,
      source: SourceParam,
    ) : ConnectSms() {
      override val id: EventId = this.id(10311)

      override val baseParams: Map<String, Any> = toMap(
        accountId,
        channel,
        source,
      )
    }
  }
  sealed class ConnectTg : ConnectChannel() {
    class ClickedEvent(
      accountId: AccountIdParam,
      channel: ChannelParam,
      source: SourceParam,
    ) : ConnectTg() {
      override val id: EventId = this.id(10515)

      override val baseParams: Map<String, Any> = toMap(
        accountId,
        channel,
        source,
      )
    }
  }
  sealed class ConnectTiktok : ConnectChannel() {
    class ClickedEvent(
      accountId: AccountIdParam,
      channel: ChannelParam,
      source: SourceParam,
      hasInstagramApp: HasInstagramAppParam,
      hasFacebookApp: HasFacebookAppParam,
      hasFbMessengerApp: HasFbMessengerAppParam,
      hasWhatsappApp: HasWhatsappAppParam,
    ) : ConnectTiktok() {
      override val id: EventId = this.id(10874)

      override val baseParams: Map<String, Any> = toMap(
        accountId,
        channel,
        source,
        hasInstagramApp,
        hasFacebookApp,
        hasFbMessengerApp,
        hasWhatsappApp,
      )
    }
  }
  sealed class ConnectWa : ConnectChannel() {
    class ClickedEvent(
      accountId: AccountIdParam,
      channel: ChannelParam,
      source: SourceParam,
    ) : ConnectWa() {
      override val id: EventId = this.id(10271)

      override val baseParams: Map<String, Any> = toMap(
        accountId,
        channel,
        source,
      )
    }
  }
  sealed class Continue : ConnectChannel() {
    /**
     * Nested in ConnectChannel, so it does not clash with
     * ConfirmEditChannel.Continue.ClickedEvent; code that imports both must qualify the outer
     * class.
     */
    class ClickedEvent : Continue() {
      override val id: EventId = this.id(10274)

      override val baseParams: Map<String, Any> = emptyMap()
    }
  }
  /**
   * Takes the same four app-presence flags as the Facebook-style clicks, but no account id or
   * channel.
   */
  class OpenedEvent(
    source: SourceParam,
    hasInstagramApp: HasInstagramAppParam,
    hasFacebookApp: HasFacebookAppParam,
    hasFbMessengerApp: HasFbMessengerAppParam,
    hasWhatsappApp: HasWhatsappAppParam,
  ) : ConnectChannel() {
    override val id: EventId = this.id(10269)

    override val baseParams: Map<String, Any> = toMap(
      source,
      hasInstagramApp,
      hasFacebookApp,
      hasFbMessengerApp,
      hasWhatsappApp,
    )
  }
}
