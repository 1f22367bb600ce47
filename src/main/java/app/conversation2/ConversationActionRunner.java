/*
 * Each instance runs one of four no-argument actions, picked by the selector given at
 * construction. Every branch casts the owner to AiEnableBannerViewModel, so any other
 * ConversationDeps fails with ClassCastException. The actions trigger content loading, dismiss and
 * mute push notifications for the page, unmute them, or move the page to the next direction.
 */
package app.conversation2;

import com.evrilin.domain.entity.Page;

import app.filter.PageViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import paging.Direction;
import app.conversation5.DismissForPage;
import push.PushNotificationContract;
import app.conversation5.PushNotificationHandler;

public final class ConversationActionRunner implements Function0 {

	public final int selector;
	public final ConversationDeps owner;

	public ConversationActionRunner(ConversationDeps owner, int selector) {
		this.selector = selector;
		this.owner = owner;
	}

	@Override
	public final Object invoke() {
		switch (selector) {
			case 0:
				AiEnableBannerViewModel aiViewModel = (AiEnableBannerViewModel) owner;
				PageViewModel contentController = aiViewModel.contentController;
				// Only the call that flips loadingState from false to true reaches the job call.
				// Later invocations do nothing while the flag stays true.
				if (contentController.loadingState.compareAndSet(false, true)) {
					com.bumptech.glide.e_2.y(contentController.job);
				}
				return Unit.INSTANCE;
			case 1:
				AiEnableBannerViewModel pushAiViewModel = (AiEnableBannerViewModel) owner;
				PushNotificationContract permissionRequester = pushAiViewModel.permissionRequester;
				Page.Id pageId = pushAiViewModel.pageId;
				// The requester must actually be a PushNotificationHandler, because the dismissal
				// is posted to its channelFlow.
				PushNotificationHandler notificationHandler = (PushNotificationHandler) permissionRequester;

				// The dismissal for this page is posted first, then the repository's handler is
				// marked muted. Case 2 clears the same flag.
				DismissForPage event = new DismissForPage(pageId);
				com.bumptech.glide.e_2.A(notificationHandler.channelFlow, event);

				((PushNotificationHandler) pushAiViewModel.pushPermissionRepository).isMuted = true;
				return Unit.INSTANCE;
			case 2:
				AiEnableBannerViewModel pushAiEnableBannerViewModel = (AiEnableBannerViewModel) owner;
				((PushNotificationHandler) pushAiEnableBannerViewModel.pushPermissionRepository).isMuted = false;
				return Unit.INSTANCE;
			// Any selector other than 0, 1 or 2 lands here.
			default:
				((AiEnableBannerViewModel) owner).onDirectionChanged(Direction.NEXT);
				return Unit.INSTANCE;
		}
	}
}
