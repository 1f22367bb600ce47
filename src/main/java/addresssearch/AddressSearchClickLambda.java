/*
 * Routes user input on the address search screen to the fragment's view model, using the type code
 * to choose the handler. Type 0 writes the typed query into the view model's query state. Types 1
 * and 2 log a suggestion-click analytics event, with IsRecentParam set to false or true, and then
 * write the wrapped suggestion or recent location into the store's selection flow. Any other type
 * logs a delete-recent event and launches a coroutine in the view model scope that works on the
 * given recent location. Each handler fetches the view model from the fragment at call time, not
 * at construction.
 */
package addresssearch;

import androidx.lifecycle.ViewModelKt;

import com.mobile.analytics.AnalyticsTracker;

import app.coroutine.cancel.CoroutineLauncher2;

import app.cuf.edit.FlowSuspendLambda;

import app.flow8.MutableStateFlow2;

import com.evrilin.analytics.AnalyticsMappers;
import com.evrilin.domain.entity.Page;
import com.evrilin.ui.livechat.addresssearch.base.domain.LocationSuggestionBo;
import com.evrilin.ui.livechat.addresssearch.search.domain.RecentLocationBo;
import com.evrilin.ui.livechat.addresssearch.search.presentation.AddressSearchFragment;
import com.mobile.analytics.generated.Dialog;
import com.mobile.analytics.generated.IsRecentParam;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class AddressSearchClickLambda implements Function1 {
   /**
    * Chooses the handler: 0 is the query text, 1 a suggestion, 2 a recent location, and anything
    * else a delete of a recent location.
    */
   public final int type;
   public final AddressSearchFragment fragment;

   public AddressSearchClickLambda(AddressSearchFragment fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }

   public final Object invoke(Object value) {
      int type = this.type;
      Unit result = Unit.INSTANCE;
      AddressSearchFragment fragment = this.fragment;
      switch (type) {
         case 0: {
            String query = (String)value;
            KProperty[] properties = AddressSearchFragment.delegatedProperties;
            // Calling getClass on a null query throws NullPointerException, so null input stops
            // the handler before any state changes.
            query.getClass();
            fragment.getViewModel().query.setValue(query);
            return result;
         }
         case 1: {
            LocationSuggestionBo suggestion = (LocationSuggestionBo)value;
            KProperty[] properties = AddressSearchFragment.delegatedProperties;
            suggestion.getClass();
            AddressSearchStore store = fragment.getViewModel();
            AnalyticsTracker analytics = store.analytics;
            Page.Id pageId = store.pageId;
            // The analytics event is sent before the selection changes, so the event is tracked
            // even if the later update fails.
            analytics.track(new Dialog.SendLocation.Suggestion.ClickedEvent(AnalyticsMappers.pageParam(pageId), new IsRecentParam(false)));
            MutableStateFlow2 selection = store.selection;
            SuggestionLocationItem item = new SuggestionLocationItem(suggestion);
            // Writes the wrapped suggestion into the selection flow through updateState; a
            // RecentLocationItem goes through the same flow in the next case.
            selection.updateState(null, item);
            return result;
         }
         case 2: {
            RecentLocationBo location = (RecentLocationBo)value;
            KProperty[] properties = AddressSearchFragment.delegatedProperties;
            location.getClass();
            AddressSearchStore store = fragment.getViewModel();
            AnalyticsTracker analytics = store.analytics;
            Page.Id pageId = store.pageId;
            // Matches case 1 except that IsRecentParam is true, so analytics can tell recent picks
            // apart from fresh suggestions.
            analytics.track(new Dialog.SendLocation.Suggestion.ClickedEvent(AnalyticsMappers.pageParam(pageId), new IsRecentParam(true)));
            MutableStateFlow2 selection = store.selection;
            RecentLocationItem item = new RecentLocationItem(location);
            selection.updateState(null, item);
            return result;
         }
         default: {
            RecentLocationBo location = (RecentLocationBo)value;
            KProperty[] properties = AddressSearchFragment.delegatedProperties;
            location.getClass();
            AddressSearchStore store = fragment.getViewModel();
            AnalyticsTracker analytics = store.analytics;
            Page.Id pageId = store.pageId;
            analytics.track(new Dialog.SendLocation.DeleteRecent.ClickedEvent(AnalyticsMappers.pageParam(pageId)));
            // The deletion runs asynchronously in the view model scope, so this method returns
            // before the recent location is handled.
            CoroutineLauncher2.launch(ViewModelKt.getViewModelScope(store), null, null, new FlowSuspendLambda(1, store, location, null), 3);
            return result;
         }
      }
   }
}
