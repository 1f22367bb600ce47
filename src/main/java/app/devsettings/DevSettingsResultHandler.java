/*
 * Applies fragment results on the developer settings screen, each given as a request key and a
 * Bundle, through the fragment's DevSettingsViewModel; the kind code chooses which result is read.
 * Each branch reads one parcelable from the bundle under a fixed key and does nothing when that
 * lookup returns null. Kind 0 stores the chosen endpoint id. Kind 1 checks and stores a custom
 * URL. Kinds 2 and the default pass string or boolean decisions to the callback the view model
 * holds, then send on refreshEvents.
 */
package app.devsettings;

import app.coroutine.DispatchSuspendLambda;
import app.coroutine.cancel.CoroutineLauncher2;
import app.inbox.ApiEndpointStore;
import app.text.StringUtils2;
import app.util5.HostRules;

import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.x0_2;

import com.evrilin.data.api.endpoint.ApiEndpoint;
import com.evrilin.ui.dev.domain.BooleanToggleDecision;
import com.evrilin.ui.dev.domain.StringToggleDecision;
import com.evrilin.ui.dev.presentation.DevSettingsFragment;

import glide.util.GlideNames;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DevSettingsResultHandler implements Function2 {

    public final int kind;
    public final DevSettingsFragment fragment;

    public DevSettingsResultHandler(DevSettingsFragment devSettingsFragment, int i) {
        this.kind = i;
        this.fragment = devSettingsFragment;
    }

    /**
     * Trims the entered text and lower-cases it with Locale.ROOT, which keeps the case mapping
     * independent of the device language. The URL is stored as ApiCustomDevUrl, and the screen
     * refreshed, only when Uri.parse yields a host that HostRules allows. A URL with no host or a
     * disallowed host instead launches DispatchSuspendLambda kind 5 and stores nothing.
     */
    private Unit invoke1(String str, Bundle bundle) {
        StringToggleDecision result = (StringToggleDecision) GlideNames.getParcelableOrDefault(str, bundle, bundle, "custom endpoint url", StringToggleDecision.class);
        if (result != null) {
            DevSettingsViewModel viewModel = fragment.getViewModel();

            String value = (String) result.toToggle().value;
            String url = StringUtils2.trim(value).toString().toLowerCase(Locale.ROOT);
            String host = Uri.parse(url).getHost();
            if (host != null && HostRules.INSTANCE.isAllowedHost(host)) {
                ((ApiEndpointStore) viewModel.mapper).preferences.putString("ApiCustomDevUrl", url);
                viewModel.refreshEvents.send(Unit.a);
            } else {
                CoroutineLauncher2.launch(x0_2.j(viewModel), null, null, new DispatchSuspendLambda(5, viewModel, null), 3);
            }
        }
        return Unit.a;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                DevSettingsFragment devSettingsFragment = this.fragment;
                // Only the endpoint's id is stored, and unlike the other branches no refresh event
                // is sent.
                ApiEndpoint apiEndpoint = (ApiEndpoint) GlideNames.getParcelableOrDefault((String) obj, (Bundle) obj2, (Bundle) obj2, "endpoint", ApiEndpoint.class);
                if (apiEndpoint != null) {
                    DevSettingsViewModel viewModel = devSettingsFragment.getViewModel();

                    ApiEndpointStore apiEndpointStore = (ApiEndpointStore)viewModel.mapper;

                    apiEndpointStore.preferences.putString("ApiEndpointId", apiEndpoint.getId());
                }
                return Unit.a;
            }
            case 1: {
                return this.invoke1((String) obj, (Bundle) obj2);
            }
            case 2: {
                DevSettingsFragment devSettingsFragment2 = this.fragment;
                StringToggleDecision stringToggleDecision = (StringToggleDecision) GlideNames.getParcelableOrDefault((String) obj, (Bundle) obj2, (Bundle) obj2, "string toggle", StringToggleDecision.class);
                if (stringToggleDecision != null) {
                    DevSettingsViewModel viewModel2 = devSettingsFragment2.getViewModel();
                    // When no callback is set the decision is dropped, but refreshEvents is still
                    // sent.
                    Function1 function1 = viewModel2.stringCallback;
                    if (function1 != null) {
                        function1.invoke(stringToggleDecision);
                    }
                    viewModel2.refreshEvents.send(Unit.a);
                }
                return Unit.a;
            }
            default: {
                DevSettingsFragment devSettingsFragment3 = this.fragment;
                BooleanToggleDecision booleanToggleDecision = (BooleanToggleDecision) GlideNames.getParcelableOrDefault((String) obj, (Bundle) obj2, (Bundle) obj2, "boolean toggle", BooleanToggleDecision.class);
                if (booleanToggleDecision != null) {
                    DevSettingsViewModel viewModel3 = devSettingsFragment3.getViewModel();
                    // Same flow as the string branch: the callback runs if present, then a refresh
                    // is always signalled.
                    Function1 function12 = viewModel3.booleanCallback;
                    if (function12 != null) {
                        function12.invoke(booleanToggleDecision);
                    }
                    viewModel3.refreshEvents.send(Unit.a);
                }
                return Unit.a;
            }
        }
    }
}
