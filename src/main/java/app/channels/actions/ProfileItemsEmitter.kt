/*
 * Converts each value from an upstream flow into display items and forwards the result to a
 * wrapped collector, with the mapping chosen by the state flag given at construction. With state 0
 * the value is read as a list of channels. SMS and e-mail entries are added when absent, the list
 * is sorted, each channel becomes a ChannelItem, and the items are emitted together with the
 * channels tab title. Any other state reads the value as an opt-in source and emits a title
 * followed by one info row naming where the opt-in came from. Nothing is kept between emissions
 * besides the three constructor fields.
 */
package app.channels.actions

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import a4.ChannelOrderComparator
import com.bumptech.glide.f_2
import com.evrilin.R
import com.evrilin.design.value.ColorValue
import com.evrilin.design.value.TextStyle
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.fmt
import com.evrilin.design.value.img
import com.evrilin.design.value.text
import com.evrilin.domain.entity.ChannelBo
import com.evrilin.ui.profile.channels.base.presentation.ChannelBaseViewModel
import d2.toDate
import kotlinx.coroutines.flow.FlowCollector
import app.util5.DateTimeUtils
import app.channels.usecases.ApiOptInSource
import app.channels.usecases.CustomOptInSource
import app.channels.usecases.DirectOptInSource
import app.channels.usecases.GtOptInSource
import app.channels.usecases.ImportOptInSource
import app.channels.usecases.InstagramOptInSource
import app.channels.usecases.ManualOptInSource
import app.channels.usecases.OptInSource
import app.channels.usecases.SmsOptInSource
import app.channels.usecases.TelegramOptInSource
import app.channels.usecases.TikTokOptInSource
import app.channels.usecases.WhatsAppOptInSource
import app.channel.ChannelItem
import app.title.TitleVs
import menu.InfoItemVs

/**
 * Sits between a flow and the collector, mapping each value before passing it on. Because state
 * never changes, one instance always takes the same branch, so the caller must pick the state that
 * matches the flow's value type.
 */
