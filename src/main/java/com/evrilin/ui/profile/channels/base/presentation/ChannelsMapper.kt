/*
 * Turns a user's messaging channels and their opt-in source into row view states for a profile
 * screen. mapChannels first adds placeholder SMS and email channels if those are absent, then
 * sorts by rank and converts each channel through a toVs overload chosen by its subtype. A section
 * title goes first, and only the last row gets the shared divider decoration. mapOptInSource pairs
 * a title with one info row. The class holds no state apart from the lazily built decoration.
 */
package com.evrilin.ui.profile.channels.base.presentation

import android.graphics.Color
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.text.buildSpannedString
import com.evrilin.R
import com.evrilin.common.presentation.infoitem.InfoItemVs
import com.evrilin.common.presentation.title.TitleVs
import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.ComplexDecoration
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.decoration.line.LineDecoration
import com.evrilin.design.base.decoration.space.SpaceDecoration
import com.evrilin.design.value.TextStyle
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.toColorValueResource
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueChars
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.ChannelBo
import com.evrilin.domain.toDateTime
import com.evrilin.ex.formatAsDayOfYear
import com.evrilin.kotlin.ex.fastLazy
import com.evrilin.kotlin.ex.startWith
import com.evrilin.ui.profile.channels.base.domain.OptInSourceBo
import com.evrilin.ui.profile.channels.base.presentation.vs.ChannelVs
import javax.inject.Inject
import com.evrilin.design.R as DesignR

class ChannelsMapper @Inject constructor() {

    /**
     * Built once per mapper and reused: an 8dp top space followed by a divider line with 16dp
     * inset on each side.
     */
    private val decoration by fastLazy {
        ComplexDecoration(
            SpaceDecoration(topDp = 8),
            LineDecoration(
                startMarginDp = 16,
                endMarginDp = 16
            )
        )
    }


    /**
     * Returns the title row followed by one row per channel. For input [Facebook] this gives 3
     * items: the title and then Facebook, Sms and Email sorted by rank. The placeholders are added
     * because no Sms or Email was given.
     */
    fun mapChannels(channels: List<ChannelBo>): List<ItemVs> {
        // Placeholders are added before sorting, so they are placed by their own rank rather than
        // always being appended at the end.
        val allChannels = addEmptyChannels(channels).sortedBy { it.rank }
        val items = allChannels.mapIndexed { i, bo ->
            val itemDecoration = if (i == allChannels.lastIndex) decoration else null
            toVs(bo, itemDecoration)
        }

        // startWith puts the title in front, so index 0 of the result is never a channel row.
        return items.startWith(
            TitleVs(
                title = R.string.tab_title_sub_profile_channels.toTextValueResource()
            )
        )
    }

    /**
     * Always returns exactly two items, the section title and then the row describing where the
     * opt-in came from.
     */
    fun mapOptInSource(optInSource: OptInSourceBo): List<ItemVs> {
        val title = TitleVs(title = R.string.opt_in_source_title.toTextValueResource())
        val source = toVs(optInSource)
        return listOf(title, source)
    }

    // Adds empty SMS and email entries so the user can add a phone or email that is missing.
    private fun addEmptyChannels(channels: List<ChannelBo>): List<ChannelBo> {
        // The rows are added to a mutable copy, so the caller's list stays unchanged.
        val unconnectedChannels = channels.toMutableList()
        if (unconnectedChannels.none { it is ChannelBo.Sms }) {
            // The empty phone is what later makes toVs render this entry as an "add phone" prompt
            // instead of a number.
            unconnectedChannels.add(ChannelBo.Sms(hasOptIn = false, ""))
        }

        if (unconnectedChannels.none { it is ChannelBo.Email }) {
            unconnectedChannels.add(ChannelBo.Email(hasOptIn = false, ""))
        }
        return unconnectedChannels
    }

    /**
     * Picks the subtype overload through a smart cast. The when has no else branch, so any new
     * ChannelBo subtype needs its own branch here.
     */
    private fun toVs(
        item: ChannelBo,
        decoration: Decoration? = null
    ): ChannelVs {
        return when (item) {
            is ChannelBo.Facebook -> toVs(item, decoration)
            is ChannelBo.Sms -> toVs(item, decoration)
            is ChannelBo.Email -> toVs(item, decoration)
            is ChannelBo.Guest -> toVs(item, decoration)
            is ChannelBo.WhatsApp -> toVs(item, decoration)
            is ChannelBo.Instagram -> toVs(item, decoration)
            is ChannelBo.Telegram -> toVs(item, decoration)
            is ChannelBo.TikTok -> toVs(item, decoration)
        }
    }

