/*
 * Turns channel-connection domain objects into card view states for the connect-channel list, and
 * defines the screen's two fixed buttons. Each card takes its icon, title and description from the
 * channel's subtype. Its Status decides the status label, trailing icon, avatar, name line, tint
 * and the enabled, clickable and selected flags. The list mapper converts element by element. The
 * private helpers are pure lookups with no shared state, so they can be called in any order.
 */
package com.evrilin.ui.signin.connect.base.presentation

import com.evrilin.R
import com.evrilin.common.presentation.button.ButtonVs
import com.evrilin.common.presentation.card.CardItemVs
import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.randomId
import com.evrilin.design.value.ColorStateValue
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextStyle
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.toColorStateValueResource
import com.evrilin.design.value.toColorValueResource
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueChars
import com.evrilin.design.value.toTextValueResource
import com.evrilin.ui.signin.connect.base.domain.ChannelConnectionBo
import com.evrilin.design.R as DesignR

/**
 * This is a top-level val, so randomId() runs only once, when the file's class initializes. The
 * button keeps that id for the life of the process, and its payload is the action carried when it
 * is tapped.
 */
val CONTINUE_BUTTON = ButtonVs(
    id = randomId(),
    payload = ConnectChannelAction.Continue,
    text = R.string.connect_channel_btn_continue.toTextValueResource(
        style = TextStyle(
            colorStateList = R.color.btn_text_color_selector.toColorStateValueResource()
        )
    ),
    backgroundTint = R.color.btn_bg_color_selector.toColorStateValueResource()
)

/**
 * This is the outlined variant: an explicit drawable background tinted neutral_200, with
 * branded-blue text. The Continue button's look comes only from selector tints.
 */
val ALREADY_HAVE_ACCOUNT_BUTTON = ButtonVs(
    id = randomId(),
    payload = ConnectChannelAction.IAlreadyHaveAnAccount,
    text = R.string.connect_channel_btn_already_have_account.toTextValueResource(
        style = TextStyle(
            colorStateList = DesignR.color.branded_blue_300.toColorStateValueResource()
        )
    ),
    background = R.drawable.bg_button_outlined.toImageValue(),
    backgroundTint = DesignR.color.neutral_200.toColorStateValueResource()
)

/**
 * Card order follows the input order, and an empty list gives an empty list.
 */
fun List<ChannelConnectionBo>.toVs(): List<ItemVs> = map { it.toVs() }

/**
 * The card id comes from id.name instead of randomId(), so rebuilding the list gives the same id
 * for the same channel. The payload holds this object itself. Email and Sms are not matched in the
 * link branch and fall to else, so their cards get a null link.
 */
fun ChannelConnectionBo.toVs() = CardItemVs(
    id = id.name,
    payload = this,
    iconBackground = null,
    icon = toIconVs(),
    titleTop = toTitleTopVs(),
    textRight = status.toTextVs(),
    iconRight = status.toIconVs(),
    description = toDescriptionVs(),
    avatar = toAvatarVs(),
    titleBottom = status.toTitleVs(),
    backgroundTint = status.toCardBgVs(),
    enabled = status.toEnabledVs(),
    clickable = status.toClickableVs(),
    selected = status.toSelectedVs(),
    link = when (val c = this) {
        is ChannelConnectionBo.Facebook -> c.link
        is ChannelConnectionBo.Instagram -> c.link
        is ChannelConnectionBo.Telegram -> c.link
        is ChannelConnectionBo.WhatsApp -> c.link
        is ChannelConnectionBo.TikTok -> c.link
        else -> null
    }
)

/**
 * This when has no else and covers all seven subtypes. Adding a subtype will not compile here
 * until it gets an icon.
 */
private fun ChannelConnectionBo.toIconVs() = when (this) {
    is ChannelConnectionBo.Facebook -> DesignR.drawable.ic_messenger_channel
    is ChannelConnectionBo.Instagram -> DesignR.drawable.ic_instagram_channel
    is ChannelConnectionBo.WhatsApp -> DesignR.drawable.ic_whatsapp_channel
    is ChannelConnectionBo.Email -> DesignR.drawable.ic_email_channel
    is ChannelConnectionBo.Sms -> DesignR.drawable.ic_sms_channel
    is ChannelConnectionBo.Telegram -> DesignR.drawable.ic_telegram_channel
    is ChannelConnectionBo.TikTok -> DesignR.drawable.ic_tiktok_channel
}.toImageValue()

/**
 * The colour depends on view state. Enabled cards use neutral_500, and the empty state set, listed
 * last, covers the rest. So a ComingSoon card, which toEnabledVs disables, shows its title in
 * neutral_300.
 */
private fun ChannelConnectionBo.toTitleTopVs() = when (this) {
    is ChannelConnectionBo.Facebook -> R.string.channel_facebook
    is ChannelConnectionBo.Instagram -> R.string.channel_instagram
    is ChannelConnectionBo.WhatsApp -> R.string.channel_whatsapp
    is ChannelConnectionBo.Email -> R.string.channel_email
    is ChannelConnectionBo.Sms -> R.string.channel_sms
    is ChannelConnectionBo.Telegram -> R.string.channel_telegram
    is ChannelConnectionBo.TikTok -> R.string.channel_tiktok
}.toTextValueResource(
    style = TextStyle(
        colorStateList = ColorStateValue.StatesToColors(
            intArrayOf(android.R.attr.state_enabled) to DesignR.color.neutral_500,
            intArrayOf() to DesignR.color.neutral_300
        )
    )
)

