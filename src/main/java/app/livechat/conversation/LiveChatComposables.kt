/*
 * Renders a live-chat conversation in Compose and builds the fragment that hosts it. renderMessage
 * picks a composable by the runtime type of each ConversationItem and passes every item the same
 * ChannelCollector. collectStates runs two snapshot-driven watchers that report changes to
 * PageCallbacks. renderSection stacks caller content above an optional renderLabel pill, and
 * renderIconButton wraps a shared composable lambda in a small button. createFragment packs
 * conversation, channel, send-params and message ids into a Bundle, and returns null when a
 * required type cannot be stored there.
 */
package app.livechat.conversation

import actionui.ContactCardMessage
import actionui.LoadMoreButton
import compose.lazy.Analytics
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import attachmentui.AudioMessage
import attachmentui.FileMessage
import attachmentui.LocationMessage
import audiomessage.AudioMessageItem
import cardmessage.CardMessageItem
import cardui.CardMessage
import com.braze.j2_2
import com.google.android.gms.internal.measurement.h5_2
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.ConversationBo
import com.evrilin.domain.entity.Message
import com.evrilin.ui.livechat.conversation.base.presentation.MessageListFragment
import com.evrilin.ui.livechat.conversation.base.presentation.MessageSendParams
import comment.CommentItem
import comment.CommentMessage
import common.NoteMessage
import common.rememberText
import contactcard.ContactCardItem
import conversationtheme.LocalConversationTheme
import datedivider.DateDividerItem
import designsystem.LocalAppColors
import eventui.DateDivider
import eventui.SystemEvent
import filemessage.FileMessageItem
import flowmessage.FlowMessageItem
import flowui.FlowMessage
import imagemessage.ImageMessageItem
import imagemessageui.ImageMessage
import java.io.Serializable
import kotlinx.coroutines.flow.distinctUntilChanged
import linkpreview.LinkPreviewItem
import listitems.ConversationItem
import loading.LoadingItem
import loadmore.LoadMoreItem
import location.LocationItem
import measure.LabeledMeasurePolicy
import note.NoteItem
import order.OrderItem
import orderui.OrderMessage
import paging.PageCallbacks
import product.ProductItem
import productui.ProductMessage
import progressui.LoadingIndicator
import quickreply.QuickReplyItem
import reply.ReplyItem
import reply.ReplyMessage
import singletons.SingletonContent
import stickermessage.StickerMessageItem
import stickerui.StickerMessage
import styles.CardStyle
import systemevent.SystemEventItem
import template.TemplateItem
import template.TemplateMessage
import textmessage.TextMessageItem
import theme.AppPalette
import videomessage.VideoMessageItem

/**
 * Top-level vals are initialised once, so each lambda instance is shared by every caller instead
 * of being rebuilt on recomposition; sharedLambda3 supplies the icon of renderIconButton.
 */
val sharedLambda1 = composableLambdaInstance(1569548021, false, SingletonContent(27))

val sharedLambda2 = composableLambdaInstance(1788035455, false, SingletonContent(28))

val sharedLambda3 = composableLambdaInstance(-579003259, false, SingletonContent(29))

@Composable
fun collectStates(
    eventFlow: Analytics,
    threshold: Int,
    pageSize: Int = 10,
    callbacks: PageCallbacks,
) {
    // Wrapping threshold in rememberUpdatedState lets the long-running snapshot lambdas read the
    // newest value without restarting the effects below.
    val state = rememberUpdatedState(threshold)
    // Keyed on threshold, so both derived states are rebuilt whenever threshold changes; the
    // trailing 0 or 1 is passed unchanged to the matching PageEdgeSnapshot and PageEdgeCollector,
    // keeping each pipeline paired with its own state.
    val pageState = remember(threshold) { derivedStateOf(PageEdgeState(eventFlow, callbacks, 0)) }
    val otherPageState = remember(threshold) { derivedStateOf(PageEdgeState(eventFlow, callbacks, 1)) }
    // Keyed only on eventFlow, so this collector restarts when eventFlow changes but keeps running
    // across threshold changes; distinctUntilChanged means the callback fires only when the
    // snapshot value differs from the last emission, not on every recomposition.
    LaunchedEffect(eventFlow) {
        snapshotFlow(PageEdgeSnapshot(state, pageState, 0)).distinctUntilChanged().collect(PageEdgeCollector(callbacks, 0))
    }
    LaunchedEffect(eventFlow) {
        snapshotFlow(PageEdgeSnapshot(state, otherPageState, 1)).distinctUntilChanged().collect(PageEdgeCollector(callbacks, 1))
    }
}
/**
 * An item whose type matches none of the branches renders nothing. Product and order items receive
 * the highlighted State, while text, image, video, sticker and quick-reply items receive the plain
 * isHighlighted Boolean.
 */
