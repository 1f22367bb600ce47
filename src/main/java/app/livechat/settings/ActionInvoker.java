/*
 * Zero-argument function that, when invoked, passes one fixed value chosen by actionId to the
 * stored one-argument callback and returns Unit. One class serves many call sites: the id picks
 * among page behaviors, channel statuses, assistant result actions, rewrite actions, filter
 * defaults, post selections and a few plain values. Nothing depends on state, so repeated calls
 * pass the same value each time, except cases 14 and 15, which build a new n2_2 each time.
 */
package app.livechat.settings;

import ai.rewrite.RewriteAction;
import app.automations.ChannelStatus;
import app.emptystate.EmptyStateModel;
import app.livechat.filter2.ConversationFilterOptionDefaults;

import com.evrilin.domain.entity.Page;
import com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.presentation.state.PostSelectionVs;
import com.evrilin.ui.livechat.conversation.ai.presentation.LivechatAiAssistantResultAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.ui.lambdas.n2_2;

public final class ActionInvoker implements Function0 {
    /**
     * Fixed at construction and the only input to the switch in invoke.
     */
    public final int actionId;
    public final Function1 onAction;

    public ActionInvoker(Function1 onAction, int actionId) {
        this.actionId = actionId;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke() {
        // Example: an invoker built with id 8 calls onAction with
        // RewriteAction.FIX_SPELLING_GRAMMAR, and ids 0 and 1 pick the manual and automatic page
        // behavior.
        switch (this.actionId) {
            case 0:
                this.onAction.invoke(Page.LcBehavior.Manually.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.onAction.invoke(Page.LcBehavior.Automatically.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.onAction.invoke(ChannelStatus.NextPostProRequired);
                return Unit.INSTANCE;
            case 3:
                this.onAction.invoke(ChannelStatus.AllPostsProRequired);
                return Unit.INSTANCE;
            case 4:
                this.onAction.invoke(LivechatAiAssistantResultAction.REPLACE);
                return Unit.INSTANCE;
            case 5:
                this.onAction.invoke(LivechatAiAssistantResultAction.TRY_AGAIN);
                return Unit.INSTANCE;
            case 6:
                this.onAction.invoke(LivechatAiAssistantResultAction.DISCARD);
                return Unit.INSTANCE;
            case 7:
                this.onAction.invoke(RewriteAction.IMPROVE_WRITING);
                return Unit.INSTANCE;
            case 8:
                this.onAction.invoke(RewriteAction.FIX_SPELLING_GRAMMAR);
                return Unit.INSTANCE;
            case 9:
                this.onAction.invoke(RewriteAction.MAKE_SHORTER);
                return Unit.INSTANCE;
            case 10:
                this.onAction.invoke(RewriteAction.MAKE_LONGER);
                return Unit.INSTANCE;
            case 11:
                this.onAction.invoke(EmptyStateModel.DEFAULT);
                return Unit.INSTANCE;
            case 12:
                this.onAction.invoke("");
                return Unit.INSTANCE;
            case 13:
                this.onAction.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 14:
                // Cases 14 and 15 construct a new n2_2, with 1 and 0 respectively, on every call.
                this.onAction.invoke(new n2_2(1));
                return Unit.INSTANCE;
            case 15:
                this.onAction.invoke(new n2_2(0));
                return Unit.INSTANCE;
            case 16:
                this.onAction.invoke(ConversationFilterOptionDefaults.Primary);
                return Unit.INSTANCE;
            case 17:
                this.onAction.invoke(ConversationFilterOptionDefaults.Secondary);
                return Unit.INSTANCE;
            case 18:
                this.onAction.invoke(PostSelectionVs.AllPosts.INSTANCE);
                return Unit.INSTANCE;
            case 19:
                this.onAction.invoke(PostSelectionVs.NextPost.INSTANCE);
                return Unit.INSTANCE;
            // Ids 19 and 20 both pass NextPost.
            case 20:
                this.onAction.invoke(PostSelectionVs.NextPost.INSTANCE);
                return Unit.INSTANCE;
            // Any id outside 0 to 20, negatives included, lands here and passes AllPosts, the same
            // value as id 18.
            default:
                this.onAction.invoke(PostSelectionVs.AllPosts.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
