/*
 * Reacts to values pushed into a conversation fragment and picks its behavior from the kind given
 * at construction. For kind 0, an access-denied error fills the fragment's empty view with a
 * visibility-error state. For kind 0, an accept-invite event builds an argument bundle from the
 * conversation's usable channels and the fragment's lazily held channel and message ids, then
 * places or replaces a tabbed conversation fragment in the child fragment container. For any other
 * kind, a global action read from a result bundle goes to the fragment view model's action
 * handler. The observer keeps no state beyond the fragment and the kind.
 */
package app.livechat.conversation

import android.os.Bundle
import android.os.Parcelable
import android.view.ViewGroup
import com.google.android.gms.internal.measurement.g4_2
import com.evrilin.R
import com.evrilin.design.value.ImageValues
import com.evrilin.design.value.TextViewBinder
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.ConversationBo
import com.evrilin.domain.entity.Message
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.conversation.base.presentation.TabbedConversationFragment
import com.evrilin.ui.livechat.common.domain.LiveChatException
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationFragment
import emptystate.EmptyViewState
import app.messaging.AcceptInviteEvent
import app.messaging.ContentBase
import app.messaging.Conversation
import app.messaging.Error
import app.conversation.tabs.TabbedConversationFragmentArgs
import app.ui.util2.UiUtils
import app.bundle.util.AppUtils
import java.io.Serializable
import java.util.Arrays

/**
 * Kind 0 renders the conversation content state; any other kind handles the
 * result bundle of the global exception dialog.
 */
