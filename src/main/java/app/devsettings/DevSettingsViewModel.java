/*
 * Backs a developer settings screen: it holds session, endpoint, feature toggle and auth
 * dependencies, keeps its item list in an event channel, and sends navigation events that open
 * choice menus for toggle values. The constructor launches three collectors in the view model's
 * scope and only then emits on the trigger: trigger-driven loading, the first endpoint state only,
 * and every bearer token state. The two menu methods store the caller's callback in a field before
 * sending their event, so only the most recent callback of each kind is kept.
 */
package app.devsettings;

import androidx.lifecycle.j0_2;
import androidx.lifecycle.x0_2;

import app.json5.ApiClientHolder;

import appscope.AppScope;

import app.fennoza.trigger.AuthHolder;

import base.BaseViewModel;

import com.evrilin.R;
import com.evrilin.common.presentation.textwithicon.TextWithIconItemVs;
import com.evrilin.design.value.TextValue;
import com.evrilin.design.value.TextViewBinder;
import com.evrilin.ui.dev.domain.BooleanToggleDecision;
import com.evrilin.ui.dev.domain.StringToggleDecision;
import com.evrilin.ui.dev.presentation.edittextitem.EditTextItemVs;
import com.evrilin.ui.menu.CustomMenuArgs;

import errors.ErrorReporter;

import app.livedata.EventSendersKt;

import com.evrilin.flags.v2.FeatureToggles;
import app.featureflags.ObjectHolder;
import app.featureflags.PayloadHolderOne;
import app.featureflags.PayloadHolderTwo;

import app.chat.compose.DispatchFlow;
import app.chat.compose.SuspendDispatchLambda;

import app.flow8.EventChannel;
import flows.FlowOps;
import flows.SingleFlow;
import app.flow8.StateFlowType;

import app.inbox.ApiEndpointStore;
import inbox.EndpointProvider;
import app.inbox.SessionPrefs;
import inbox.SessionStore;

import app.compose.DispatchingSuspendLambda;

import app.flow.ops.PageEventHandler;

import textutil.AuthHeaders;

