/*
 * Implements a one-argument function whose behavior is picked by the integer given to the
 * constructor, so one class serves as many unrelated callbacks. invoke switches on type: some
 * cases test a Fragment's class, some step through Android context or view chains, some transform
 * flow states or DTO lists, and cases 2 to 5 configure the object they receive with JSON readers
 * and factories. Case 2 builds nested instances through MoshiBuilders.createMoshi, passing new
 * dispatchers of types 3, 4 and 5, so those cases are reached from inside case 2. Any number
 * without its own case falls to the default, which reads channels from a ConnectedChannelsDto.
 */
package app.conversation.tabs;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewParent;

import androidx.fragment.app.Fragment;

import app.di.MoshiBuilders;
import app.flow.EmptyStateKind;
import app.flow.FlowState;
import app.flow.FlowsLoaded;
import app.flow.LoadingState;
import app.flow.NextPageErrorState;
import app.json.moshi.DefaultOnUnknownEnumFactory;
import app.rennenix.AdditionalDataAdapterFactory;
import app.rennenix.RecentContentAdapterFactory;
import app.messaging.FlowMapper;

import collections.CollectionUtils;

import com.evrilin.common.data.NumberOrStringAdapter;
import com.evrilin.data.api.adapter.ChannelProfileJsonReader;
import com.evrilin.data.api.adapter.CufJsonReader;
import com.evrilin.data.api.adapter.FirstAutomationMessageTemplateJsonFactory;
import com.evrilin.data.api.adapter.FlowTriggersJsonFactory;
import com.evrilin.data.api.adapter.FlowTriggersJsonReader;
import com.evrilin.data.api.adapter.PageJsonReader;
import com.evrilin.data.api.adapter.message.MessageJsonReader;
import com.evrilin.data.api.adapter.message.out.WhatsappHeaderDtoAdapterFactory;
import com.evrilin.data.api.dto.ConnectedChannelsDto;
import com.evrilin.data.api.dto.FlowShortDto;
import com.evrilin.data.api.dto.FlowsShortDto;
import com.evrilin.data.api.dto.flow.IgPostJsonReader;
import com.evrilin.data.api.dto.flow.PublishFlowMessageJsonAdapter;
import com.evrilin.data.api.service.ws.dto.downstream.DownstreamMessageJsonReader;
import com.evrilin.data.api.service.ws.dto.upstream.UpstreamMessageJsonReader;
import com.evrilin.push.PushMessageJsonReader;
import com.evrilin.ui.automations.base.data.AttachmentJsonReader;
import com.evrilin.ui.automations.base.data.FlowMessageJsonReader;
import com.evrilin.ui.automations.base.data.FlowQuestionAdapterJsonReader;
import com.evrilin.ui.filter.data.dto.FilterConditionValueDtoAdapter;
import com.evrilin.ui.filter.data.dto.FilterValueItemUnionAdapter;
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationFragment;
import com.evrilin.ui.main.MainFragment;
import com.evrilin.ui.main.MainNavigationFragment;
import com.evrilin.ui.page.channels.data.ConnectedChannelsJsonReader;
import com.evrilin.ui.signin.apple.data.AppleAuthResponseJsonReader;
import com.evrilin.ui.signin.google.data.GoogleAuthResponseJsonReader;
import com.evrilin.ui.stories.pages.data.adapter.StoryBubbleJsonReader;
import com.evrilin.ui.stories.pages.data.adapter.StoryPageLayerJsonReader;
import com.squareup.moshi.h0_2;
import com.squareup.moshi.j0_2;

import errors.ErrorReporter2;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

import navigation.ConnectStateWithError;
import navigation.DataViewModel;
import navigation.ListEntry;
import navigation.SystemChannelIdCreator;

import polymorphic.PolymorphicAdapterFactory;