@Composable
fun renderMessage(
    here: Modifier, message: ConversationItem,
    collector: ChannelCollector,
    highlighted: State<Boolean>,
    isHighlighted: Boolean
) {
    val modifier = here
    // Branch padding varies: text gets vertical padding only, file, video, link-preview and
    // product get 16dp horizontal, and most other padded branches get 8dp.
    if (message is TextMessageItem) {
        com.bumptech.glide.e_2.h(modifier.padding(vertical = 4.dp), message, isHighlighted, collector)
    } else if (message is ImageMessageItem) {
        ImageMessage(modifier.padding(horizontal = 8.dp, vertical = 4.dp), message, isHighlighted, collector)
    } else if (message is LoadMoreItem) {
        // The click hands the LoadMoreItem itself to the collector, so the collector can tell
        // which item was pressed.
        val text = rememberText(message.text)
        LoadMoreButton(text = text, onClick = { collector.invoke(message) })
    } else if (message is FileMessageItem) {
        FileMessage(modifier.padding(horizontal = 16.dp, vertical = 4.dp), message, collector)
    } else if (message is AudioMessageItem) {
        AudioMessage(modifier.padding(horizontal = 8.dp, vertical = 4.dp), message, collector)
    } else if (message is VideoMessageItem) {
        com.bumptech.glide.f_2.d(modifier.padding(horizontal = 16.dp, vertical = 4.dp), message, isHighlighted, collector)
    } else if (message is StickerMessageItem) {
        StickerMessage(modifier.padding(horizontal = 8.dp, vertical = 4.dp), message, isHighlighted, collector)
    } else if (message is CardMessageItem) {
        val title = message.title
        // Subtitle and button text are resolved only when present and stay null otherwise, so the
        // card receives null for parts it lacks.
        val subtitle = message.subtitle?.let { rememberText(it) }
        val description = rememberText(message.description)
        val buttonText = message.buttonText?.let { rememberText(it) }
        // The emphasis flag selects between two CardStyle variants. The card and the date divider
        // get null instead of the caller's modifier, so the passed-in padding does not reach them.
        val bitmap = if (message.isEmphasized) CardStyle(4, currentComposer) else CardStyle(1, currentComposer)
        CardMessage(
            null, title, subtitle, description, buttonText, message.startIconRes, message.endIconRes, collector, bitmap
        )
    } else if (message is DateDividerItem) {
        DateDivider(null, rememberText(message.text))
    } else if (message is LoadingItem) {
        LoadingIndicator()
    } else if (message is SystemEventItem) {
        SystemEvent(modifier, message, collector)
    } else if (message is NoteItem) {
        NoteMessage(modifier, message, collector)
    } else if (message is LocationItem) {
        LocationMessage(modifier, message, collector)
    } else if (message is ReplyItem) {
        ReplyMessage(
            modifier, message, collector
        )
    } else if (message is TemplateItem) {
        TemplateMessage(modifier, message, collector)
    } else if (message is CommentItem) {
        // The bubble colours are read from the current conversation theme on each recomposition,
        // so comments follow theme changes.
        CommentMessage(
            modifier,
            message,
            LocalConversationTheme.current.bubbleColors().background(),
            AppPalette.defaultTint,
            LocalConversationTheme.current.bubbleColors().content(),
            collector
        )
    } else if (message is ContactCardItem) {
        ContactCardMessage(
            modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            message,
            collector
        )
    } else if (message is QuickReplyItem) {
        android.support.v4.media.session.c_2.d(modifier.padding(horizontal = 8.dp, vertical = 4.dp), message, isHighlighted, collector)
    } else if (message is LinkPreviewItem) {
        com.bumptech.glide.e_2.g(modifier.padding(horizontal = 16.dp, vertical = 4.dp), message, collector)
    } else if (message is ProductItem) {
        ProductMessage(
            modifier.padding(horizontal = 16.dp, vertical = 4.dp),
            highlighted,
            message,
            collector
        )
    } else if (message is FlowMessageItem) {
        FlowMessage(
            modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            message,
            collector
        )
    } else if (message is OrderItem) {
        OrderMessage(modifier.padding(horizontal = 8.dp, vertical = 4.dp), highlighted, message, collector)
    }
}

