/*
 * Turns a user-profile screen's inputs into long-running flow chains and a set of observable UI
 * values. The constructor wires every chain at once from five action channels and five state
 * flows, and the state flows start at null. Each chain is mapped, merged or switched, ends in a
 * ProfileEventLambda bound to this view model, and is started with FlowKt.launchIn on
 * x0_2.j(this). selectedChannel drives six of those chains, and pageUserState and errorState drive
 * two each. emitPageUser pushes a page and user pair into the first chain.
 */
package com.evrilin.ui.profile.base.presentation;

import android.support.v4.media.session.c_2;

import androidx.lifecycle.i0_2;
import androidx.lifecycle.j0_2;
import androidx.lifecycle.x0_2;

import analytics.ProfileAnalytics;
import app.collections2.AppUtils;
import app.chat.compose.DispatchFlow;
import lanvinia.SwitchingFlow;
import app.flow5.DispatchSuspendLambda;
import app.fennoza.DelegatingFlow;
import flow.ActionChannel;
import flow.CombinedFlow;
import app.flow8.FlowKt;
import flow.MutableStateFlow;
import app.flow.MappedFlow;
import app.ui.misc.FlowBuilderLambda;
import app.flow.ops.ChannelSource;
import app.flow.ops.PageSourceRef;
import app.flow.ops.TagFlowLoader;
import app.flow.ops.TransformingFlow;
import app.flow.ops.UserSource;
import app.profile2.EmptyListFlow;
import app.profile2.EmptyListHolder;
import app.profile2.FieldsCauseLambda;
import app.profile2.FieldsStateConstants;
import app.profile2.FlowMapLambda;
import app.profile2.LatchStates;
import app.profile2.PageIdSuspendLambda;
import app.profile2.PageSelectLambda;
import app.profile2.PairFlowLambda;
import app.profile2.ProfileEventLambda;
import app.profile2.ShopifyIdleState;
import app.ui.screens.MappedFlow2;
import com.bumptech.glide.e_2;
import com.evrilin.domain.entity.Page;
import com.evrilin.domain.entity.User;
import com.evrilin.ui.profile.channels.base.presentation.ChannelBaseViewModel;
import kotlin.Pair;
import com.mobile.analytics.AnalyticsTracker;
import viewmodel.BaseViewModel;

public final class UserProfileViewModel extends BaseViewModel {
    public final ProfileAnalytics analytics;
    /**
     * Its selectedPage is merged into pageLiveData, and it is also passed through c_2.n to the
     * base constructor.
     */
    public final ChannelBaseViewModel profileArgs;
    public final AnalyticsTracker resourceProvider;

    /**
     * Carries (pageId, userId) pairs. emitPageUser is the only code in this class that sends to
     * it.
     */
    public final ActionChannel pageUserEvents;
    /**
     * Each value here is handed to PageIdSuspendLambda together with tagFlowLoader.
     */
    public final ActionChannel userEvents;
    /**
     * Values become inner flows built from channelSource through FlowMapLambda.
     */
    public final ActionChannel channelRequests;
    /**
     * Values become inner flows built from pageSourceRef through FlowBuilderLambda.
     */
    public final ActionChannel unsubscribeRequests;
    /**
     * Six chains below read this value, through one mapped chain and five SwitchingFlow variants.
     */
    public final MutableStateFlow selectedChannel;
    public final MutableStateFlow channelState;
    public final MutableStateFlow loadingState;
    /**
     * Consumed only together with a SwitchingFlow over selectedChannel, so a refresh is combined
     * with the current channel-derived value.
     */
    public final ActionChannel refreshRequests;
    /**
     * Read twice: merged with channelState for one handler and mapped alone for another.
     */
    public final MutableStateFlow pageUserState;
    /**
     * Read twice: merged with loadingState for one handler and mapped alone for another.
     */
    public final MutableStateFlow errorState;

    public final j0_2 mutablePageLiveData;
    /**
     * Combines the view model's own mutablePageLiveData with profileArgs.selectedPage through
     * AppUtils.mergeLiveData.
     */
    public final i0_2 pageLiveData;