class ProfileItemsEmitter(
    private val collector: FlowCollector<Any?>,
    private val presenter: ChannelBaseViewModel,
    private val state: Int
)  : FlowCollector<Any?> {
    /**
     * Both branches cast value without checking it first. A value of the wrong type, such as a
     * non-List in state 0 or a non-OptInSource otherwise, fails with ClassCastException instead of
     * being skipped.
     */
    override suspend fun emit(value: Any?) {
        when (state) {
            0 -> {
                val t = value as List<ChannelBo>
                // The status is read once per emission. Only its decoration value is used, and
                // only on the last row.
                val res = presenter.channelStatus
                // The list is copied so the placeholder additions below never change the list the
                // upstream flow emitted.
                val modifiableList = ArrayList<ChannelBo>(t)
                // SMS and e-mail are always listed; missing ones are added as empty channels
                if (!modifiableList.any { it is ChannelBo.Sms }) {
                    // The placeholder has an empty phone, so it always takes the "add phone" path
                    // further down rather than showing a number.
                    modifiableList.add(ChannelBo.Sms(false, ""))
                }
                if (!modifiableList.any { it is ChannelBo.Email }) {
                    modifiableList.add(ChannelBo.Email(false, ""))
                }
                // Placeholders are sorted together with real channels. ChannelOrderComparator, not
                // the order of the add calls, decides where they appear.
                val sortedList = modifiableList.sortedWith(ChannelOrderComparator())
                val items = sortedList.mapIndexed<ChannelBo, ChannelItem> { index, bo ->
                    val last = if (index == sortedList.size - 1) res.decoration.value else null
                    // This when is the lambda's result and has no else branch, so it must cover
                    // every ChannelBo subtype. A new subtype will not compile until it gets a
                    // branch here.
                    when (bo) {
                        is ChannelBo.Email -> {
                            // When hasOptIn is false, the decoration fills the unsubscribed
                            // pattern with the channel's own name. Null hides the note for
                            // opted-in channels.
                            val decoration = if (bo.hasOptIn) {
                                null
                            } else {
                                TextValue.Resource(
                                    R.string.user_profile_channel_unsubscribed_pattern,
                                    R.string.channel_email.fmt()
                                )
                            }
                            // An empty address means the channel has no e-mail yet, including the
                            // placeholder added above. Such a row shows a blue "add email" prompt
                            // with no decoration and no overflow icon, so a computed unsubscribed
                            // note is dropped. Both rows use rank as their key.
                            if (bo.email.isNotEmpty()) {
                                ChannelItem(
                                    bo.rank.toString(),
                                    bo,
                                    last,
                                    R.drawable.ic_email_channel.img(),
                                    bo.email.text(),
                                    decoration,
                                    R.drawable.ic_action_overflow.img()
                                )
                            } else {
                                ChannelItem(
                                    bo.rank.toString(),
                                    bo,
                                    last,
                                    R.drawable.ic_email_channel.img(),
                                    TextValue.Resource(
                                        R.string.channels_title_add_email,
                                        style = TextStyle(
                                            color = ColorValue.Resource(R.color.branded_blue_400)
                                        )
                                    ),
                                    null,
                                    null
                                )
                            }
                        }

                        is ChannelBo.Sms -> {
                            val decoration = if (bo.hasOptIn) {
                                null
                            } else {
                                TextValue.Resource(
                                    R.string.user_profile_channel_unsubscribed_pattern,
                                    R.string.channel_sms.fmt()
                                )
                            }
                            // This mirrors the e-mail rule: an empty phone, always the case for
                            // the added placeholder, gives the blue "add phone" prompt with no
                            // decoration and no overflow action.
                            if (bo.phone.isNotEmpty()) {
                                ChannelItem(
                                    bo.rank.toString(),
                                    bo,
                                    last,
                                    R.drawable.ic_sms_channel.img(),
                                    bo.phone.text(),
                                    decoration,
                                    R.drawable.ic_action_overflow.img()
                                )
                            } else {
                                ChannelItem(
                                    bo.rank.toString(),
                                    bo,
                                    last,
                                    R.drawable.ic_sms_channel.img(),
                                    TextValue.Resource(
                                        R.string.channels_title_add_phone,
                                        style = TextStyle(
                                            color = ColorValue.Resource(R.color.branded_blue_400)
                                        )
                                    ),
                                    null,
                                    null
                                )
                            }
                        }

                        is ChannelBo.Facebook ->{
                            // Facebook always shows its id as plain characters and always gets the
                            // overflow icon, because there is no empty-address prompt for it.
                            val decoration = if (bo.hasOptIn) {
                                null
                            } else {
                                TextValue.Resource(
                                    R.string.user_profile_channel_unsubscribed_pattern,
                                    R.string.channel_facebook.fmt()
                                )
                            }
                            ChannelItem(
                                bo.rank.toString(),
                                bo,
                                last,
                                R.drawable.ic_messenger_channel.img(),
                                TextValue.Chars(bo.id.toString(), null),
                                decoration,
                                R.drawable.ic_action_overflow.img()
                            )
                        }

                        is ChannelBo.WhatsApp->{
                            // WhatsApp shows its id through text() directly, with the same opt-in
                            // decoration rule as the other channels.
                            val decoration = if (bo.hasOptIn) {
                                null
                            } else {
                                TextValue.Resource(
                                    R.string.user_profile_channel_unsubscribed_pattern,
                                    R.string.channel_whatsapp.fmt()
                                )
                            }
                            ChannelItem(
                                bo.rank.toString(),
                                bo,
                                last,
                                R.drawable.ic_whatsapp_channel.img(),
                                bo.id.text(),
                                decoration,
                                R.drawable.ic_action_overflow.img()
                            )
                        }

                        is ChannelBo.Instagram->{
                            // Instagram shows the username when it is non-null and otherwise falls
                            // back to the id string, with the same opt-in decoration rule.
                            val decoration = if (bo.hasOptIn) {
                                null
                            } else {
                                TextValue.Resource(
                                    R.string.user_profile_channel_unsubscribed_pattern,
                                    R.string.channel_instagram.fmt()
                                )
                            }
                            ChannelItem(
                                bo.rank.toString(),
                                bo,
                                last,
                                R.drawable.ic_instagram_channel.img(),
                                bo.username?.let { TextValue.Chars(it, null) }?:bo.id.toString().text(),
                                decoration,
                                R.drawable.ic_action_overflow.img()
                            )
                        }

                        is ChannelBo.Telegram->{
                            // Telegram follows the same username-or-id rule as Instagram.
                            val decoration = if (bo.hasOptIn) {
                                null
                            } else {
                                TextValue.Resource(
                                    R.string.user_profile_channel_unsubscribed_pattern,
                                    R.string.channel_telegram.fmt()
                                )
                            }
                            ChannelItem(
                                bo.rank.toString(),
                                bo,
                                last,
                                R.drawable.ic_telegram_channel.img(),
                                bo.username?.let { TextValue.Chars(it, null) }?:bo.id.toString().text(),
                                decoration,
                                R.drawable.ic_action_overflow.img()
                            )
                        }

                        is ChannelBo.TikTok->{
                            // TikTok also prefers the username, but its fallback passes id to
                            // text() without converting it to a string first.
                            val decoration = if (bo.hasOptIn) {
                                null
                            } else {
                                TextValue.Resource(
                                    R.string.user_profile_channel_unsubscribed_pattern,
                                    R.string.channel_tiktok.fmt()
                                )
                            }
                            ChannelItem(
                                bo.rank.toString(),
                                bo,
                                last,
                                R.drawable.ic_tiktok_channel.img(),
                                bo.username?.let { TextValue.Chars(it, null) }?:bo.id.text(),
                                decoration,
                                R.drawable.ic_action_overflow.img()
                            )
                        }

                        is ChannelBo.Guest -> {
                            // Only a top-level guest, one with no parentId, gets the guest icon.
                            // Guests that have a parent are shown without a thumbnail.
                            val thumb =
                                if (bo.parentId == null) R.drawable.ic_guest_chat_channel.img() else null
                            // Guest rows use id rather than rank as their key, never carry an
                            // opt-in decoration, and always get the overflow icon.
                            ChannelItem(
                                bo.id.toString(),
                                bo,
                                last,
                                thumb,
                                if (bo.parentId != null) {
                                    // A guest with a parent is shown as its name, a space and the
                                    // creation month and day in grey. The builder is then copied
                                    // into an immutable SpannedString before it is wrapped as
                                    // text.
                                    SpannableStringBuilder().apply {
                                        append(bo.name)
                                        append(" ")
                                        val timestampColor =
                                            ForegroundColorSpan(Color.GRAY)
                                        // start is taken after the space is appended, so the grey
                                        // span covers only the date. For a name of seven
                                        // characters, start is 8 and the span runs from 8 to the
                                        // end of the date.
                                        val start = length
                                        append(
                                            DateTimeUtils.formatMonthDay(bo.createdAt.toDate())
                                        )
                                        // An inclusive start and exclusive end colour exactly the
                                        // appended date characters. Text added later at the end
                                        // would not turn grey.
                                        setSpan(
                                            timestampColor,
                                            start,
                                            length,
                                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                        )
                                    }
                                        .let { SpannedString(it) }
                                } else {
                                    // A top-level guest shows only its name, with no date and no
                                    // styling.
                                    bo.name
                                }.text(),
                                null,
                                R.drawable.ic_action_overflow.img()
                            )
                        }
                    }
                }
                // The finished item list and the channels tab title are passed together to f_2.B,
                // and that result is emitted downstream as one value for each incoming list.
                collector.emit(
                    f_2.B(
                        items,
                        TitleVs(
                            title = R.string.tab_title_sub_profile_channels.fmt()
                        )
                    ))
            }

            else -> {
                // This branch handles every state other than 0.
                val m = value as OptInSource
                // Emits a plain two-element list: the opt-in source title first, then one info row
                // with the info icon. The inner when has no else branch, so it must cover every
                // OptInSource subtype for this to compile.
                collector.emit(
                    listOf(
                        TitleVs(
                            title = R.string.opt_in_source_title.fmt()
                        ),
                        InfoItemVs(
                            text = when (m) {
                                is ApiOptInSource -> {
                                    R.string.opt_in_source_api.fmt()
                                }

                                is CustomOptInSource -> {
                                    // A custom source is the only case that shows text carried by
                                    // the source itself. Every other source maps to a fixed string
                                    // resource.
                                    TextValue.Chars(m.text, null)
                                }

                                is DirectOptInSource -> {
                                    R.string.opt_in_source_direct.fmt()
                                }

                                is GtOptInSource -> {
                                    R.string.opt_in_source_gt.fmt()
                                }

                                is InstagramOptInSource -> {
                                    R.string.opt_in_source_instagram.fmt()
                                }

                                is ImportOptInSource -> {
                                    R.string.opt_in_source_import.fmt()
                                }

                                is ManualOptInSource -> {
                                    R.string.opt_in_source_manual.fmt()
                                }

                                is SmsOptInSource -> {
                                    R.string.opt_in_source_sms.fmt()
                                }

                                is TelegramOptInSource -> {
                                    R.string.opt_in_source_telegram.fmt()
                                }

                                is TikTokOptInSource -> {
                                    R.string.opt_in_source_tiktok.fmt()
                                }

                                is WhatsAppOptInSource -> {
                                    R.string.opt_in_source_whatsapp.fmt()
                                }
                            },
                            icon = R.drawable.ic_info.img()
                        )
                    )
                )
            }
        }
    }
}