    /**
     * Shows the Facebook id as the main text. If the user has not opted in, it adds an
     * "unsubscribed" line built from a pattern string filled with the channel's name.
     */
    private fun toVs(
        item: ChannelBo.Facebook,
        decoration: Decoration? = null
    ): ChannelVs {
        val unsubscribedBadge: TextValue? = if (item.hasOptIn) {
            null
        } else {
            TextValue.Resource(
                R.string.user_profile_channel_unsubscribed_pattern,
                R.string.channel_facebook.toTextValueResource()
            )
        }

        // The row id comes from rank rather than from the account id, so it depends on rank values
        // being distinct.
        return ChannelVs(
            id = item.rank.toString(),
            payload = item,
            decoration = decoration,
            icon = DesignR.drawable.ic_messenger_channel.toImageValue(),
            primaryText = item.id.toTextValueChars(),
            secondaryText = unsubscribedBadge,
            rightIcon = DesignR.drawable.ic_action_overflow.toImageValue()
        )
    }

    private fun toVs(
        item: ChannelBo.Sms,
        decoration: Decoration? = null
    ): ChannelVs {
        val unsubscribedBadge: TextValue? = if (item.hasOptIn) {
            null
        } else {
            TextValue.Resource(
                R.string.user_profile_channel_unsubscribed_pattern,
                R.string.channel_sms.toTextValueResource()
            )
        }

        // A non-empty phone gives a normal row with the number, the optional badge and an overflow
        // menu icon. An empty phone, such as a placeholder from addEmptyChannels, gives a prompt
        // row.
        return if (item.phone.isNotEmpty()) {
            ChannelVs(
                id = item.rank.toString(),
                payload = item,
                decoration = decoration,
                icon = DesignR.drawable.ic_sms_channel.toImageValue(),
                primaryText = item.phone.toTextValueChars(),
                secondaryText = unsubscribedBadge,
                rightIcon = DesignR.drawable.ic_action_overflow.toImageValue()
            )
        } else {
            // The prompt row passes no secondaryText or rightIcon, so those take ChannelVs
            // defaults. The blue-tinted "add phone" text marks it as an action.
            ChannelVs(
                id = item.rank.toString(),
                payload = item,
                decoration = decoration,
                icon = DesignR.drawable.ic_sms_channel.toImageValue(),
                primaryText = TextValue.Resource(
                    R.string.channels_title_add_phone,
                    style = TextStyle(
                        color = DesignR.color.branded_blue_400.toColorValueResource()
                    )
                )
            )
        }
    }

    private fun toVs(
        item: ChannelBo.Email,
        decoration: Decoration? = null
    ): ChannelVs {
        val unsubscribedBadge: TextValue? = if (item.hasOptIn) {
            null
        } else {
            TextValue.Resource(
                R.string.user_profile_channel_unsubscribed_pattern,
                R.string.channel_email.toTextValueResource()
            )
        }

        // Same split as SMS: a real address shows the address, the badge and the overflow icon,
        // while an empty string shows the blue "add email" prompt.
        return if (item.email.isNotEmpty()) {
            ChannelVs(
                id = item.rank.toString(),
                payload = item,
                decoration = decoration,
                icon = DesignR.drawable.ic_email_channel.toImageValue(),
                primaryText = item.email.toTextValueChars(),
                secondaryText = unsubscribedBadge,
                rightIcon = DesignR.drawable.ic_action_overflow.toImageValue()
            )
        } else {
            ChannelVs(
                id = item.rank.toString(),
                payload = item,
                decoration = decoration,
                icon = DesignR.drawable.ic_email_channel.toImageValue(),
                primaryText = TextValue.Resource(
                    R.string.channels_title_add_email,
                    style = TextStyle(
                        color = DesignR.color.branded_blue_400.toColorValueResource()
                    )
                )
            )
        }
    }