    /**
     * Each public field below is the same object as its mutable partner. A value set on
     * mutableTitle is therefore read through title, and the pairs differ only in name.
     */
    public final j0_2 mutableTitle;
    public final j0_2 title;
    public final j0_2 mutableSubtitle;
    public final j0_2 subtitle;
    public final j0_2 mutableShowUnsubscribe;
    public final j0_2 showUnsubscribe;
    public final j0_2 mutableShowDecline;
    public final j0_2 showDecline;
    public final j0_2 mutableShowEdit;
    public final j0_2 showEdit;
    public final j0_2 mutableShowCopy;
    public final j0_2 showCopy;
    public final j0_2 mutableShowOpenProfile;
    public final j0_2 showOpenProfile;

    /**
     * Non-final and initially null. The constructor does not set them.
     */
    public User.Id userId;
    public Page.Id selectedPageId;

    public UserProfileViewModel(UserSource userSource, TagFlowLoader tagFlowLoader, ChannelSource channelSource,
                                PageSourceRef pageSourceRef, ProfileAnalytics analytics, ChannelBaseViewModel profileArgs,
                                AnalyticsTracker resourceProvider) {
        // getClass() on a null argument throws NullPointerException. A missing dependency
        // therefore fails construction before any chain is launched.
        userSource.getClass();
        tagFlowLoader.getClass();
        channelSource.getClass();
        pageSourceRef.getClass();
        analytics.getClass();
        profileArgs.getClass();
        resourceProvider.getClass();
        super(c_2.n(profileArgs), 6);
        this.analytics = analytics;
        this.profileArgs = profileArgs;
        this.resourceProvider = resourceProvider;
        this.pageUserEvents = e_2.d();
        this.userEvents = e_2.d();
        this.channelRequests = e_2.d();
        this.unsubscribeRequests = e_2.d();
        // All five state flows start at null.
        this.selectedChannel = FlowKt.mutableStateFlow(null);
        this.channelState = FlowKt.mutableStateFlow(null);
        this.loadingState = FlowKt.mutableStateFlow(null);
        this.refreshRequests = e_2.d();
        this.pageUserState = FlowKt.mutableStateFlow(null);
        this.errorState = FlowKt.mutableStateFlow(null);
        this.mutablePageLiveData = new j0_2();
        // Built before any chain is launched, so it exists before the first handler can run.
        this.pageLiveData = AppUtils.mergeLiveData(mutablePageLiveData, profileArgs.selectedPage);
        this.mutableTitle = new j0_2();
        this.title = mutableTitle;
        this.mutableSubtitle = new j0_2();
        this.subtitle = mutableSubtitle;
        this.mutableShowUnsubscribe = new j0_2();
        this.showUnsubscribe = mutableShowUnsubscribe;
        this.mutableShowDecline = new j0_2();
        this.showDecline = mutableShowDecline;
        this.mutableShowEdit = new j0_2();
        this.showEdit = mutableShowEdit;
        this.mutableShowCopy = new j0_2();
        this.showCopy = mutableShowCopy;
        this.mutableShowOpenProfile = new j0_2();
        this.showOpenProfile = mutableShowOpenProfile;
        // Each source below is collected in the view model scope and routed to its own handler.
        PageSelectLambda pageSelectLambda = new PageSelectLambda(this, null);
        // Pairs from emitPageUser first pass through pageSelectLambda. flatMapLatest then turns
        // each pair into an inner flow built with userSource, and its results go to handler 12.
        DispatchFlow pageUserSource = new DispatchFlow(this.pageUserEvents, pageSelectLambda, 17);
        DelegatingFlow pageUserFlow = FlowKt.flatMapLatest(new PairFlowLambda(userSource, null), pageUserSource);
        // Every chain ends in a DispatchFlow with the same value 17. Its ProfileEventLambda
        // differs only in the third argument, which selects the handler.
        ProfileEventLambda handler12 = new ProfileEventLambda(this, null, 12);
        FlowKt.launchIn(new DispatchFlow(pageUserFlow, handler12, 17), x0_2.j(this));
        // Each userEvents value is mapped through tagFlowLoader into an inner flow whose results
        // reach handler 13.
        DelegatingFlow pageIdFlow = FlowKt.flatMapLatest(new PageIdSuspendLambda(tagFlowLoader, null), this.userEvents);
        ProfileEventLambda handler13 = new ProfileEventLambda(this, null, 13);
        FlowKt.launchIn(new DispatchFlow(pageIdFlow, handler13, 17), x0_2.j(this));
        // selectedChannel is mapped twice, then passed to a TransformingFlow with the LatchStates
        // singleton and DispatchSuspendLambda variant 9.
        MappedFlow2 selectedChannelSource = new MappedFlow2(this.selectedChannel, 11);
        MappedFlow mappedSelectedChannel = new MappedFlow(selectedChannelSource, 5);
        LatchStates latchStates = LatchStates.INSTANCE;
        DispatchSuspendLambda dispatchSuspend9 = new DispatchSuspendLambda(3, null, 9);
        TransformingFlow transformingFlow9 = new TransformingFlow(latchStates, mappedSelectedChannel, dispatchSuspend9);
        ProfileEventLambda handler14 = new ProfileEventLambda(this, null, 14);
        FlowKt.launchIn(new DispatchFlow(transformingFlow9, handler14, 17), x0_2.j(this));
        // This chain switches on selectedChannel (variant 9), delegates (16), and maps twice. It
        // is then combined with a singleton in a TransformingFlow before handler 0.
        SwitchingFlow hasPageSource = new SwitchingFlow(this.selectedChannel, 9);
        DelegatingFlow hasPage = new DelegatingFlow(hasPageSource, 16);
        MappedFlow2 hasPageRef = new MappedFlow2(hasPage, 11);
        MappedFlow mappedHasPage = new MappedFlow(hasPageRef, 6);
        DispatchSuspendLambda dispatchSuspend5 = new DispatchSuspendLambda(3, null, 5);
        TransformingFlow user = new TransformingFlow(ShopifyIdleState.INSTANCE, mappedHasPage, dispatchSuspend5);
        ProfileEventLambda handler = new ProfileEventLambda(this, null, 0);
        FlowKt.launchIn(new DispatchFlow(user, handler, 17), x0_2.j(this));
        // The shortest chain: SwitchingFlow variant 10 goes straight to handler 1 with no other
        // stage.
        SwitchingFlow channel = new SwitchingFlow(this.selectedChannel, 10);
        ProfileEventLambda handler2 = new ProfileEventLambda(this, null, 1);
        FlowKt.launchIn(new DispatchFlow(channel, handler2, 17), x0_2.j(this));
        // SwitchingFlow variant 11 is delegated (17) before reaching handler 2.
        SwitchingFlow idSource = new SwitchingFlow(this.selectedChannel, 11);
        DelegatingFlow id = new DelegatingFlow(idSource, 17);
        ProfileEventLambda handler3 = new ProfileEventLambda(this, null, 2);
        FlowKt.launchIn(new DispatchFlow(id, handler3, 17), x0_2.j(this));
        SwitchingFlow profileUrl = new SwitchingFlow(this.selectedChannel, 12);
        ProfileEventLambda handler4 = new ProfileEventLambda(this, null, 3);
        // The only chain with two handlers in series. Values pass handler 3 and then handler 4
        // inside a single launchIn. That is why fifteen handlers run from fourteen launches.
        DispatchFlow profileUrlFlow = new DispatchFlow(profileUrl, handler4, 17);
        ProfileEventLambda handler5 = new ProfileEventLambda(this, null, 4);
        FlowKt.launchIn(new DispatchFlow(profileUrlFlow, handler5, 17), x0_2.j(this));
        MappedFlow2 channelStateSource = new MappedFlow2(this.channelState, 11);
        MappedFlow mappedChannelState = new MappedFlow(channelStateSource, 7);
        MappedFlow2 pageUserStateSource = new MappedFlow2(this.pageUserState, 11);
        // Values from either channelState or pageUserState reach the next stage, so a change to
        // either one re-runs handler 5.
        CombinedFlow channelFlow = FlowKt.merge(mappedChannelState, new MappedFlow(pageUserStateSource, 8));
        EmptyListFlow emptyListFlow = EmptyListFlow.INSTANCE;
        DispatchSuspendLambda dispatchSuspend6 = new DispatchSuspendLambda(3, null, 6);
        TransformingFlow emptyListChannel = new TransformingFlow(emptyListFlow, channelFlow, dispatchSuspend6);
        ProfileEventLambda handler6 = new ProfileEventLambda(this, null, 5);
        FlowKt.launchIn(new DispatchFlow(emptyListChannel, handler6, 17), x0_2.j(this));
        MappedFlow2 loadingStateSource = new MappedFlow2(this.loadingState, 11);
        MappedFlow mappedLoadingState = new MappedFlow(loadingStateSource, 9);
        MappedFlow2 errorStateSource = new MappedFlow2(this.errorState, 11);
        // Same pattern as the channel merge: a change in loadingState or errorState reaches
        // handler 6.
        CombinedFlow emptyListFlow2 = FlowKt.merge(mappedLoadingState, new MappedFlow(errorStateSource, 10));
        EmptyListHolder emptyListHolder = EmptyListHolder.INSTANCE;
        DispatchSuspendLambda dispatchSuspend7 = new DispatchSuspendLambda(3, null, 7);
        TransformingFlow emptyListChannel2 = new TransformingFlow(emptyListHolder, emptyListFlow2, dispatchSuspend7);
        ProfileEventLambda handler7 = new ProfileEventLambda(this, null, 6);
        FlowKt.launchIn(new DispatchFlow(emptyListChannel2, handler7, 17), x0_2.j(this));
        SwitchingFlow refreshSource = new SwitchingFlow(this.selectedChannel, 13);
        FieldsCauseLambda fieldsCauseLambda = new FieldsCauseLambda(this, null);
        // This four-argument form joins the channel-derived source with refreshRequests through
        // FieldsCauseLambda, which is bound to this view model.
        TransformingFlow refreshFlow = new TransformingFlow(refreshSource, this.refreshRequests, fieldsCauseLambda, 2);
        FieldsStateConstants fieldsState = FieldsStateConstants.INSTANCE;
        DispatchSuspendLambda dispatchSuspend8 = new DispatchSuspendLambda(3, null, 8);
        // The joined result passes a second TransformingFlow seeded with FieldsStateConstants
        // before handler 7.
        TransformingFlow fields = new TransformingFlow(fieldsState, refreshFlow, dispatchSuspend8);
        ProfileEventLambda handler8 = new ProfileEventLambda(this, null, 7);
        FlowKt.launchIn(new DispatchFlow(fields, handler8, 17), x0_2.j(this));
        // Each channel request is turned into an inner flow built from channelSource, and its
        // results go to handler 8.
        DelegatingFlow channelResult = FlowKt.flatMapLatest(new FlowMapLambda(channelSource, null, 0), this.channelRequests);
        ProfileEventLambda handler9 = new ProfileEventLambda(this, null, 8);
        FlowKt.launchIn(new DispatchFlow(channelResult, handler9, 17), x0_2.j(this));
        MappedFlow2 pageUserStateRef = new MappedFlow2(this.pageUserState, 11);
        MappedFlow mappedPageUserState = new MappedFlow(pageUserStateRef, 3);
        // The second reader of pageUserState: it is mapped and delegated (14) before handler 9.
        DelegatingFlow user2 = new DelegatingFlow(mappedPageUserState, 14);
        ProfileEventLambda handler10 = new ProfileEventLambda(this, null, 9);
        FlowKt.launchIn(new DispatchFlow(user2, handler10, 17), x0_2.j(this));
        // Each unsubscribe request is turned into an inner flow built from pageSourceRef, and its
        // results go to handler 10.
        DelegatingFlow unsubscribeFlow = FlowKt.flatMapLatest(new FlowBuilderLambda(pageSourceRef, null, 1), this.unsubscribeRequests);
        ProfileEventLambda handler11 = new ProfileEventLambda(this, null, 10);
        FlowKt.launchIn(new DispatchFlow(unsubscribeFlow, handler11, 17), x0_2.j(this));
        MappedFlow2 errorStateRef = new MappedFlow2(this.errorState, 11);
        MappedFlow mappedErrorState = new MappedFlow(errorStateRef, 4);
        // The second reader of errorState, delegated (15) before handler 11.
        DelegatingFlow error = new DelegatingFlow(mappedErrorState, 15);
        ProfileEventLambda handler12Error = new ProfileEventLambda(this, null, 11);
        FlowKt.launchIn(new DispatchFlow(error, handler12Error, 17), x0_2.j(this));
    }

    public final void emitPageUser(Page.Id pageId, User.Id userId) {
        // Both ids are null-checked with getClass() before sending, so a null never enters
        // pageUserEvents.
        pageId.getClass();
        userId.getClass();
        // Page first and user second. This is the order in which pageSelectLambda and
        // PairFlowLambda receive them.
        Pair pair = new Pair(pageId, userId);
        this.pageUserEvents.send(pair);
    }
}
