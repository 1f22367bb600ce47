/*
 * Routes a request to unsubscribe a subscriber from a page to the per-channel use case that
 * matches the given channel, and returns that use case's flow unchanged. A channel with no handler
 * gets a flow that emits a single ContentBo.Error instead.
 */
package com.evrilin.domain.usecase

import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.timber.Timber
import com.evrilin.ui.profile.channels.base.domain.UnsubscribeFromFacebookUC
import com.evrilin.ui.profile.channels.base.domain.UnsubscribeFromInstagramUC
import com.evrilin.ui.profile.channels.base.domain.UnsubscribeFromSmsUC
import com.evrilin.ui.profile.channels.base.domain.UnsubscribeFromTelegramUC
import com.evrilin.ui.profile.channels.base.domain.UnsubscribeFromTikTokUC
import com.evrilin.ui.profile.channels.base.domain.UnsubscribeFromWhatsappUC

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UnsubscribeUC @Inject constructor(
    private val unsubscribeFromFacebookUC: UnsubscribeFromFacebookUC,
    private val unsubscribeFromSmsUC: UnsubscribeFromSmsUC,
    private val unsubscribeFromWhatsappUC: UnsubscribeFromWhatsappUC,
    private val unsubscribeFromInstagramUC: UnsubscribeFromInstagramUC,
    private val unsubscribeFromTelegramUC: UnsubscribeFromTelegramUC,
    private val unsubscribeFromTikTokUC: UnsubscribeFromTikTokUC,
) {

    operator fun invoke(
        pageId: Page.Id,
        subscriberId: User.Id,
        channelId: ChannelId
    ): Flow<ContentBo<Any>> {
        // Facebook, Sms, Whatsapp, Instagram, Telegram and TikTok each map to their own use case;
        // every other ChannelId value reaches the else branch.
        return when (channelId) {
            ChannelId.Facebook -> unsubscribeFromFacebookUC(pageId, subscriberId)
            ChannelId.Sms -> unsubscribeFromSmsUC(pageId, subscriberId)
            ChannelId.Whatsapp -> unsubscribeFromWhatsappUC(pageId, subscriberId)
            ChannelId.Instagram -> unsubscribeFromInstagramUC(pageId, subscriberId)
            ChannelId.Telegram -> unsubscribeFromTelegramUC(pageId, subscriberId)
            ChannelId.TikTok -> unsubscribeFromTikTokUC(pageId, subscriberId)
            else -> {
                val throwable = IllegalArgumentException("Invalid channel $channelId to unsubscribe from")
                // The error is logged as soon as invoke is called, even if the returned flow is
                // never collected.
                Timber.e(throwable)
                // The error arrives as a value in the flow rather than being thrown, so collectors
                // handle it like any other ContentBo result.
                flow {
                    emit(ContentBo.Error(throwable))
                }
            }
        }
    }
}