/**
 * This follows the same enabled-then-fallback pairing as the title, but uses neutral_400 when
 * enabled.
 */
private fun ChannelConnectionBo.toDescriptionVs() = when (this) {
    is ChannelConnectionBo.Facebook -> R.string.connect_channel_facebook_description
    is ChannelConnectionBo.Instagram -> R.string.connect_channel_instagram_description
    is ChannelConnectionBo.WhatsApp -> R.string.connect_channel_whatsapp_description
    is ChannelConnectionBo.Email -> R.string.connect_channel_email_description
    is ChannelConnectionBo.Sms -> R.string.connect_channel_sms_description
    is ChannelConnectionBo.Telegram -> R.string.connect_channel_telegram_description
    is ChannelConnectionBo.TikTok -> R.string.connect_channel_tiktok_description
}.toTextValueResource(
    style = TextStyle(
        colorStateList = ColorStateValue.StatesToColors(
            intArrayOf(android.R.attr.state_enabled) to DesignR.color.neutral_400,
            intArrayOf() to DesignR.color.neutral_300
        )
    )
)

private fun ChannelConnectionBo.Status.toIconBackgroundAlpha() = when (this) {
    ChannelConnectionBo.Status.ComingSoon -> 128
    else -> 255
}

private fun ChannelConnectionBo.Status.toSmallIconAlpha() = when (this) {
    ChannelConnectionBo.Status.ComingSoon -> 128
    else -> 255
}

/**
 * This covers all four statuses with no else. Only Connect uses the Button text appearance in
 * branded blue; the others use Body2 in neutral tones.
 */
private fun ChannelConnectionBo.Status.toTextVs() = when (this) {
    ChannelConnectionBo.Status.ComingSoon -> R.string.connect_channel_status_coming_soon.toTextValueResource(
        style = TextStyle(
            appearance = DesignR.style.TextAppearance_EvriLinTheme_Body2,
            color = DesignR.color.neutral_300.toColorValueResource()
        )
    )
    ChannelConnectionBo.Status.Connect -> R.string.connect_channel_status_connect.toTextValueResource(
        style = TextStyle(
            appearance = DesignR.style.TextAppearance_EvriLinTheme_Button,
            color = DesignR.color.branded_blue_300.toColorValueResource()
        )
    )
    is ChannelConnectionBo.Status.Connected -> R.string.connect_channel_status_connected.toTextValueResource(
        style = TextStyle(
            appearance = DesignR.style.TextAppearance_EvriLinTheme_Body2,
            color = DesignR.color.neutral_400.toColorValueResource()
        )
    )
    ChannelConnectionBo.Status.HowToConnect -> R.string.connect_channel_status_how_to_connect.toTextValueResource(
        style = TextStyle(
            appearance = DesignR.style.TextAppearance_EvriLinTheme_Body2,
            color = DesignR.color.neutral_400.toColorValueResource()
        )
    )
}

/**
 * Only HowToConnect gets the question icon, and every other status leaves iconRight null.
 */
private fun ChannelConnectionBo.Status.toIconVs() = when (this) {
    ChannelConnectionBo.Status.HowToConnect -> {
        DesignR.drawable.ic_question.toImageValue()
    }
    else -> null
}

/**
 * Avatars exist only for Connected. For example, a Connected Facebook with a null avatarUrl shows
 * the placeholder drawable, while a Connected Sms with a null avatarUrl shows no avatar at all.
 */
private fun ChannelConnectionBo.toAvatarVs(): ImageValue? {
    return when (val status = status) {
        is ChannelConnectionBo.Status.Connected -> {
            when (this) {
                is ChannelConnectionBo.Instagram,
                is ChannelConnectionBo.Facebook,
                is ChannelConnectionBo.TikTok -> {
                    status.avatarUrl?.toImageValue() ?: DesignR.drawable.ic_avatar_placeholder.toImageValue()
                }
                is ChannelConnectionBo.Telegram,
                is ChannelConnectionBo.WhatsApp,
                is ChannelConnectionBo.Sms,
                is ChannelConnectionBo.Email -> {
                    status.avatarUrl?.toImageValue()
                }
            }
        }
        else -> null
    }
}

/**
 * A Connected status shows the account name as literal characters. A null name, or any other
 * status, leaves titleBottom null.
 */
private fun ChannelConnectionBo.Status.toTitleVs(): TextValue? {
    return when (this) {
        is ChannelConnectionBo.Status.Connected -> name?.toTextValueChars()
        else -> null
    }
}

/**
 * Connected cards are tinted branded_blue_100, and toSelectedVs also marks them selected. Other
 * statuses pass null.
 */
private fun ChannelConnectionBo.Status.toCardBgVs() = when (this) {
    is ChannelConnectionBo.Status.Connected -> DesignR.color.branded_blue_100.toColorValueResource()
    else -> null
}

/**
 * Only ComingSoon disables the card, which also moves its title and description to their fallback
 * colour.
 */
private fun ChannelConnectionBo.Status.toEnabledVs() = when (this) {
    ChannelConnectionBo.Status.ComingSoon -> false
    else -> true
}

/**
 * Connected and ComingSoon cards are not clickable. Only Connect and HowToConnect are.
 */
private fun ChannelConnectionBo.Status.toClickableVs() = when (this) {
    is ChannelConnectionBo.Status.Connected -> false
    ChannelConnectionBo.Status.ComingSoon -> false
    else -> true
}

private fun ChannelConnectionBo.Status.toSelectedVs() = when (this) {
    is ChannelConnectionBo.Status.Connected -> true
    else -> false
}
