/*
 * Turns a ConnectChannel2 model into a ConnectChannelItem row for the connect-channel screen, and
 * defines the two fixed buttons shown under the list. mapChannel picks the icon, name, description
 * and link by the concrete channel type. It picks the status text, avatar, account name and button
 * visibility by channel.status, so type and status are checked separately. Any unexpected type or
 * status reports an error and yields null instead of a partial item. Each button carries a
 * ConnectChannelAction (Continue or IAlreadyHaveAnAccount) for the screen to handle.
 */
package com.evrilin.ui.signin.connect.base.presentation

import ui.connect.button.ButtonVs
import channels.ChannelStatus
import app.chat.status.ConnectChannel2
import app.chat.status.ConnectedAccount
import app.chat.status.EmailStatus
import app.chat.status.FacebookStatus
import app.chat.status.InstagramStatus
import app.chat.status.SmsStatus
import app.chat.status.TelegramStatus
import app.chat.status.TikTokStatus
import app.chat.status.WhatsAppStatus
import com.evrilin.R
import com.evrilin.design.value.ColorStateValue
import com.evrilin.design.value.ColorValue
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.ImageValues
import com.evrilin.design.value.TextStyle
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.TextViewBinder
import errors.ErrorReporter2
import app.image2.ConnectChannelItem
import utils.AppUtils

/**
 * Returns null instead of throwing when the channel is not one of the seven handled status types,
 * or when its status matches no handled case. The id is the type name, so it is unique for each
 * channel type. The button flags work out like this: CONNECT and HOW_TO_CONNECT show save and
 * connect, a ConnectedAccount shows save and connected, and COMING_SOON hides all three. Email and
 * SMS channels always get a null link.
 */