@Composable
fun renderLabel(modifier: Modifier = Modifier, color: Color, text: String) {
    // The same 12dp shape is used for the background and the border, so the outline matches the
    // filled area. Padding comes last in the chain, which places the 8dp by 4dp inset inside the
    // 2dp accent border.
    val labelModifier = h5_2.r(modifier, RoundedCornerShape(12.dp))
    val background = labelModifier.background(color)
    val padding = BorderStroke(2.dp, LocalAppColors.current.accent)

    Text(
        text = text,
        modifier = background.border(padding, RoundedCornerShape(12.dp)).padding(horizontal = 8.dp, vertical = 4.dp),
        fontSize = 13.sp
    )
}

/**
 * The lambda named onClick is the content placed first in the Layout. The Color named description
 * tints the label.
 */
@Composable
fun renderSection(
    modifier: Modifier,
    title: String?,
    spacing: Dp = 8.dp,
    description: Color = LocalAppColors.current.labelBackground,
    onClick: @Composable () -> Unit
) {
    // The measure policy is remembered and rebuilt only when spacing changes.
    val policy = remember(spacing) { LabeledMeasurePolicy(spacing, 1) }
    // Children are emitted in a fixed order, content first and label second, so the measure policy
    // sees one measurable when title is null and two when it is not.
    Layout(
        content = {
            onClick()
            if (title != null) {
                renderLabel(color = description, text = title)
            }
        },
        modifier = modifier,
        measurePolicy = policy
    )
}

@Composable
fun renderIconButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // The size is applied after the caller's modifier, so it sets the button to 40dp in both
    // dimensions.
    val iconModifier = modifier.size(40.dp)
    // The interaction source is remembered, so the button keeps its press state across
    // recompositions.
    FloatingActionButton(
        onClick = onClick,
        modifier = iconModifier,
        interactionSource = remember { MutableInteractionSource() },
        containerColor = LocalAppColors.current.accent,
        content = { sharedLambda3(currentComposer, 0) }
    )
}

/**
 * Returns null as soon as the conversation id, channel id or send-params type can be stored
 * neither as Parcelable nor as Serializable; the fragment already created is then discarded.
 */
fun createFragment(params: MessageListArgs): MessageListFragment? {
    val fragment = MessageListFragment()
    val firstUnreadId = params.messageId
    val messageSendParams = params.messageSendParams
    val channelId = params.channelId
    val conversationId = params.conversationId
    val arguments = Bundle()
    // The check is made on the declared class, not the runtime value, so every call takes the same
    // branch. Parcelable is tried before Serializable, so a type implementing both is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(ConversationBo.Id::class.java)) {
        arguments.putParcelable("conversationId", conversationId as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ConversationBo.Id::class.java)) {
        arguments.putSerializable("conversationId", conversationId as Serializable)
    } else {
        j2_2.a(ConversationBo.Id::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        return null
    }
    if (Parcelable::class.java.isAssignableFrom(ChannelId::class.java)) {
        arguments.putParcelable("channelId", channelId as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ChannelId::class.java)) {
        arguments.putSerializable("channelId", channelId as Serializable)
    } else {
        j2_2.a(ChannelId::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        return null
    }
    // The casts to nullable types allow messageSendParams and the message id to be absent, and
    // null is then stored under the key.
    if (Parcelable::class.java.isAssignableFrom(MessageSendParams::class.java)) {
        arguments.putParcelable(
            "messageSendParams",
            messageSendParams as Parcelable?
        )
    } else if (Serializable::class.java.isAssignableFrom(MessageSendParams::class.java)) {
        arguments.putSerializable(
            "messageSendParams",
            messageSendParams as Serializable?
        )
    } else {
        j2_2.a(MessageSendParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        return null
    }
    // Unlike the earlier keys there is no failure branch here. If Message.Id is neither Parcelable
    // nor Serializable, the "messageId" key is left out and the fragment is still returned.
    if (Parcelable::class.java.isAssignableFrom(Message.Id::class.java)) {
        arguments.putParcelable("messageId", firstUnreadId as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Message.Id::class.java)) {
        arguments.putSerializable("messageId", firstUnreadId as Serializable?)
    }
    // Arguments are attached only after all keys are written, so the fragment never holds a partly
    // filled Bundle.
    fragment.arguments = arguments
    return fragment
}
