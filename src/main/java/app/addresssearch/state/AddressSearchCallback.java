/*
 * Connects the confirmation screen's events to its view model through one function object whose
 * kind, fixed at construction, picks the handler. Kind 0 receives a DiscardChangesAction and, only
 * on Accept, logs a cancel event and then navigates back with a result. Kind 1 forwards a raw
 * LatLng to the view model's latLngUpdates, and any other kind turns the LatLng into a
 * LatitudeLongitude for locationUpdates. The view model is fetched from the fragment on each call,
 * and every branch returns Unit.
 */
package app.addresssearch.state;

import com.mobile.analytics.AnalyticsTracker;
import app.channels.events.BackWithResultAction;
import com.google.android.gms.maps.model.LatLng;
import com.evrilin.R;
import com.evrilin.analytics.AnalyticsParamMappersKt;
import com.evrilin.domain.LatitudeLongitude;
import com.evrilin.domain.entity.Page;
import com.evrilin.ui.action.DiscardChangesAction;
import com.evrilin.ui.livechat.addresssearch.confirmation.presentation.AddressSearchConfirmationFragment;
import com.evrilin.ui.livechat.addresssearch.confirmation.presentation.AddressSearchConfirmationViewModel;
import com.mobile.analytics.generated.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddressSearchCallback implements Function1 {

    /**
     * Selects the branch in invoke; any value other than 0 or 1 falls to the LatitudeLongitude
     * branch.
     */
    public final int kind;
    public final AddressSearchConfirmationFragment fragment;

    public AddressSearchCallback(AddressSearchConfirmationFragment addressSearchConfirmationFragment, int k) {
        this.kind = k;
        this.fragment = addressSearchConfirmationFragment;
    }

    @Override
    public final Object invoke(Object p0) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                DiscardChangesAction discardChangesAction = (DiscardChangesAction) p0;
                // getClass() here only forces a NullPointerException on a null action, before the
                // view model is touched.
                discardChangesAction.getClass();
                AddressSearchConfirmationViewModel viewModel = this.fragment.getViewModel();
                // Any other DiscardChangesAction returns Unit with no tracking and no navigation.
                if (discardChangesAction.equals(DiscardChangesAction.Accept.INSTANCE)) {
                    AnalyticsTracker analyticsTracker = viewModel.analytics;
                    Page.Id id = viewModel.params.getPageId();
                    analyticsTracker.getClass();
                    id.getClass();
                    // The page id is mapped to an account-id analytics parameter, and tracking is
                    // done before the navigation is sent.
                    analyticsTracker.track(new Dialog.Map.Cancel.ClickedEvent(AnalyticsParamMappersKt.toAccountIdParam(id)));
                    // Posts a back navigation carrying the result key cancel_address_confirmation
                    // and a null payload, aimed at the address search destination; the true and 16
                    // arguments are passed as given.
                    viewModel.navigationActions.send(new BackWithResultAction("cancel_address_confirmation", null, R.id.address_search_fragment, true, 16));
                }
                return unit;
            }
            case 1: {
                LatLng latLng = (LatLng) p0;
                latLng.getClass();
                this.fragment.getViewModel().latLngUpdates.accept(latLng);
                return unit;
            }
            default: {
                LatLng latLng = (LatLng) p0;
                latLng.getClass();
                AddressSearchConfirmationViewModel viewModel2 = this.fragment.getViewModel();
                // Latitude and longitude are copied field by field, so locationUpdates receives
                // the domain type rather than the maps type.
                viewModel2.locationUpdates.accept(new LatitudeLongitude(latLng.latitude, latLng.longitude));
                return unit;
            }
        }
    }
}