import standard.StandardAdapterFactory;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ConfigDispatcher implements Function1 {
    // Selects which function invoke performs.
    public final int type;

    /**
     * The number is not range-checked, so any int is accepted; values outside 0 to 27 reach the
     * default branch.
     */
    public ConfigDispatcher(int i) {
        this.type = i;
    }

    /**
     * Each case casts obj, so a wrong argument type throws ClassCastException. The getClass()
     * calls that follow throw NullPointerException on a null argument, acting as null checks
     * before the value is used.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Holds the outcome of cases 13 and 22 and stays null when neither of their branches
        // assigns it.
        Object result = null;
        View view = null;
        Context context = null;
        ContextWrapper contextWrapper = null;
        switch (this.type) {
            case 0:
                ((Fragment) obj).getClass();
                // True for ConversationFragment and its subclasses, false for any other Fragment.
                return Boolean.valueOf(obj instanceof ConversationFragment);
            case 1:
                Iterable<FlowShortDto> flows = (Iterable) ((FlowsShortDto) obj).getFlows();
                // Presizes the output from CollectionUtils.collectionSizeOrDefault with fallback
                // 10, then maps each FlowShortDto through FlowMapper.toFlow in source order; an
                // empty flows list gives an empty list.
                ArrayList flowList = new ArrayList(CollectionUtils.collectionSizeOrDefault(flows, 10));
                for (FlowShortDto dto : flows) {
                    flowList.add(FlowMapper.toFlow(dto));
                }
                return flowList;
            case 2:
                h0_2 builder = (h0_2) obj;
                builder.getClass();
                // In this file every instance whose name ends in Factory goes through a and every
                // other reader or adapter through b. All go into the received object in this
                // order, and that same object is returned.
                builder.b(FilterConditionValueDtoAdapter.instance);
                builder.b(NumberOrStringAdapter.instance);
                builder.a(DefaultOnUnknownEnumFactory.instance);
                builder.a(new PolymorphicAdapterFactory());
                builder.b(PageJsonReader.INSTANCE);
                builder.b(ChannelProfileJsonReader.INSTANCE);
                builder.b(MessageJsonReader.INSTANCE);
                builder.b(PushMessageJsonReader.INSTANCE);
                builder.b(DownstreamMessageJsonReader.INSTANCE);
                builder.b(UpstreamMessageJsonReader.INSTANCE);
                builder.b(CufJsonReader.INSTANCE);
                // The story layer reader gets its own instance from MoshiBuilders.createMoshi with
                // a type 3 dispatcher, so it carries the StoryBubbleJsonReader that case 3 adds.
                builder.b(new StoryPageLayerJsonReader(MoshiBuilders.createMoshi(new ConfigDispatcher(3))));
                // The Apple, Google, connected-channels and Instagram post readers each receive a
                // separate MoshiBuilders.createDefaultMoshi result, not the object being
                // configured here.
                builder.b(new AppleAuthResponseJsonReader(MoshiBuilders.createDefaultMoshi()));
                builder.b(new GoogleAuthResponseJsonReader(MoshiBuilders.createDefaultMoshi()));
                builder.b(new ConnectedChannelsJsonReader(MoshiBuilders.createDefaultMoshi()));
                builder.b(new IgPostJsonReader(MoshiBuilders.createDefaultMoshi()));
                builder.b(FlowTriggersJsonReader.INSTANCE);
                // Flow triggers appear twice: once as a reader through b and once as a factory
                // through a.
                builder.a(FlowTriggersJsonFactory.instance);
                // The flow message and publish-flow readers use instances configured by types 4
                // and 5, which add the same two readers.
                builder.b(new FlowMessageJsonReader(MoshiBuilders.createMoshi(new ConfigDispatcher(4))));
                builder.b(new PublishFlowMessageJsonAdapter(MoshiBuilders.createMoshi(new ConfigDispatcher(5))));
                builder.b(new AttachmentJsonReader(MoshiBuilders.createDefaultMoshi()));
                builder.a(FirstAutomationMessageTemplateJsonFactory.instance);
                builder.a(AdditionalDataAdapterFactory.instance);
                builder.a(RecentContentAdapterFactory.instance);
                builder.a(FilterValueItemUnionAdapter.Factory);
                return builder;
            case 3:
                h0_2 storyBuilder = (h0_2) obj;
                storyBuilder.getClass();
                // A fresh object with its own list, including StandardAdapterFactory that case 2
                // does not add, is built only for the bubble reader. The story object receives
                // nothing from it except the resulting StoryBubbleJsonReader.
                h0_2 bubbleBuilder = new h0_2();
                bubbleBuilder.a(WhatsappHeaderDtoAdapterFactory.INSTANCE);
                bubbleBuilder.b(NumberOrStringAdapter.instance);
                bubbleBuilder.a(DefaultOnUnknownEnumFactory.instance);
                bubbleBuilder.a(new PolymorphicAdapterFactory());
                bubbleBuilder.a(new StandardAdapterFactory());
                storyBuilder.b(new StoryBubbleJsonReader(new j0_2(bubbleBuilder)));
                return storyBuilder;
            case 4:
                h0_2 flowBuilder = (h0_2) obj;
                flowBuilder.getClass();
                // Same two readers as case 5, each with a separate default instance.
                flowBuilder.b(new AttachmentJsonReader(MoshiBuilders.createDefaultMoshi()));
                flowBuilder.b(new FlowQuestionAdapterJsonReader(MoshiBuilders.createDefaultMoshi()));
                return flowBuilder;
            case 5:
                h0_2 publishBuilder = (h0_2) obj;
                publishBuilder.getClass();
                publishBuilder.b(new AttachmentJsonReader(MoshiBuilders.createDefaultMoshi()));
                publishBuilder.b(new FlowQuestionAdapterJsonReader(MoshiBuilders.createDefaultMoshi()));
                return publishBuilder;
            // Cases 6 to 11 return the state unchanged after the null check.
            case 6:
                ((FlowState) obj).getClass();
                return obj;
            case 7:
                ((FlowState) obj).getClass();
                return obj;
            case 8:
                ((FlowState) obj).getClass();
                return obj;
            case 9:
                ((FlowState) obj).getClass();
                return obj;
            case 10:
                ((FlowState) obj).getClass();
                return obj;
            case 11:
                ((FlowState) obj).getClass();
                return obj;
            case 12:
                ((FlowState) obj).getClass();
                // Ignores which state it was given and always returns the shared
                // EmptyStateKind.instance.
                return EmptyStateKind.instance;
            case 13:
                FlowState state = (FlowState) obj;
                state.getClass();
                // Only FlowsLoaded and NextPageErrorState lead to a LoadingState, and both carry
                // their pages and loadedItems across unchanged.
                if (state instanceof FlowsLoaded) {
                    FlowsLoaded flowsLoaded = (FlowsLoaded) state;
                    result = new LoadingState(flowsLoaded.pages, flowsLoaded.loadedItems);
                } else if (state instanceof NextPageErrorState) {
                    NextPageErrorState nextPageErrorState = (NextPageErrorState) state;
                    result = new LoadingState(nextPageErrorState.pages, nextPageErrorState.loadedItems);
                } else {
                    // Any other state goes to ErrorReporter2.reportUnexpected with a message
                    // prefix and suffix; if that call returns, null is returned.
                    ErrorReporter2.reportUnexpected(state, "Unexpected state ", " for loading next page");
                }
                return result;
            case 14:
                ((Fragment) obj).getClass();
                // True for MainFragment and its subclasses.
                return Boolean.valueOf(obj instanceof MainFragment);
            case 15:
                ((Fragment) obj).getClass();
                // True for MainNavigationFragment and its subclasses.
                return Boolean.valueOf(obj instanceof MainNavigationFragment);
            case 16:
                // Cases 16, 17 and 19 all yield a ContextWrapper's base context and null for any
                // other Context. Applying them repeatedly therefore walks down a wrapper chain
                // until a non-wrapper gives null.
                context = (Context) obj;
                context.getClass();
                if (context instanceof ContextWrapper) {
                    return ((ContextWrapper) context).getBaseContext();
                }
                return null;
            case 17:
                context = (Context) obj;
                context.getClass();
                if (context instanceof ContextWrapper) {
                    return ((ContextWrapper) context).getBaseContext();
                }
                return null;
            case 18:
                ((w5.c_2) obj).getClass();
                // Returns a new ConnectStateWithError on every call; the argument is only
                // null-checked.
                return new ConnectStateWithError();
            case 19:
                context = (Context) obj;
                context.getClass();
                if (context instanceof ContextWrapper) {
                    contextWrapper = (ContextWrapper) context;
                }
                if (contextWrapper != null) {
                    return contextWrapper.getBaseContext();
                }
                return null;
            case 20:
                context = (Context) obj;
                context.getClass();
                // Checks only the given context and not its base, returning it when it is an
                // Activity and null otherwise.
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                return null;
            case 21:
                ((ListEntry) obj).getClass();
                // Returns the entry's parent field, which may itself be null.
                return ((ListEntry) obj).parent;
            case 22:
                ((ListEntry) obj).getClass();
                // Only a DataViewModel yields a node, found by findNode with its state's startId;
                // any other ListEntry gives null.
                if (obj instanceof DataViewModel) {
                    DataViewModel dataViewModel = (DataViewModel) obj;
                    result = dataViewModel.findNode(dataViewModel.state.startId);
                }
                return result;
            case 23:
                view = (View) obj;
                view.getClass();
                // getParent can return a ViewParent that is not a View, as at the top of a
                // hierarchy. That case gives null, so an upward walk stops there.
                ViewParent parent = view.getParent();
                if (parent instanceof View) {
                    return (View) parent;
                }
                return null;
            case 24:
                view = (View) obj;
                view.getClass();
                // The nav_controller_view_tag slot may hold the object directly or inside a
                // WeakReference. The weak form gives null once its referent is cleared, and any
                // other tag value also gives null.
                Object tag = view.getTag(com.evrilin.R.id.nav_controller_view_tag);
                if (tag instanceof WeakReference) {
                    return (SystemChannelIdCreator) ((WeakReference) tag).get();
                }
                if (tag instanceof SystemChannelIdCreator) {
                    return (SystemChannelIdCreator) tag;
                }
                return null;
            case 25:
                ((Sequence) obj).getClass();
                // Returns a new iterator from the sequence.
                return ((Sequence) obj).iterator();
            case 26:
                // The only case that accepts null; it reports whether the argument is null.
                return Boolean.valueOf(obj == null);
            case 27:
                kotlin.collections.c_2.L(obj, null);
                throw null;
            default:
                // Reached by type 28 and above, by negative types and by any number without a
                // case. An argument that is not a ConnectedChannelsDto throws ClassCastException.
                return ((ConnectedChannelsDto) obj).getChannels();
        }
    }
}