    /**
     * Guest rows never show an unsubscribed badge. Their row id is the guest's own id rather than
     * rank.
     */
    private fun toVs(
        item: ChannelBo.Guest,
        decoration: Decoration? = null
    ): ChannelVs {
        // Only a guest without a parent gets the guest-chat icon. Child guests get a null icon and
        // so show none.
        val isMainGuest = item.parentId == null
        val iconValue = if (isMainGuest) DesignR.drawable.ic_guest_chat_channel else null

        // A child guest's title is its name plus its creation date. A top-level guest shows just
        // the name.
        val titleValue = if (item.parentId != null) {
            val creationTime = item.createdAt.toDateTime().formatAsDayOfYear()
            val fullTitle = buildSpannedString {
                append(item.name)
                append(" ")

                // start is taken after the name and space, so only the date is gray. For a
                // 4-character name, start is 5 and the span covers from index 5 to the end.
                val start = length
                val style = ForegroundColorSpan(Color.GRAY)
                append(creationTime)
                // With INCLUSIVE_EXCLUSIVE, text inserted at the span's start would be gray, but
                // text appended after its end would not.
                setSpan(style, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            fullTitle
        } else {
            item.name
        }

        return ChannelVs(
            id = item.id.toString(),
            payload = item,
            decoration = decoration,
            icon = iconValue?.toImageValue(),
            primaryText = titleValue.toTextValueChars(),
            secondaryText = null,
            rightIcon = DesignR.drawable.ic_action_overflow.toImageValue()
        )
    }

    /**
     * Same layout as Facebook, with the WhatsApp icon, the WhatsApp name in the badge and the id
     * as the main text.
     */
    private fun toVs(
        item: ChannelBo.WhatsApp,
        decoration: Decoration? = null
    ): ChannelVs {
        val unsubscribedBadge: TextValue? = if (item.hasOptIn) {
            null
        } else {
            TextValue.Resource(
                R.string.user_profile_channel_unsubscribed_pattern,
                R.string.channel_whatsapp.toTextValueResource()
            )
        }

        return ChannelVs(
            id = item.rank.toString(),
            payload = item,
            decoration = decoration,
            icon = DesignR.drawable.ic_whatsapp_channel.toImageValue(),
            primaryText = item.id.toTextValueChars(),
            secondaryText = unsubscribedBadge,
            rightIcon = DesignR.drawable.ic_action_overflow.toImageValue(),
        )
    }

    private fun toVs(
        item: ChannelBo.Instagram,
        decoration: Decoration? = null
    ): ChannelVs {
        val unsubscribedBadge: TextValue? = if (item.hasOptIn) {
            null
        } else {
            TextValue.Resource(
                R.string.user_profile_channel_unsubscribed_pattern,
                R.string.channel_instagram.toTextValueResource()
            )
        }

        // Prefers the username. If it is null, the id is converted to text and shown instead.
        val textValue: TextValue = item.username?.toTextValueChars()
            ?: item.id.toString().toTextValueChars()

        return ChannelVs(
            id = item.rank.toString(),
            payload = item,
            decoration = decoration,
            icon = DesignR.drawable.ic_instagram_channel.toImageValue(),
            primaryText = textValue,
            secondaryText = unsubscribedBadge,
            rightIcon = DesignR.drawable.ic_action_overflow.toImageValue(),
        )
    }

    private fun toVs(
        item: ChannelBo.Telegram,
        decoration: Decoration? = null
    ): ChannelVs {
        val unsubscribedBadge: TextValue? = if (item.hasOptIn) {
            null
        } else {
            TextValue.Resource(
                R.string.user_profile_channel_unsubscribed_pattern,
                R.string.channel_telegram.toTextValueResource()
            )
        }

        // Same fallback as Instagram: the username if present, otherwise the id as text.
        val textValue: TextValue = item.username?.toTextValueChars()
            ?: item.id.toString().toTextValueChars()

        return ChannelVs(
            id = item.rank.toString(),
            payload = item,
            decoration = decoration,
            icon = DesignR.drawable.ic_telegram_channel.toImageValue(),
            primaryText = textValue,
            secondaryText = unsubscribedBadge,
            rightIcon = DesignR.drawable.ic_action_overflow.toImageValue(),
        )
    }

    private fun toVs(
        item: ChannelBo.TikTok,
        decoration: Decoration? = null
    ): ChannelVs {
        val unsubscribedBadge: TextValue? = if (item.hasOptIn) {
            null
        } else {
            TextValue.Resource(
                R.string.user_profile_channel_unsubscribed_pattern,
                R.string.channel_tiktok.toTextValueResource()
            )
        }

        // Uses the username when non-null, otherwise the id. The id is passed straight to
        // toTextValueChars without a toString call.
        val textValue: TextValue = item.username?.toTextValueChars()
            ?: item.id.toTextValueChars()

        return ChannelVs(
            id = item.rank.toString(),
            payload = item,
            decoration = decoration,
            icon = DesignR.drawable.ic_tiktok_channel.toImageValue(),
            primaryText = textValue,
            secondaryText = unsubscribedBadge,
            rightIcon = DesignR.drawable.ic_action_overflow.toImageValue(),
        )
    }

    /**
     * Each known source maps to a fixed localized label. Other has no fixed label, so its raw
     * value string is shown as is.
     */
    private fun toVs(optInSource: OptInSourceBo): ItemVs {
        val textValue = when (optInSource) {
            is OptInSourceBo.Api -> R.string.opt_in_source_api.toTextValueResource()
            is OptInSourceBo.Import -> R.string.opt_in_source_import.toTextValueResource()
            is OptInSourceBo.Manual -> R.string.opt_in_source_manual.toTextValueResource()
            is OptInSourceBo.Sms -> R.string.opt_in_source_sms.toTextValueResource()
            is OptInSourceBo.Other -> optInSource.value.toTextValueChars()

            is OptInSourceBo.GrowTools -> R.string.opt_in_source_gt.toTextValueResource()
            is OptInSourceBo.WhatsApp -> R.string.opt_in_source_whatsapp.toTextValueResource()
            is OptInSourceBo.Direct -> R.string.opt_in_source_direct.toTextValueResource()
            is OptInSourceBo.Instagram -> R.string.opt_in_source_instagram.toTextValueResource()
            is OptInSourceBo.Telegram -> R.string.opt_in_source_telegram.toTextValueResource()
            is OptInSourceBo.TikTok -> R.string.opt_in_source_tiktok.toTextValueResource()
        }

        // The label is wrapped in an info row with an info icon. It carries no decoration, unlike
        // the last channel row.
        return InfoItemVs(
            title = textValue,
            icon = DesignR.drawable.ic_info.toImageValue()
        )
    }
}
