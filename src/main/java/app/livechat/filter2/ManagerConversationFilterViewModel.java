/*
 * View model for the manager conversation filter sheet. The constructor builds a page-scoped
 * filter source and a ConversationSource from the params, seeds a ManagerStateHolder with a
 * ManagerDto for the current user read from session preferences, and exposes that holder's state
 * as uiState. It then launches three flows: page ids mapped to loaded state, filter updates from
 * the filter source, and UI events, each handled by its own action object. Finally it emits the
 * params' page id into pageIds, which is the first input to the load flow.
 */
package app.livechat.filter2;

import androidx.lifecycle.x0_2;

import base.BaseViewModel;
import com.bumptech.glide.e_2;
import com.evrilin.data.api.dto.ManagerDto;
import com.evrilin.domain.entity.Page;
import com.evrilin.ui.livechat.conversationlist.filter.manager.presentation.ManagerConversationFilterParams;
import app.conversation.filter.AssignmentSource;
import app.conversation.filter.ConversationFilterBo;
import app.conversation.filter.NoFilter;
import app.chat.compose.DispatchFlow;
import app.filter3.FilterSourceFactory;
import app.filter3.PageFilterSource;
import app.flow8.EventChannel;
import app.flow8.FlowKt;
import managerapi.ManagersProvider;
import managers.ConversationSource;
import managers.ManagersComponent;
import managerstate.ManagerStateHolder;
import app.core2.PreferenceStore;
import ui.popup.RoleConverter;
import roles.Role;
import scope.ViewModelScope;
import app.inbox.SessionPrefs;
import session.SessionStore;
import app.conversation3.StoreDependencies;
import com.mobile.analytics.AnalyticsTracker;

public final class ManagerConversationFilterViewModel extends BaseViewModel {
    public final ManagerConversationFilterParams params;
    public final AnalyticsTracker analyticsTracker;
    public final PageFilterSource filterSource;
    public final ConversationSource conversationSource;
    public final ManagerStateHolder managerState;
    public final EventChannel uiState;
    public final EventChannel pageIds;
    public final EventChannel events;
    /**
     * The only non-final field; it starts as a ConversationFilterBo wrapping NoFilter(0).
     */
    public ConversationFilterBo filter;

    public ManagerConversationFilterViewModel(ManagerConversationFilterParams managerConversationFilterParams, AnalyticsTracker analyticsTracker, ManagersProvider managersProvider, AssignmentSource assignmentSource, SessionStore sessionStore) {
        super(null, 7);
        // These null checks run before any field is assigned, so a null dependency throws before
        // any flow starts; the params argument is not checked, but the getPageId call below fails
        // on null.
        analyticsTracker.getClass();
        managersProvider.getClass();
        assignmentSource.getClass();
        sessionStore.getClass();
        this.params = managerConversationFilterParams;
        this.analyticsTracker = analyticsTracker;
        // The casts assume the injected AssignmentSource is a FilterSourceFactory, the
        // ManagersProvider a ManagersComponent and the SessionStore a SessionPrefs; any other
        // implementation throws ClassCastException.
        this.filterSource = ((FilterSourceFactory) assignmentSource).create(managerConversationFilterParams.getPageId());
        Page.Id id = managerConversationFilterParams.getPageId();
        StoreDependencies storeDependencies = ((ManagersComponent) managersProvider).storeDependencies;
        id.getClass();
        this.conversationSource = new ConversationSource(id, storeDependencies);
        boolean showConversationsCount = managerConversationFilterParams.getShowConversationsCount();
        SessionPrefs sessionPrefs = (SessionPrefs) sessionStore;
        PreferenceStore preferenceStore = sessionPrefs.preferences;
        String userId = sessionPrefs.getUserId();
        // Missing user id, name or avatar fall back to empty strings so the ManagerDto gets no
        // null for them, while the role string goes to RoleConverter.parse as read, possibly null,
        // and only its apiName is stored.
        if (userId == null) {
            userId = "";
        }
        String myName = preferenceStore.getString("my_name");
        if (myName == null) {
            myName = "";
        }
        String myAvatarUrl = preferenceStore.getString("my_avatar_url");
        if (myAvatarUrl == null) {
            myAvatarUrl = "";
        }
        String roleName = preferenceStore.getString("last_active_manager_role");
        Role.lookup.getClass();
        ManagerDto managerDto = new ManagerDto(userId, myName, myAvatarUrl, 0, false, RoleConverter.parse(roleName).apiName);
        // An Integer taken straight from the params, so it may be null when no count was supplied.
        Integer unassignedConversationsCount = managerConversationFilterParams.getUnassignedConversationsCount();
        ViewModelScope viewModelScope = x0_2.j(this);
        this.managerState = new ManagerStateHolder(showConversationsCount, managerDto, unassignedConversationsCount, viewModelScope);
        this.uiState = (EventChannel) this.managerState.state;
        this.pageIds = e_2.d();
        this.events = e_2.d();
        this.filter = new ConversationFilterBo(new NoFilter(0));
        // Page id requests are debounced by 500 ms before loading.
        FlowKt.launchIn(new DispatchFlow(e_2.v(FlowKt.mapLatest(new ConnectStateWithError(this, null), this.pageIds), 500L), new ConfirmChannelReplaceAction(this, null, 0), 17), x0_2.j(this));
        // Page loads and filter updates share ConfirmChannelReplaceAction, told apart by its last
        // argument: 0 for loads, 1 for filters.
        FlowKt.launchIn(new DispatchFlow(this.filterSource.observeFilters(), new ConfirmChannelReplaceAction(this, null, 1), 17), x0_2.j(this));
        FlowKt.launchIn(new DispatchFlow(this.events, new ToolbarIconType(this, null), 17), x0_2.j(this));
        // tryEmit does not suspend, so this call returns at once whether or not the value was
        // accepted.
        this.pageIds.tryEmit(managerConversationFilterParams.getPageId());
    }
}