fun mapChannel(channel: ConnectChannel2): ConnectChannelItem? {
    // Each else branch calls return inside an inline run block, which returns from mapChannel
    // itself, so one unknown case ends the whole mapping after reporting through ErrorReporter2.
    return ConnectChannelItem(
        id = channel.type.name,
        channelModel = channel,
        icon = when (channel) {
            is FacebookStatus -> ImageValues.drawableImage(R.drawable.ic_messenger_channel)
            is InstagramStatus -> ImageValues.drawableImage(R.drawable.ic_instagram_channel)
            is WhatsAppStatus -> ImageValues.drawableImage(R.drawable.ic_whatsapp_channel)
            is EmailStatus -> ImageValues.drawableImage(R.drawable.ic_email_channel)
            is SmsStatus -> ImageValues.drawableImage(R.drawable.ic_sms_channel)
            is TelegramStatus -> ImageValues.drawableImage(R.drawable.ic_telegram_channel)
            is TikTokStatus -> ImageValues.drawableImage(R.drawable.ic_tiktok_channel)
            else -> run { ErrorReporter2.reportErrorWhenRelease(); return null }
        },
        name = TextViewBinder.formatResource(
            when (channel) {
                is FacebookStatus -> R.string.channel_facebook
                is InstagramStatus -> R.string.channel_instagram
                is WhatsAppStatus -> R.string.channel_whatsapp
                is EmailStatus -> R.string.channel_email
                is SmsStatus -> R.string.channel_sms
                is TelegramStatus -> R.string.channel_telegram
                is TikTokStatus -> R.string.channel_tiktok
                else -> run { ErrorReporter2.reportErrorWhenRelease(); return null }
            },
            textStyle = TextStyle(
                colorState = ColorStateValue.StatesToColors(
                    intArrayOf(android.R.attr.state_enabled) to R.color.neutral_500,
                    intArrayOf() to R.color.neutral_300,
                )
            )
        ),
        status = when (channel.status) {
            // Coming-soon channels get muted neutral_300 text, and the flags below hide both their
            // save and connect buttons.
            ChannelStatus.COMING_SOON -> TextViewBinder.formatResource(
                stringRes = R.string.connect_channel_status_coming_soon,
                textStyle = TextStyle(
                    appearance = R.style.TextAppearance_EvriLinTheme_Body2,
                    color = ColorValue.Resource(R.color.neutral_300)
                )
            )
            // Only CONNECT uses the Button text appearance in brand blue, so it reads as a
            // tappable action rather than a label.
            ChannelStatus.CONNECT -> TextViewBinder.formatResource(
                stringRes = R.string.connect_channel_status_connect,
                textStyle = TextStyle(
                    appearance = R.style.TextAppearance_EvriLinTheme_Button,
                    color = ColorValue.Resource(R.color.branded_blue_300)
                )
            )
            // HOW_TO_CONNECT is also the only status that gets the question-mark action icon set
            // further down.
            ChannelStatus.HOW_TO_CONNECT -> TextViewBinder.formatResource(
                stringRes = R.string.connect_channel_status_how_to_connect,
                textStyle = TextStyle(
                    appearance = R.style.TextAppearance_EvriLinTheme_Body2,
                    color = ColorValue.Resource(R.color.neutral_400)
                )
            )
            is ConnectedAccount -> TextViewBinder.formatResource(
                stringRes = R.string.connect_channel_status_connected,
                textStyle = TextStyle(
                    appearance = R.style.TextAppearance_EvriLinTheme_Body2,
                    color = ColorValue.Resource(R.color.neutral_400)
                )
            )
            else -> run { ErrorReporter2.reportErrorWhenRelease(); return null }
        },
        action = if (channel.status == ChannelStatus.HOW_TO_CONNECT) {
            // Every other status gets no action icon.
            ImageValues.drawableImage(R.drawable.ic_question)
        } else null,
        description = TextViewBinder.formatResource(
            when (channel) {
                is FacebookStatus -> R.string.connect_channel_facebook_description
                is InstagramStatus -> R.string.connect_channel_instagram_description
                is WhatsAppStatus -> R.string.connect_channel_whatsapp_description
                is EmailStatus -> R.string.connect_channel_email_description
                is SmsStatus -> R.string.connect_channel_sms_description
                is TelegramStatus -> R.string.connect_channel_telegram_description
                is TikTokStatus -> R.string.connect_channel_tiktok_description
                else -> run { ErrorReporter2.reportErrorWhenRelease(); return null }
            },
            textStyle = TextStyle(
                colorState = ColorStateValue.StatesToColors(
                    intArrayOf(android.R.attr.state_enabled) to R.color.neutral_400,
                    intArrayOf() to R.color.neutral_300,
                )
            )
        ),
        image = channel.status.let { status ->
            if (status !is ConnectedAccount) null else when (channel) {
                is InstagramStatus, is FacebookStatus, is TikTokStatus -> {
                    // When connected, Instagram, Facebook and TikTok always show an avatar: a null
                    // avatarUrl falls back to the placeholder drawable.
                    status.avatarUrl?.let {
                        ImageValue.Url(it)
                    } ?: ImageValues.drawableImage(R.drawable.ic_avatar_placeholder)
                }
                is TelegramStatus, is WhatsAppStatus, is SmsStatus, is EmailStatus -> {
                    // The other four types show an avatar only when a URL exists, otherwise image
                    // stays null; a status that is not connected gives a null image for every
                    // type.
                    status.avatarUrl?.let {
                        ImageValue.Url(it)
                    }
                }
                else -> run { ErrorReporter2.reportErrorWhenRelease(); return null }
            }
        },
        accountName = (channel.status as? ConnectedAccount)?.name?.let { name ->
            TextValue.Chars(name)
        },
        accountNameColor = if (channel.status !is ConnectedAccount) null else {
            // The color is set for every connected account, even when its name is null and
            // accountName is therefore null.
            ColorValue.Resource(R.color.branded_blue_100)
        },
        saveButtonVisible = channel.status != ChannelStatus.COMING_SOON,
        connectButtonVisible = channel.status !is ConnectedAccount &&
            channel.status != ChannelStatus.COMING_SOON,
        connectedButtonVisible = channel.status is ConnectedAccount,
        link = when (channel) {
            is FacebookStatus -> channel.link
            is TelegramStatus -> channel.link
            is WhatsAppStatus -> channel.link
            is TikTokStatus -> channel.link
            is InstagramStatus -> channel.link
            else -> null
        },
    )
}

/**
 * As a top-level val it is built once, so its random UUID id stays the same wherever it is used.
 * Its text color and background tint are color state resources, so its look follows the button's
 * state.
 */
val continueButton = ButtonVs(
    id = AppUtils.randomUuid(),
    action = ConnectChannelAction.Continue,
    title = TextViewBinder.formatResource(
        stringRes = R.string.connect_channel_btn_continue,
        textStyle = TextStyle(
            colorState = ColorStateValue.Resource(R.color.btn_text_color_selector),
        )
    ),
    backgroundTint = ColorStateValue.Resource(R.color.btn_bg_color_selector),
)

/**
 * It is also created once with a fixed random id, and is drawn as an outlined button with blue
 * text on a neutral_200 tint instead of the filled Continue style.
 */
val alreadyHaveAccountButton = ButtonVs(
    id = AppUtils.randomUuid(),
    action = ConnectChannelAction.IAlreadyHaveAnAccount,
    title = TextViewBinder.formatResource(
        stringRes = R.string.connect_channel_btn_already_have_account,
        textStyle = TextStyle(
            colorState = ColorStateValue.Resource(R.color.branded_blue_300),
        )
    ),
    background = ImageValues.drawableImage(R.drawable.bg_button_outlined),
    backgroundTint = ColorStateValue.Resource(R.color.neutral_200)
)
