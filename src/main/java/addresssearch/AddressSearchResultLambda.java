/*
 * Supplies the two-argument callbacks for the address search fragment, using the type code to
 * choose one. Type 0 handles a fragment result: it reads a RecentLocationBo from the bundle under
 * "address_confirmation" and, when one is present, sends a BackWithResultAction carrying it under
 * "location" on the view model's action channel. Any other type is the screen's composable
 * content: it collects the view state and the search state and renders ScreenContentLambda inside
 * a themed surface.
 */
package addresssearch;

import android.os.Bundle;
import android.os.Parcelable;

import app.callbacks.Composer;
import androidx.compose.runtime.MutableState;

import app.channels.events.BackWithResultAction;

import app.compose.lambda.ComposableLambdaKt;

import app.state.DbHelper;

import app.ui.screens2.ScreenContentLambda;

import app.ui.theme2.ThemeSwitcher;

import app.viewmodel.BaseViewModel;

import com.evrilin.ui.livechat.addresssearch.search.domain.RecentLocationBo;
import com.evrilin.ui.livechat.addresssearch.search.presentation.AddressSearchFragment;

import glide.util.GlideNames;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

public final class AddressSearchResultLambda implements Function2 {
   /**
    * Chooses the role: 0 means a (requestKey, Bundle) result handler, and any other value means a
    * (Composer, changed flags) content block.
    */
   public final int type;
   public final AddressSearchFragment fragment;

   public AddressSearchResultLambda(AddressSearchFragment fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }

   public final Object invoke(Object first, Object second) {
      Unit result = Unit.INSTANCE;
      AddressSearchFragment fragment = this.fragment;
      switch (this.type) {
         case 0: {
            String requestKey = (String)first;
            Bundle bundle = (Bundle)second;
            KProperty[] properties = AddressSearchFragment.delegatedProperties;
            // Passes the request key and the bundle to GlideNames.getParcelableOrDefault and casts
            // the Parcelable it returns to RecentLocationBo.
            RecentLocationBo location = (RecentLocationBo)(Parcelable)GlideNames.getParcelableOrDefault(requestKey, bundle, bundle, "address_confirmation", RecentLocationBo.class);
            // If the bundle holds no location, nothing is sent and the screen stays open.
            if (location != null) {
               BaseViewModel viewModel = fragment.getViewModel();
               BackWithResultAction action = new BackWithResultAction("location", location, null, false, 28);
               viewModel.actions.send(action);
            }

            return result;
         }
         default: {
            Composer composer = (Composer)first;
            int changed = (Integer)second;
            KProperty[] properties = AddressSearchFragment.delegatedProperties;
            // The content is composed only when shouldExecute agrees; otherwise the composer skips
            // to the group end and keeps what was drawn before.
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               // Both flows are collected as state in this composition, so a change in either one
               // recomposes the content.
               MutableState viewState = DbHelper.collectAsState(fragment.getViewModel().viewState, composer);
               MutableState searchState = DbHelper.collectAsState(fragment.getViewModel().searchState, composer);
               // ScreenContentLambda receives the fragment and both collected states, with variant
               // 7, and is remembered under a fixed key so that recomposition reuses it.
               ThemeSwitcher.themedSurface(false, ComposableLambdaKt.rememberComposableFunction(-2147402852, new ScreenContentLambda(fragment, viewState, searchState, 7), composer), composer, 48, 1);
            } else {
               composer.skipToGroupEnd();
            }

            return result;
         }
      }
   }
}
