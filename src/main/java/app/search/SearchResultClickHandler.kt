/*
 * Reacts to a tap on a search result. Mode 0 treats the value as a SearchUser, and any other mode
 * treats it as a SearchMessage. If the result's user has the Deleted status, a
 * user-has-been-deleted notice is shown and nothing else happens. Otherwise it navigates through
 * the live-chat conversation deeplink and logs an analytics event.
 */
package app.search

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.channels.events.DeeplinkAction
import app.channels.systemfield.DeeplinkStrings
import app.eventtypes.EventTypeSets
import app.messaging.SearchMessage
import app.messaging.SearchUser
import app.messaging.SubscriptionStatus
import app.ui.util2.UiUtils
import app.util3.AppUtils
import com.evrilin.R
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toSubIdParam
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.ConversationBo
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationParams
import com.evrilin.ui.page.search.messages.SearchMessagesFragment
import com.mobile.analytics.generated.PageSearchDialogOpenEvent
import com.mobile.analytics.generated.PageSearchSubscriberOpenEvent
import hi.k_2

class SearchResultClickHandler(
    private val recyclerView: RecyclerView,
    private val f: SearchMessagesFragment,
    private val mode: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val r = DeeplinkStrings.liveChatConversation
        val deleted = SubscriptionStatus.Deleted

        when (mode) {
            0 -> {
                // This is a plain cast, so a value of another type throws ClassCastException.
                val user = value as SearchUser
                val userId = user.userId

                // A deleted user gets the notice only, with no navigation and no analytics event.
                if (user.status == deleted) {
                    val snackbar =
                        k_2.g(
                            recyclerView,
                            UiUtils.getTextFromResource(
                                recyclerView,
                                R.string.user_has_been_deleted,
                            ),
                            -1,
                        )

                    try {
                        snackbar.i.apply {
                            // Raises the text view's line limit to 5 so a long notice is not cut
                            // short. Any throwable here is only printed, so the call that follows
                            // still runs.
                            val textView = findViewById<TextView>(R.id.snackbar_text)
                            textView?.setMaxLines(5)
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }

                    snackbar.h()
                } else {
                    val pageId = f.pageId
                    // The conversation id is made from the fragment's page and the user id, and no
                    // channel or message id goes with it.
                    val conversationId = ConversationBo.Id(pageId, userId)
                    val it = ConversationParams(conversationId)
                    AppUtils.handleNavEvent(f, DeeplinkAction(r, it))

                    f.analytics.track(PageSearchSubscriberOpenEvent(
                        f.pageId.toAccountIdParam(),
                        userId.toSubIdParam()))
                }
            }

            else -> {
                val message = value as SearchMessage
                val conversation = message.conversation
                val conversationId = conversation.conversationId
                if (conversation.user.status == deleted) {
                    val snackbar =
                        k_2.g(
                            recyclerView,
                            UiUtils.getTextFromResource(
                                recyclerView,
                                R.string.user_has_been_deleted,
                            ),
                            -1,
                        )
                    try {
                        snackbar.i.apply {
                            val textView = findViewById<TextView>(R.id.snackbar_text)
                            textView?.setMaxLines(5)
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }

                    snackbar.h()
                } else {
                    val messageId = message.messageId

                    // Sets are checked in order and the first that holds the type wins. Push types
                    // map to Facebook, and a type found in no set leaves the channel null.
                    val channelId: ChannelId? =
                        when (val messageTypes = message.type) {
                            in EventTypeSets.pushEventTypes -> ChannelId.Facebook
                            in EventTypeSets.smsTypes -> ChannelId.Sms
                            in EventTypeSets.whatsappTypes -> ChannelId.Whatsapp
                            in EventTypeSets.instagramTypes -> ChannelId.Instagram
                            in EventTypeSets.telegramTypes -> ChannelId.Telegram
                            in EventTypeSets.tiktokTypes -> ChannelId.TikTok
                            else -> null
                        }

                    // Unlike the user branch, this passes the derived channel and the message id
                    // along with the conversation id.
                    val it = ConversationParams(conversationId, channelId, messageId)
                    AppUtils.handleNavEvent(f, DeeplinkAction(r, it))
                    f.analytics.track(PageSearchDialogOpenEvent(
                        f.pageId.toAccountIdParam(),
                        conversationId.userId.toSubIdParam()))
                }
            }
        }
    }
}