class ConversationObserver(val fragment: ConversationFragment, val kind: Int) :
    (Any?) -> Any? {
    override fun invoke(event: Any?): Any? {
        when (kind) {
            0 -> {
                // A null event ends the call with Unit; a non-null event that is not a ContentBase
                // makes the cast throw.
                val contentBase = event as ContentBase? ?: return Unit
                if (contentBase is Error) {
                    val error = contentBase as Error?
                    if (error!!.throwable is LiveChatException.AccessDenied) {
                        // Only icon, title and subtitle are set here, so the button widths and
                        // texts read below come from EmptyViewState's defaults.
                        val state = EmptyViewState(
                            icon = ImageValues.fromDrawable(R.drawable.ic_unsubscribed),
                            title = TextViewBinder.formatResource(R.string.live_chat_conversation_visibility_error_title),
                            subtitle = TextViewBinder.formatResource(R.string.live_chat_conversation_visibility_error_subtitle)
                        )
                        val emptyView = fragment.emptyView
                        val secondaryButton = emptyView.secondaryButton
                        ImageValues.bind(emptyView.iconView, state.icon)
                        ImageValues.bind(emptyView.imageView, null)
                        TextViewBinder.bind(emptyView.titleView, state.title)
                        TextViewBinder.bind(emptyView.subtitleView, state.subtitle)
                        val primaryButton = emptyView.primaryButton
                        val primaryParams = primaryButton.layoutParams as ViewGroup.LayoutParams
                        // First width mode stretches the button, the second wraps its content
                        primaryParams.width = when (state.primaryButtonWidth.ordinal) {
                            0 -> 0
                            1 -> ViewGroup.LayoutParams.WRAP_CONTENT
                            else -> throw NoWhenBranchMatchedException()
                        }
                        primaryButton.layoutParams = primaryParams
                        g4_2.j(primaryButton, state.primaryButtonText)
                        val secondaryParams = secondaryButton.layoutParams as ViewGroup.LayoutParams
                        // Same ordinal mapping as the primary button; an ordinal above 1 throws
                        // NoWhenBranchMatchedException.
                        secondaryParams.width = when (state.secondaryButtonWidth.ordinal) {
                            0 -> 0
                            1 -> ViewGroup.LayoutParams.WRAP_CONTENT
                            else -> throw NoWhenBranchMatchedException()
                        }
                        secondaryButton.layoutParams = secondaryParams
                        g4_2.j(secondaryButton, state.secondaryButtonText)
                        primaryButton.setOnClickListener(com.braze.ui.inappmessage.i_2(state, 2))
                        secondaryButton.setOnClickListener(com.braze.ui.inappmessage.i_2(state, 2))
                        UiUtils.setVisibleAnimated(fragment.emptyView, false)
                    }
                }
                // Every event that is not an AcceptInviteEvent stops here, including the errors
                // handled above.
                if (contentBase !is AcceptInviteEvent) {
                    return Unit
                }
                val acceptInviteEvent = contentBase as AcceptInviteEvent?
                val conversation = acceptInviteEvent!!.conversation as Conversation
                UiUtils.setVisibilityAnimated(
                    fragment.emptyView,
                    8,
                    false
                )
                // A conversation with no channels leaves the child fragments untouched, even
                // though the empty view has already been hidden.
                if (conversation.channels.isEmpty()) {
                    return Unit
                }
                val host = fragment
                val channelId = host.channelsLazy.value as ChannelId?
                val messageId = host.messageIdLazy.value as Message.Id?
                val array = conversation.channels.filter {
                    // Unknown channels are dropped first, then disabled ones, and the order of the
                    // conversation's list is kept; for example, three channels where one is
                    // Unknown and one is disabled yield a one-element array.
                    it !is ConversationBo.Channel.Unknown
                }.filter {
                    it.isEnabled()
                }.toTypedArray<ConversationBo.Channel>()
                val conversationId = conversation.conversationId
                TabbedConversationFragmentArgs(
                    conversationId,
                    array,
                    channelId,
                    messageId,
                    false
                )
                val conversationFragment = TabbedConversationFragment()
                val bundle = Bundle()
                // Each id is stored with putParcelable or putSerializable, chosen by checking at
                // runtime which interface its class implements. For the conversation id, having
                // neither is fatal: the message is passed to com.braze.j2_2.a and the observer
                // returns null instead of Unit.
                if (Parcelable::class.java.isAssignableFrom(ConversationBo.Id::class.java)) {
                    bundle.putParcelable("conversationId", conversationId as Parcelable?)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(ConversationBo.Id::class.java)) {
                        com.braze.j2_2.a(
                            ConversationBo.Id::class.java.name
                                .plus(" must implement Parcelable or Serializable or must be an Enum.")
                        )
                        return null
                    }
                    bundle.putSerializable("conversationId", conversationId as Serializable?)
                }
                @Suppress("UNCHECKED_CAST")
                bundle.putParcelableArray("channels", array as Array<Parcelable>)
                // Unlike the conversation id, channelId and messageId are left out of the bundle
                // without any report when their classes implement neither interface.
                if (Parcelable::class.java.isAssignableFrom(ChannelId::class.java)) {
                    bundle.putParcelable("channelId", channelId as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ChannelId::class.java)) {
                    bundle.putSerializable("channelId", channelId as Serializable?)
                }
                if (Parcelable::class.java.isAssignableFrom(Message.Id::class.java)) {
                    bundle.putParcelable("messageId", messageId as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Message.Id::class.java)) {
                    bundle.putSerializable("messageId", messageId as Serializable?)
                }
                bundle.putBoolean("openedFromSearch", false)
                conversationFragment.arguments = bundle
                val lastChildFragment = host.childFragmentManager
                // All three lookups use tags in the host's child manager; whether a "tabbed"
                // fragment exists decides between first placement and replacement.
                val fragment = lastChildFragment.findFragmentByTag("tabbed") as TabbedConversationFragment?
                val fragment2 = lastChildFragment.findFragmentByTag("sms")
                val fragment3 = lastChildFragment.findFragmentByTag("fb")
                // On first placement, any existing "sms" or "fb" fragments are handed to the same
                // transaction that receives the new tabbed fragment with the container id and the
                // "tabbed" tag.
                if (fragment == null) {
                    val fragmentManager = lastChildFragment
                    val transaction = androidx.fragment.app.a_2(fragmentManager)
                    if (fragment3 != null) {
                        transaction.j(fragment3)
                    }
                    if (fragment2 != null) {
                        transaction.j(fragment2)
                    }
                    transaction.k(R.id.fragment_container, conversationFragment, "tabbed")
                    transaction.g()
                    // The selected channel is set only on first placement, to the lazily held
                    // channelId, which may be null; a rebuild below leaves the selection as it
                    // was.
                    host.viewModel.selectedChannel.select(channelId)
                    return Unit
                }
                // Rebuild the tabs only when the available channels changed
                if (!Arrays.equals(fragment.args.channels, array)) {
                    val fragmentManager2 = lastChildFragment
                    val transaction2 = androidx.fragment.app.a_2(fragmentManager2)
                    // Arrays.equals compares element by element with equals, so the same channels
                    // in a new order count as a change. In that case, the old tabbed fragment and
                    // the new one go through one transaction; equal lists keep the existing
                    // fragment.
                    transaction2.j(fragment)
                    transaction2.k(R.id.fragment_container, conversationFragment, "tabbed")
                    transaction2.g()
                }
                return Unit
            }

            else -> {
                // Every non-zero kind lands here. A null bundle throws at the !!, and a bundle
                // without a GlobalAction under GLOBAL_EXCEPTION_DIALOG_KEY makes the call do
                // nothing but return Unit.
                val bundle = event as Bundle?
                val action = AppUtils.getParcelableCompat(
                    bundle!!,
                    GlobalAction::class.java,
                    "GLOBAL_EXCEPTION_DIALOG_KEY"
                ) as GlobalAction?
                if (action != null) {
                    this.fragment.viewModel.actionHandler.handle(action)
                }
                return Unit
            }
        }
    }
}
