/*
 * View model for one page's notification settings screen. Construction records an opened analytics
 * event, launches collection of the event source's events through PageStateCollector, and sends
 * the page id into that source's channel. It then launches two more collections in its own scope.
 * The first combines settings changes, the permission state, notification changes and the saving
 * flag through SettingsStateCombiner. The second turns save events into work handled by
 * SettingsUpdateCollector, StartLoadingAction, LoadedValueAction and ErrorHandlerAction.
 * settingsFlow starts at NotificationSettingsState.DEFAULT.
 */
package app.flow6;

import com.mobile.analytics.AnalyticsTracker;

import androidx.lifecycle.x0_2;

import app.chat.compose.DispatchFlow;
import app.common.util.AppHelpers;
import app.conversation5.PageNotifier;
import app.conversation5.PushNotificationHandler;
import app.flow8.EventChannel;
import app.flow8.FlowKt;
import app.flow8.MutableStateFlow2;
import app.flow9.EventSource;
import app.livechat.settings.ConfigModel;

import com.bumptech.glide.e_2;
import com.evrilin.analytics.AnalyticsParamMappersKt;
import com.evrilin.domain.entity.Page;
import com.mobile.analytics.generated.NotificationSettings;

import com.evrilin.analytics.marketing.MarketingAnalytics;

import viewmodel.BaseViewModel;

public final class NotificationSettingsViewModel extends BaseViewModel {

    public final Page.Id pageId;
    public final ComposableUtils params;
    public final ConfigModel repository;
    public final AnalyticsTracker analytics;
    public final MarketingAnalytics navigator;

    /**
     * settings is the same object as settingsFlow, exposed under a second name.
     */
    public final MutableStateFlow2 settingsFlow;
    public final MutableStateFlow2 settings;
    public final EventChannel settingsChanges;

    public final MutableStateFlow2 notificationsEnabled;
    public final EventChannel notificationsChanges;

    public final MutableStateFlow2 isSaving;
    public final EventChannel saveEvents;

    public NotificationSettingsViewModel(Page.Id pageId,
                                         ComposableUtils params,
                                         ConfigModel repository,
                                         AnalyticsTracker analytics,
                                         MarketingAnalytics navigator,
                                         EventSource eventBus) {
        super(null, 7);

        // Each getClass call makes a null constructor argument fail with NullPointerException
        // before any field or flow is set up.
        pageId.getClass();
        params.getClass();
        repository.getClass();
        analytics.getClass();
        navigator.getClass();
        eventBus.getClass();

        this.pageId = pageId;
        this.params = params;
        this.repository = repository;
        this.analytics = analytics;
        this.navigator = navigator;

        this.settingsFlow = FlowKt.stateOf(NotificationSettingsState.DEFAULT);
        this.settings = settingsFlow;
        this.settingsChanges = e_2.d();

        // The permission value is read once here, from the notification manager reached through
        // params. params is cast to PushNotificationHandler, so it must be that subtype or
        // construction throws ClassCastException.
        this.notificationsEnabled = FlowKt.stateOf(((PageNotifier) ((PushNotificationHandler) params).stateHolder.getValue()).notificationManager.areNotificationsEnabled());
        this.notificationsChanges = e_2.d();

        this.isSaving = FlowKt.stateOf(false);
        this.saveEvents = e_2.d();

        // The opened event is tracked once per view model instance, during construction.
        analytics.track(new NotificationSettings.OpenedEvent(AnalyticsParamMappersKt.toAccountIdParam(pageId)));

        DispatchFlow pageEvents = new DispatchFlow(eventBus.events(), new PageStateCollector(this, null), 17);
        FlowKt.launchIn(pageEvents, x0_2.j(this));

        ((EventChannel) eventBus.channel).send(pageId);

        // SettingsStateCombiner receives the four flows created above as its sources, so this call
        // has to stay after their initialization.
        DispatchFlow combined = FlowKt.combine(
                settingsChanges,
                notificationsEnabled,
                notificationsChanges,
                isSaving,
                new SettingsStateCombiner(this, null));
        FlowKt.launchIn(combined, x0_2.j(this));

        // Save pipeline: SettingsUpdateCollector transforms saveEvents, the result goes through
        // e_2.v with 600L, and StartLoadingAction is attached through AppHelpers.withAction.
        DispatchFlow queued = AppHelpers.withAction(
                e_2.v(
                        FlowKt.transformWith(
                                new SettingsUpdateCollector(this, null),
                                saveEvents),
                        600L),
                new StartLoadingAction(this));

        // The loaded values are mapped by LoadedValueAction, and the whole chain is wrapped with
        // ErrorHandlerAction by the base class helper before it is launched.
        DispatchFlow safe = BaseViewModel.withErrorHandler(
                this,
                AppHelpers.mapWith(new LoadedValueAction(this), queued),
                new ErrorHandlerAction(this));
        FlowKt.launchIn(safe, x0_2.j(this));
    }
}
