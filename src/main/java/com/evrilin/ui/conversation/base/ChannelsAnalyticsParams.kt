/*
 * Gathers one analytics status value per messaging channel into a mutable holder that can be built
 * empty and then filled channel by channel.
 */
package com.evrilin.ui.conversation.base

import com.mobile.analytics.generated.FbChannelStatusParam
import com.mobile.analytics.generated.GuestChannelStatusParam
import com.mobile.analytics.generated.IgChannelStatusParam
import com.mobile.analytics.generated.SmsChannelStatusParam
import com.mobile.analytics.generated.TgChannelStatusParam
import com.mobile.analytics.generated.TiktokChannelStatusParam
import com.mobile.analytics.generated.WaChannelStatusParam

/**
 * Every field starts as None, so any channel that is never set is still reported, as None;
 * data-class equality and copy cover all seven fields.
 */
internal data class ChannelsAnalyticsParams(
        var facebookStatus: FbChannelStatusParam = FbChannelStatusParam.None,
        var instagramStatus: IgChannelStatusParam = IgChannelStatusParam.None,
        var smsStatus: SmsChannelStatusParam = SmsChannelStatusParam.None,
        var guestStatus: GuestChannelStatusParam = GuestChannelStatusParam.None,
        var telegramStatus: TgChannelStatusParam = TgChannelStatusParam.None,
        var whatsAppStatus: WaChannelStatusParam = WaChannelStatusParam.None,
        var tikTokStatus: TiktokChannelStatusParam = TiktokChannelStatusParam.None
)
