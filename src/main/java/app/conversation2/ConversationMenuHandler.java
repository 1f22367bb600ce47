/*
 * Turns a conversation payload from the list into one navigation or feedback Action sent on the
 * owner's actions channel. Selector 0 opens the conversation: a deleted contact gets a snackbar
 * instead of navigation. Other selectors build a context menu preview: for a deleted contact they
 * send nothing. The owner must be an AiEnableBannerViewModel, and both branches cast it.
 */
package app.conversation2;

import com.mobile.analytics.AnalyticsTracker;
import app.collections2.AppUtils;
import com.evrilin.R;
import com.evrilin.analytics.AnalyticsParamMappersKt;
import com.evrilin.common.presentation.preview.ContextMenuPreviewContent;
import com.evrilin.common.presentation.preview.ContextMenuPreviewMenuItem;
import com.evrilin.common.presentation.preview.ContextMenuPreviewParams;
import com.evrilin.design.value.TextValue;
import com.evrilin.design.value.TextViewBinder;
import com.evrilin.domain.entity.ChannelId;
import com.evrilin.domain.entity.ConversationBo;
import com.evrilin.domain.entity.Page;
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationParams;
import com.mobile.analytics.generated.AccountIdParam;
import com.mobile.analytics.generated.LiveChat;
import app.channels.systemfield.DeeplinkStrings;
import app.channels.systemfield.StringResource;
import events.Action;
import app.channels.events.DeeplinkAction;
import app.channels.events.SnackbarAction;
import chat.state.Payload;

import kotlin.Unit;
import kotlin.collections.builders.ListBuilder;
import kotlin.jvm.functions.Function1;

public final class ConversationMenuHandler implements Function1<Payload, Unit> {
	public final int selector;
	public final ConversationDeps owner;

	public ConversationMenuHandler(ConversationDeps owner, int selector) {
		this.selector = selector;
		this.owner = owner;
	}

	// selector 0 opens the conversation, any other value opens its context menu preview
	@Override
	public Unit invoke(Payload conversation) {
		AiEnableBannerViewModel viewModel;
		Unit unit = Unit.a;
		switch (selector) {
			case 0:
				viewModel = (AiEnableBannerViewModel) owner;

				Action action2;
				// Navigating to a conversation whose contact was deleted is replaced by a snackbar
				// message.
				if (conversation.isContactDeleted) {
					TextValue.Resource res = TextViewBinder.formatResource(R.string.user_has_been_deleted, new Object[0], null, 6);
					action2 = new SnackbarAction(res);
				} else {
					ConversationBo.Id conversationBoId = conversation.conversationId;

					ChannelId channelId = conversation.lastMessageChannelId;

					// The conversation is opened on the channel of its last message, which may be
					// null.
					ConversationParams params = new ConversationParams(conversationBoId, channelId, null, false, 12, null);
					StringResource resource = DeeplinkStrings.liveChatConversation;
					action2 = new DeeplinkAction(resource, params, 4);
				}

				// Exactly one action is sent per call in this branch.
				viewModel.actions.send(action2);
				return unit;
			default:
				viewModel = (AiEnableBannerViewModel) owner;

				ChannelId channelId = conversation.lastMessageChannelId;

				// Deleted contacts get no preview: no analytics event is tracked and no action is
				// sent.
				if (!conversation.isContactDeleted) {

					AnalyticsTracker tracker = viewModel.analytics;

					Page.Id pageId = viewModel.pageId;

					AccountIdParam accountIdParam = AnalyticsParamMappersKt.toAccountIdParam(pageId);

					// The opened event is tracked before the preview is built, tagged with the
					// account id derived from the page id.
					tracker.track(new LiveChat.DialogList.ContextMenu.OpenedEvent(accountIdParam));

					ContextMenuPreviewContent.Conversation previewContent = new ContextMenuPreviewContent.Conversation(
							conversation.conversationId,
							channelId);
					ListBuilder builder = AppUtils.newListBuilder();
					// The label and icon flip with isClosed. A closed conversation offers "open"
					// with the reopen icon, and an open one offers "close" with the checkmark
					// icon.
					builder.add(new ContextMenuPreviewMenuItem(
							"toggle_status",
							TextViewBinder.formatResource(
									conversation.isClosed ? R.string.preview_menu_open_conversation : R.string.preview_menu_close_conversation,
									new Object[0],
									null,
									6
							),
							(!conversation.isClosed ? R.drawable.ic_checkmark_outlined : R.drawable.ic_reopen_conversation),
							false));
					// sharing needs a channel to share from
					if (channelId != null) {
						// Menu order is toggle_status, share, then label_as. This gives three
						// items when a channel exists and two without one.
						builder.add(new ContextMenuPreviewMenuItem(
								"share",
								TextViewBinder.formatResource(
										R.string.preview_menu_share_conversation,
										new Object[0],
										null,
										6
								),
								R.drawable.ic_share,
								false
						));
					}
					builder.add(new ContextMenuPreviewMenuItem(
							"label_as",
							TextViewBinder.formatResource(
									R.string.preview_menu_label_as,
									new Object[0],
									null,
									6
							),
							R.drawable.ic_label_outlined,
							false
					));

					// The finished builder becomes the item list of the preview, next to the
					// conversation id and channel.
					ContextMenuPreviewParams param = new ContextMenuPreviewParams(
							previewContent,
							AppUtils.buildListBuilder(builder));

					DeeplinkAction action = new DeeplinkAction(DeeplinkStrings.preview, param, 4);
					viewModel.actions.send(action);
					return unit;
				} else {
					return unit;
				}
		}
	}


}