import app.collections2.AppUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DevSettingsViewModel extends BaseViewModel {
   public final SessionStore repository;
   public final EndpointProvider mapper;
   public final FeatureToggles analytics;
   public final ApiClientHolder navigator;
   public final AppScope scope;
   public final PageEventHandler menuRouter;
   public final AuthHolder dispatcher;
   /**
    * The read-only names point at the same instances, so state is mutableState and events is
    * mutableEvents under a second name.
    */
   public final j0_2 mutableState;
   public final j0_2 state;
   public final j0_2 mutableEvents;
   public final j0_2 events;
   public final EventChannel trigger;
   /**
    * Computed once in the constructor from whether the session prefs report a non-null own id; it
    * does not change later.
    */
   public final boolean isRemote;
   public final EventChannel mutableItems;
   public final EventChannel items;
   /**
    * Replaced on every showBooleanToggleMenu call, so only the newest caller's callback is
    * remembered.
    */
   public Function1 booleanCallback;
   public boolean toggled;
   public Function1 stringCallback;

   public DevSettingsViewModel(SessionStore repository, EndpointProvider mapper, FeatureToggles analytics, ApiClientHolder navigator, AppScope scope, PageEventHandler menuRouter, AuthHolder dispatcher) {
      super(null, 7);
      this.repository = repository;
      this.mapper = mapper;
      this.analytics = analytics;
      this.navigator = navigator;
      this.scope = scope;
      this.menuRouter = menuRouter;
      this.dispatcher = dispatcher;
      this.mutableState = new j0_2();
      this.state = this.mutableState;
      this.mutableEvents = new j0_2();
      this.events = this.mutableEvents;
      this.trigger = com.bumptech.glide.e_2.d();
      // Casts the session store to SessionPrefs; a store of any other type throws
      // ClassCastException while constructing.
      this.isRemote = ((SessionPrefs)repository).getMyId() != null;
      this.mutableItems = FlowOps.createEventChannel(0, 7, null);
      this.items = this.mutableItems;
      // every emission of the trigger rebuilds the items
      LoadItemsLambda loadItems = new LoadItemsLambda(this, null);
      FlowOps.launchIn(new DispatchFlow(this.trigger, loadItems, 17), x0_2.j(this));
      // The endpoint provider must actually be an ApiEndpointStore, since both the endpoint state
      // and the bearer token state are read from it.
      ApiEndpointStore endpointStore = (ApiEndpointStore)mapper;
      // take with 1 limits this collector to the first endpoint state; later changes are not seen
      // by it.
      SingleFlow firstEndpointState = FlowOps.take(endpointStore.getEndpointState(), 1);
      SuspendDispatchLambda endpointAction = new SuspendDispatchLambda(13, this, null);
      FlowOps.launchIn(new DispatchFlow(firstEndpointState, endpointAction, 17), x0_2.j(this));
      StateFlowType bearerTokenState = endpointStore.bearerTokenState;
      DispatchingSuspendLambda bearerTokenAction = new DispatchingSuspendLambda(6, this, null);
      // Unlike the endpoint state, every bearer token value is collected, for as long as the scope
      // obtained from this view model lives.
      FlowOps.launchIn(new DispatchFlow(bearerTokenState, bearerTokenAction, 17), x0_2.j(this));
      // Emitted last, after all three collectors are launched, to request the first item load.
      this.trigger.emit(Unit.INSTANCE);
   }

   /**
    * Labels a toggle value by its holder type: PayloadHolderTwo gets the "Remote: " prefix and
    * PayloadHolderOne "Local: "; any other holder is reported as unreachable and yields null, so
    * callers must handle a null label.
    */
   public static TextValue.Chars remoteOrLocalLabel(ObjectHolder toggle) {
      if (toggle instanceof PayloadHolderTwo) {
         return new TextValue.Chars(AuthHeaders.withPrefix(((PayloadHolderTwo)toggle).value, "Remote: "), null);
      } else if (toggle instanceof PayloadHolderOne) {
         return new TextValue.Chars(AuthHeaders.withPrefix(((PayloadHolderOne)toggle).value, "Local: "), null);
      } else {
         ErrorReporter.reportUnreachable();
         return null;
      }
   }

   /**
    * Same branches and prefixes as remoteOrLocalLabel, including the null result for an unknown
    * holder type.
    */
   public static TextValue.Chars remoteOrLocalLabelCopy(ObjectHolder toggle) {
      if (toggle instanceof PayloadHolderTwo) {
         return new TextValue.Chars(AuthHeaders.withPrefix(((PayloadHolderTwo)toggle).value, "Remote: "), null);
      } else if (toggle instanceof PayloadHolderOne) {
         return new TextValue.Chars(AuthHeaders.withPrefix(((PayloadHolderOne)toggle).value, "Local: "), null);
      } else {
         ErrorReporter.reportUnreachable();
         return null;
      }
   }

   /**
    * Builds a three-row menu of remote, local enabled and local disabled; e.g. local=true gives
    * the array [null, Local(true), Local(false)], which is handed as is to the list builder.
    */
   public final void showBooleanToggleMenu(Function1 callback, boolean local) {
      TextValue.Resource title = TextViewBinder.formatResource(R.string.dev_settings_toggle_title, new Object[0], null, 6);
      TextValue.Resource remoteText = TextViewBinder.formatResource(R.string.dev_settings_toggle_remote_value, new Object[0], null, 6);
      TextWithIconItemVs remoteItem = new TextWithIconItemVs(null, BooleanToggleDecision.Remote.INSTANCE, null, null, remoteText, null, null, null, false, 493, null);
      TextWithIconItemVs firstItem;
      // A local toggle gets no remote choice, so slot 0 is left null instead of being dropped.
      if (local) {
         firstItem = null;
      } else {
         firstItem = remoteItem;
      }

      TextWithIconItemVs[] menuItems = new TextWithIconItemVs[3];
      menuItems[0] = firstItem;
      TextValue.Resource localEnabledLabel = TextViewBinder.formatResource(R.string.dev_settings_toggle_local_enabled_value, new Object[0], null, 6);
      BooleanToggleDecision.Local localDecision = new BooleanToggleDecision.Local(true);
      menuItems[1] = new TextWithIconItemVs(null, localDecision, null, null, localEnabledLabel, null, null, null, false, 493, null);
      TextValue.Resource localDisabledLabel = TextViewBinder.formatResource(R.string.dev_settings_toggle_local_disabled_value, new Object[0], null, 6);
      localDecision = new BooleanToggleDecision.Local(false);
      menuItems[2] = new TextWithIconItemVs(null, localDecision, null, null, localDisabledLabel, null, null, null, false, 493, null);
      List options = kotlin.collections.c_2.Q(menuItems);
      CustomMenuArgs args = new CustomMenuArgs("boolean toggle", title, null, options, 4, null);
      // Set before the event is sent, replacing any earlier boolean callback.
      this.booleanCallback = callback;
      EventSendersKt.sendEvent(this, new NavigateToMenu(args));
   }

   /**
    * Offers two rows: take the remote value, or type a value into a text item that starts empty.
    */
   public final void showStringToggleMenu(Function1 callback) {
      TextValue.Resource title = TextViewBinder.formatResource(R.string.dev_settings_string_toggle_title, new Object[0], null, 6);
      TextValue.Resource remoteText = TextViewBinder.formatResource(R.string.dev_settings_toggle_remote_value, new Object[0], null, 6);
      TextWithIconItemVs remoteItem = new TextWithIconItemVs(null, StringToggleDecision.Remote.INSTANCE, null, null, remoteText, null, null, null, false, 493, null);
      TextValue.Chars emptyText = new TextValue.Chars("", null);
      CustomMenuArgs args = new CustomMenuArgs("string toggle", title, null, AppUtils.listOfArgs(new Object[]{remoteItem, new EditTextItemVs(null, null, null, null, emptyText, 15, null)}), 4, null);
      // Replaces any earlier string callback before the menu event goes out.
      this.stringCallback = callback;
      EventSendersKt.sendEvent(this, new NavigateToStringToggleMenu(args));
   }
}
