/*
 * Drives the connect-channel step of sign-in. The channel item list and the signed-in flag are
 * held as state flows, and event channels feed error-handled flows launched in the view model
 * scope. Load events run through a 500 ms debounce into one pipeline and auth-check events run
 * through another. Without an auth state in params, a flow from the Meta connect callbacks
 * supplies it. With one, the list starts with default Instagram and Facebook items. The list and
 * sign-in flag are merged for the screen, and onChannelConnected rewrites one item and, for a
 * connected account, emits a success deeplink.
 */
package com.evrilin.ui.signin.connect.base.presentation;

import account.Account;

import com.mobile.analytics.AnalyticsTracker;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.installcheck.InstalledAppsChecker;

import auth.SignedInState;

import authlambdas.AuthStateLambda;

import blocks.SuspendBlock;

import callbacks.ConnectCallbacks;

import channel.ChannelStatus;
import channel.ComposableAction;
import channel.ConnectChannel;
import app.chat.status.ConnectedAccount;
import app.chat.status.FacebookStatus;
import app.chat.status.InstagramStatus;

import collectionutil.CollectionUtils;
import collectionutil.ListUtils;

import com.bumptech.glide.e_2;
import com.evrilin.R;
import com.evrilin.design.base.decoration.space.SpaceDecoration;
import com.evrilin.design.value.ColorValue;
import com.evrilin.design.value.ImageValues;
import com.evrilin.design.value.TextViewBinder;
import com.evrilin.domain.entity.ChannelId;
import com.evrilin.domain.entity.Page;
import com.evrilin.ui.signin.connectionsuccess.ConnectionSuccessParams;

import common.BaseViewModel;

import app.connect.howto.ConnectChannelFlowLambda;
import app.connect.howto.ConnectChannelInitLambda;
import app.connect.howto.ConnectChannelSignInLambda;
import app.connect.howto.ConnectChannelStateLambda;

import app.channels.systemfield.DeeplinkStrings;
import deeplink.Destination;

import app.channels.events.DeeplinkAction;
import app.channels.events.SnackbarAction;

import com.evrilin.flags.v2.FeatureToggles;

import app.chat.compose.DispatchFlow;

import floweffects.FlowEffects;

import app.flow.ops.TransformingFlow;

import app.flow8.EventChannel;
import app.flow8.FlowKt;
import app.flow8.MutableStateFlow2;

import app.fennoza.DelegatingFlow;

import ids.AppUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.Flow;

import metaauth.MetaConnectCallbacks;

import app.ui.pageheader.PageHeaderItem;

import app.progress.ProgressItem;

import routing.CombinedState;

import app.inbox.SessionPrefs;
import session.SessionStore;

import app.tasks2.FlowMerge;
import app.flow.ops.PageInteractor;

public final class ConnectChannelViewModel extends BaseViewModel {
    /**
     * Header item with an image and title and subtitle resources; created once per process with a
     * random id and shared by all instances.
     */
    public static final PageHeaderItem headerState;
    /**
     * Shared progress item built with a SpaceDecoration whose first value is 96 and the
     * neutral_300 color, also given a random id once per process.
     */
    public static final ProgressItem listDecoration;

    /**
     * Screen parameters; whether getAuthState returns null decides the start-up path in the
     * constructor.
     */
    public final ConnectChannelParams params;

    public final PageInteractor repository;

    public final CombinedState router;

    public final SessionStore sessionStorage;

    public final AnalyticsTracker tracker;
    public final InstalledAppsChecker featureFlags;
    public final FeatureToggles accountState;

    /**
     * Events that ask for the channel items to be reloaded; they are debounced before loading
     * runs.
     */
    public final EventChannel loadCheckItemsEvents;

    /**
     * Events that start the auth-state check pipeline, without debouncing.
     */
    public final EventChannel checkAuthStateEvents;

    /**
     * Current channel items. Starts as an empty list and is replaced with a new list by
     * onChannelConnected.
     */
    public final MutableStateFlow2 channels;

    /**
     * Signed-in flag, seeded from the stored "signed_in" preference, which reads false when
     * absent.
     */
    public final MutableStateFlow2 signedInState;

