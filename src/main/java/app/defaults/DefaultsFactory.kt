/*
 * Maps an integer id to a value, so one Function0 class can act as many different zero-argument
 * suppliers. invoke switches on the id fixed at construction. Some branches delegate to static
 * factories, some return constants or shared objects, and others build template cards from string
 * and drawable resources. Any id not listed, including negatives, falls to the final else branch.
 */
package app.defaults

import app.automations.catalog.TemplateCards
import automation.cards.InstagramLanviNiaCard
import automation.cards.InstagramDefaultReplyCard
import automation.cards.QuickCampaignVs
import automation.cards.TemplateObraVio
import app.common.DefaultComponent
import app.connection.ComposeSupport
import app.conversation4.ReentrantLockHolder
import textvalue.ResourceId
import app.instagram.ConnectInstagramMultiAccountViewModelFactory
import app.ui.attachments.ComposeUtils
import button.TextButtonVs
import app.ui.locals.PrimaryLocals
import app.ui.locals.SecondaryLocals
import app.ui.theme3.DarkPalette
import app.collections2.AppUtils
import com.braze.models.outgoing.BrazeProperties
import com.braze.models.outgoing.d_2
import com.braze.models.outgoing.event.a_2
import com.braze.models.outgoing.event.b_2
import com.braze.models.outgoing.h_2
import com.braze.models.push.BrazeNotificationPayload
import com.braze.models.response.m_2
import com.evrilin.R
import com.evrilin.design.value.TextViewBinder
import com.evrilin.domain.entity.ChannelId
import com.evrilin.ui.automations.promo.presentation.AutomationPromoAction
import com.evrilin.ui.profile.shopify.ShopifyFragment

class DefaultsFactory(val id: Int) : Function0<Any?> {

    /**
     * The source argument is discarded; only the id decides what invoke returns.
     */
    constructor(source: Any?, id: Int) : this(id)

    override operator fun invoke(): Any? {
        return when (id) {
            0 -> BrazeProperties.c()
            1 -> BrazeProperties.d()
            2 -> d_2.a()
            3 -> d_2.b()
            4 -> h_2.c()
            5 -> Unit
            6 -> true
            7 -> a_2.b()
            8 -> a_2.a()
            9 -> b_2.c()
            // Escaping each dot makes it literal, and the leading .* allows any prefix, so text
            // ending in ".app.example" fits the pattern.
            10 -> Regex(".*\\.app\\.example")
            // Reads the value of four TemplateCards entries and returns them as a list in this
            // fixed order.
            11 -> AppUtils.listOfArgs(arrayOf<TemplateObraVio>(TemplateCards.defaultReply.value, TemplateCards.lanviNia.value, TemplateCards.instantlyTalk.value, TemplateCards.growYoutube.value))
            12 -> {
                val target = InstagramDefaultReplyCard
                // The card id is the decimal text of a fixed integer, so it comes out as
                // "-445389153" rather than a readable name.
                val cardId = (-445389153).toString()
                val title = ComposeUtils.createEmptySpan(R.string.automations_default_reply_card_title)
                val image = ResourceId(R.drawable.img_template_default_reply)
                val description = ComposeUtils.createEmptySpan(R.string.automations_ig_default_reply_card_title)
                // The Instagram cards (ids 12 and 13) carry an object payload and the Instagram
                // channel icon, while the campaign cards (14 and 15) carry a QuickCampaignVs
                // payload with a string id.
                TemplateObraVio(id = cardId, payload = target, icon = R.drawable.ic_instagram_channel, title = title, image = image, description = description)
            }
            13 -> {
                val target = InstagramLanviNiaCard
                val cardId = (-2089557283).toString()
                val title = ComposeUtils.createEmptySpan(R.string.automations_ig_conversation_starters_card_title)
                val image = ResourceId(R.drawable.img_template_conversation_starters)
                val description = ComposeUtils.createEmptySpan(R.string.automations_ig_conversation_starters_card_description)
                TemplateObraVio(id = cardId, payload = target, icon = R.drawable.ic_instagram_channel, title = title, image = image, description = description)
            }
            14 -> {
                // This campaign payload lists Facebook as its only channel, which matches the
                // Messenger icon used on the card.
                val channels = ComposeSupport.listOfItems(arrayOf<ChannelId>(ChannelId.Facebook))
                val target = QuickCampaignVs(98L, null, channels)
                val title = ComposeUtils.createEmptySpan(R.string.automations_instantly_talk_fb_card_title)
                val image = ResourceId(R.drawable.img_template_instantly_talk)
                val description = ComposeUtils.createEmptySpan(R.string.automations_instantly_talk_fb_card_text)
                TemplateObraVio(id = "FB_INSTANTLY_TALK_CAMP", payload = target, icon = R.drawable.ic_messenger_channel, title = title, image = image, description = description)
            }
            15 -> {
                // This campaign is limited to Instagram, while its string id and resources point
                // to a YouTube redirect template.
                val channels = ComposeSupport.listOfItems(arrayOf<ChannelId>(ChannelId.Instagram))
                val target = QuickCampaignVs(8L, null, channels)
                val title = ComposeUtils.createEmptySpan(R.string.automation_template_redirect_to_youtube_title)
                val image = ResourceId(R.drawable.img_template_grow_youtube)
                val description = ComposeUtils.createEmptySpan(R.string.automation_template_redirect_to_youtube_description)
                TemplateObraVio(id = "IG_GROW_YOUTUBE_CAMP", payload = target, icon = R.drawable.ic_instagram_channel, title = title, image = image, description = description)
            }
            16 -> {
                // The local is only read; the produced value is null
                PrimaryLocals.local
                null
            }
            17 -> {
                // The local is only read; the produced value is null
                SecondaryLocals.local
                null
            }
            18 -> BrazeNotificationPayload.Companion.h()
            19 -> BrazeNotificationPayload.Companion.e()
            // Each call builds a new holder, unlike DarkPalette below, which returns the same
            // object every time.
            20 -> ReentrantLockHolder(0)
            21 -> DarkPalette
            // The button's label comes from the action_setup string, and its target action asks
            // for the templates to be reloaded.
            22 -> TextButtonVs(target = AutomationPromoAction.ReloadTemplates, name = TextViewBinder.formatResource(R.string.action_setup))
            // Ids 23 and 24 create a new instance on each call, so callers never share these
            // objects.
            23 -> ShopifyFragment()
            24 -> DefaultComponent()
            25 -> {
                // Creates the shared instance on first use
                val lock = ConnectInstagramMultiAccountViewModelFactory.Companion
                // The null check runs before the lock is taken, so once the instance exists later
                // calls return it without locking.
                if (ConnectInstagramMultiAccountViewModelFactory.instance == null) {
                    synchronized(lock) {
                        ConnectInstagramMultiAccountViewModelFactory.instance = ConnectInstagramMultiAccountViewModelFactory()
                    }
                }
                // If instance is still null here, the throw reproduces the error an unset lateinit
                // property gives.
                ConnectInstagramMultiAccountViewModelFactory.instance
                    ?: throw UninitializedPropertyAccessException("lateinit property instance has not been initialized")
            }
            // Ids 26 to 28 each pick a different m_2 factory, and the else branch uses another.
            26 -> m_2.d()
            27 -> m_2.i()
            28 -> m_2.h()
            else -> m_2.f()
        }
    }
}
