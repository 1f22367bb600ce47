/*
 * Sealed set of channel states, so a when over them can be exhaustive; the singleton objects carry
 * no data.
 */
package com.evrilin.ui.conversation.base.presentation

sealed class ChannelState {

    object Ok : ChannelState()
    object NoPro : ChannelState()
    object NoFb : ChannelState()
    object FbUnsubscribed : ChannelState()
    /**
     * Data classes compare by their carried value, unlike the singleton objects.
     */
    data class FbTimedOut(val windowDays: Int) : ChannelState()
    object FbGuestChatClosed : ChannelState()
    object NoSmsOptIn : ChannelState()
    data class SmsPaidFeature(val messagePricingState: MessagePricingState) : ChannelState()
    object SmsTurnedOff : ChannelState()
}