    public final MutableLiveData actionLiveData;

    public final MutableLiveData mutableEventLiveData;

    public final MutableLiveData eventLiveData;
    /**
     * True when params carry an auth state; fixed at construction.
     */
    public final boolean hasAuthState;

    static {
        headerState = new PageHeaderItem(AppUtils.randomUuid(), ImageValues.resource(R.drawable.img_auth_channels, null, 3), TextViewBinder.formatResource(R.string.connect_channel_header_title, new Object[0], null, 6), TextViewBinder.formatResource(R.string.connect_channel_header_subtitle, new Object[0], null, 6));
        listDecoration = new ProgressItem(AppUtils.randomUuid(), new SpaceDecoration(96, 0, 0, 0, 14, null), new ColorValue.Resource(R.color.neutral_300), 10);
    }

    public ConnectChannelViewModel(ConnectChannelParams params, PageInteractor repository, CombinedState router, SessionStore sessionStorage, AnalyticsTracker tracker, ConnectCallbacks callbacks, InstalledAppsChecker featureFlags, FeatureToggles accountState) {
        super(null, 7);
        // Each getClass call fails fast with NullPointerException on a null dependency.
        repository.getClass();
        router.getClass();
        sessionStorage.getClass();
        tracker.getClass();
        callbacks.getClass();
        featureFlags.getClass();
        accountState.getClass();
        this.params = params;
        this.repository = repository;
        this.router = router;
        this.sessionStorage = sessionStorage;
        this.tracker = tracker;
        this.featureFlags = featureFlags;
        this.accountState = accountState;
        this.loadCheckItemsEvents = e_2.d();
        this.checkAuthStateEvents = e_2.d();
        this.channels = FlowKt.createStateFlow(EmptyList.INSTANCE);
        // The cast requires the injected SessionStore to be a SessionPrefs; any other
        // implementation throws ClassCastException here.
        this.signedInState = FlowKt.createStateFlow(new SignedInState(((SessionPrefs) sessionStorage).preferences.getBoolean("signed_in", false)));
        this.actionLiveData = new MutableLiveData();
        this.mutableEventLiveData = new MutableLiveData();
        this.eventLiveData = this.mutableEventLiveData;
        this.hasAuthState = this.params.getAuthState() != null;
        // Load events are debounced by 500 ms
        DispatchFlow debouncedFlow = e_2.v(FlowKt.mapFlow(this.loadCheckItemsEvents, new ConnectChannelFlowLambda(0, this, null)), 500L);
        ConnectChannelInitLambda onEachAction = new ConnectChannelInitLambda(0, this, null);
        DelegatingFlow loadItemsFlow = new DelegatingFlow(debouncedFlow, onEachAction, 17);
        // The load pipeline gets a per-item action and an error handler, then runs in
        // viewModelScope, so it is cancelled when the view model is cleared.
        FlowKt.launchIn(BaseViewModel.handleErrors(this, FlowEffects.withAction(new ConnectChannelSignInLambda(0, this, null), loadItemsFlow), new ConnectChannelInitLambda(1, this, null)), ViewModelKt.getViewModelScope(this));
        // Auth-check events are mapped with no debounce, so each event triggers its own check.
        TransformingFlow authCheckFlow = FlowKt.mapFlow(this.checkAuthStateEvents, new ConnectChannelFlowLambda(1, this, null));
        FlowKt.launchIn(BaseViewModel.handleErrors(this, FlowEffects.withAction(new ConnectChannelInitLambda(2, this, null), authCheckFlow), new ConnectChannelSignInLambda(1, this, null)), ViewModelKt.getViewModelScope(this));
        if (!this.hasAuthState) {
            // The cast requires the ConnectCallbacks implementation to be MetaConnectCallbacks, or
            // it throws ClassCastException.
            MetaConnectCallbacks metaCallbacks = (MetaConnectCallbacks) callbacks;
            SuspendBlock authStateBlock = new SuspendBlock(12, metaCallbacks, null);
            // flowOn runs the callback block on the callbacks' dispatcher, while collection stays
            // in the view model scope.
            Flow flow = FlowKt.flowOn(new DispatchFlow(authStateBlock), metaCallbacks.dispatcher);
            FlowKt.launchIn(BaseViewModel.handleErrors(this, FlowEffects.withAction(new AuthStateLambda(5, this, null), flow), new ConnectChannelSignInLambda(2, this, null)), ViewModelKt.getViewModelScope(this));
        } else {
            // With a known auth state, start from the default Instagram and Facebook items
            ChannelStatus defaultStatus;
            // Both default items start from the same ChannelStatus.DEFAULT.
            this.channels.update(null, kotlin.collections.c_2.Q(new ConnectChannel[]{new InstagramStatus(defaultStatus = ChannelStatus.DEFAULT, null), new FacebookStatus(defaultStatus, null)}));
        }
        ConnectChannelStateLambda stateLambda = new ConnectChannelStateLambda(this, null);
        // Feeds channels and signedInState through the state lambda, so a change to either the
        // list or the sign-in flag reaches the screen state.
        FlowKt.launchIn(new FlowMerge(this.channels, this.signedInState, stateLambda, 2), ViewModelKt.getViewModelScope(this));
    }

