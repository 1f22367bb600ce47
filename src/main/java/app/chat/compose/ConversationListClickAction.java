/*
 * Runs one of four conversation-list click handlers on the ConversationListViewModel passed as
 * owner, with caseIndex choosing which one. Case 0 pushes the status-filter event into
 * filterState, case 1 opens message search, case 2 opens a filter screen, and any other value
 * pushes the filter-menu event. Cases 0 and 2 also report analytics keyed by the view model's page
 * id. Each call returns Unit, so an instance fits wherever a no-argument callback is expected,
 * such as the remembered callbacks built in ConversationListComposable.
 */
package app.chat.compose;

import com.mobile.analytics.AnalyticsTracker;
import app.channels.events.DeeplinkAction;
import app.channels.events.NavigateAction;
import app.channels.systemfield.DeeplinkStrings;
import app.channels.systemfield.StringResource;
import app.flow8.MutableStateFlow2;
import app.listevents.FilterMenuEvent;
import app.listevents.StatusFilterEvent;
import app.livedata.EventSink;
import app.main.navigation.NavigateToConversationFilterDirections;
import app.main.navigation.NavigateToSearchMessagesDirections;

import com.evrilin.analytics.AnalyticsParamMappersKt;
import com.evrilin.analytics.ScreenName;
import com.evrilin.domain.entity.Page;
import com.evrilin.ui.filter.presentation.FiltersParams;
import com.evrilin.ui.livechat.conversationlist.filter.manager.presentation.ManagerConversationFilterParams;
import com.mobile.analytics.generated.AccountIdParam;
import com.mobile.analytics.generated.DialogList;
import com.mobile.analytics.generated.LiveChat;
import com.mobile.analytics.generated.StatusParam;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// caseIndex selects which click handler this instance runs.
public final class ConversationListClickAction implements Function0 {

    public final int caseIndex;
    /**
     * Typed as the ConversationListActions interface but cast to ConversationListViewModel in
     * every branch, so any other implementation fails with ClassCastException when invoked.
     */
    public final ConversationListActions owner;

    public ConversationListClickAction(ConversationListActions owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Any value other than 0, 1 and 2 reaches the default branch; ConversationListComposable
        // builds instances with 1, 2 and 3.
        switch (this.caseIndex) {
            case 0: {
                ConversationListViewModel viewModel = (ConversationListViewModel) this.owner;
                MutableStateFlow2 stateFlow = viewModel.filterState;
                // getClass on the flow, tracker and page id acts as a null check: a null field
                // throws NullPointerException here, before any event is pushed or tracked.
                stateFlow.getClass();
                stateFlow.update(null, StatusFilterEvent.INSTANCE);

                AnalyticsTracker tracker = viewModel.analytics;
                Page.Id pageId = viewModel.pageId;
                tracker.getClass();
                pageId.getClass();
                // The page id is turned into the analytics account parameter on each click, so
                // every tracked event carries the page it came from.
                AccountIdParam accountId = AnalyticsParamMappersKt.toAccountIdParam(pageId);
                tracker.track(new LiveChat.DialogList.StatusFilter.ClickedEvent(accountId));
                break;
            }
            case 1: {
                ConversationListViewModel viewModel = (ConversationListViewModel) this.owner;
                Page.Id pageId = viewModel.pageId;
                pageId.getClass();
                NavigateToSearchMessagesDirections directions = new NavigateToSearchMessagesDirections(pageId);
                NavigateAction action = new NavigateAction(directions);
                // Navigation is not performed here; the action is posted to the view model's event
                // sink for whatever observes it.
                viewModel.events.post(action);
                break;
            }
            case 2: {
                ConversationListViewModel viewModel = (ConversationListViewModel) this.owner;
                EventSink channel = viewModel.events;
                NavigateAction action;
                // filtersEnabled is read once from a feature toggle in the view model's
                // constructor, so the destination stays fixed for that view model's lifetime. When
                // true, a deeplink to the filters screen is posted; when false, the manager
                // conversation filter destination is used.
                if (viewModel.filtersEnabled) {
                    FiltersParams params = new FiltersParams(viewModel.pageId);
                    StringResource builderRes = DeeplinkStrings.liveChatFilters;
                    DeeplinkAction deeplinkAction = new DeeplinkAction(builderRes, params, 4);
                    channel.post(deeplinkAction);
                } else {
                    ManagerConversationFilterParams managerParams = new ManagerConversationFilterParams(
                            "conversation_filter",
                            viewModel.pageId,
                            ScreenName.ConversationsList.INSTANCE,
                            false,
                            null, null,
                            32,
                            null
                    );
                    NavigateToConversationFilterDirections directions = new NavigateToConversationFilterDirections(managerParams);
                    action = new NavigateAction(directions);
                    channel.post(action);
                }
                // Tracking runs after either navigation branch and sends two events per click: the
                // filter button click with status "opened", then the filter menu button click.
                AnalyticsTracker tracker = viewModel.analytics;
                Page.Id pageId = viewModel.pageId;
                tracker.getClass();
                pageId.getClass();
                AccountIdParam accountId = AnalyticsParamMappersKt.toAccountIdParam(pageId);
                StatusParam statusParam = new StatusParam("opened");
                DialogList.FilterButton.ClickedEvent clickedEvent = new DialogList.FilterButton.ClickedEvent(accountId, statusParam);
                tracker.track(clickedEvent);

                AccountIdParam accountId2 = AnalyticsParamMappersKt.toAccountIdParam(pageId);
                LiveChat.DialogList.FilterMenuButton.ClickedEvent menuEvent = new LiveChat.DialogList.FilterMenuButton.ClickedEvent(accountId2);
                tracker.track(menuEvent);
                break;
            }
            default: {
                ConversationListViewModel viewModel = (ConversationListViewModel) this.owner;
                MutableStateFlow2 stateFlow = viewModel.filterState;
                stateFlow.getClass();
                // Unlike case 0, this branch tracks no analytics.
                stateFlow.update(null, FilterMenuEvent.INSTANCE);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