    public final boolean isFeatureEnabled() {
        // Reads the toggle's current value on each call rather than caching it.
        return (Boolean) this.accountState.getMetaUnifiedOnboardingEnabled().value;
    }

    /**
     * Replaces each list item whose type matches state.type with state, keeping order and all
     * other items. For example, [Instagram, Facebook] with a Facebook state becomes [Instagram,
     * state]. If the account is a ConnectedAccount, it then sends a deeplink to the
     * connection-success screen with the page id and the account's name and avatar.
     */
    public final void onChannelConnected(Page.Id id, ConnectChannel state) {
        MutableStateFlow2 channels = this.channels;
        channels.getClass();
        // When valueOrNull gives null, the list stays unchanged, but the success step below still
        // runs.
        Object valueOrNull = ListUtils.valueOrNull(channels.getValue());
        if (valueOrNull != null) {
            Iterable iterable = (Iterable) (List) valueOrNull;
            // Capacity hint for the copy only; it does not change the result.
            int size = CollectionUtils.sizeOrDefault(iterable, 10);
            ArrayList arrayList = new ArrayList<>(size);
            // Replace the item of the same channel type with the new state
            for (ConnectChannel item : (Iterable<ConnectChannel>) iterable) {
                // Every item of a matching type is replaced, so duplicates of one type all become
                // state.
                if (item.type == state.type) {
                    item = state;
                }
                arrayList.add(item);
            }
            channels.setValue(arrayList);
        }
        Account account = state.getAccount();
        ConnectedAccount connectedAccount;
        if (account instanceof ConnectedAccount) {
            connectedAccount = (ConnectedAccount) account;
        } else {
            connectedAccount = null;
        }
        // Without a connected account, no success navigation happens.
        if (connectedAccount == null) {
            return;
        }
        ChannelId channelId = ComposableAction.channelIdOf(state);
        String avatarUrl = connectedAccount.avatarUrl;
        // A missing avatar or name becomes an empty string, so the success params never hold null
        // for them.
        String avatar = avatarUrl == null ? "" : avatarUrl;
        String name = connectedAccount.name;
        String title = name == null ? "" : name;
        ConnectionSuccessParams successParams = new ConnectionSuccessParams(channelId, "fb_page_connection", id, title, avatar);
        Destination destination = DeeplinkStrings.connectChannelSuccess;
        DeeplinkAction deeplinkAction = new DeeplinkAction(destination, successParams, 4);
        // Sent through actionChannel, which this class uses without declaring it.
        actionChannel.send(deeplinkAction);
    }

    public final void showSignInError() {
        // Emits a snackbar with the sign_in_error text through the same action channel that
        // carries the success deeplink.
        SnackbarAction snackbarAction = new SnackbarAction(TextViewBinder.formatResource(R.string.sign_in_error, new Object[0], null, 6));
        actionChannel.send(snackbarAction);
    }
}
