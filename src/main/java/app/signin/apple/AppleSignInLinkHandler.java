/*
 * A view model that reacts to deep-link URLs. It reads the apple_state query parameter and, when
 * that parameter is present, builds an AppleLoginFlow from the shared deps and that state. It
 * wraps the flow, pairs it with the deps dispatcher, adds a dispatch step bound to this handler,
 * and hands the result to a2_2.z with the view-model scope. The constructor also derives two URL
 * strings from the API base URL.
 */
package app.signin.apple;

import android.net.Uri;

import androidx.lifecycle.ViewModelKt;

import app.chat.compose.DispatchFlow;
import app.chat.compose.SuspendDispatchLambda;
import app.fennoza.DelegatingFlow;
import app.mapping.DtoMapper;
import app.network.endpoint.ApiEndpointProvider;
import app.urls.KeyBuilder;
import app.viewmodel.BaseViewModel;

import app.flow8.a2_2;
import app.flow8.z1_2;

import kotlin.text.Regex;

import kotlinx.coroutines.flow.Flow;

public final class AppleSignInLinkHandler extends BaseViewModel implements DeepLinkHandler {

    public final AppleSignInDeps deps;
    public final String signInLinkUrl;
    public final String appleStatePattern;
    public final z1_2 scope;

    public AppleSignInLinkHandler(
            AppleSignInDeps deps,
            ApiEndpointProvider apiEndpointProvider
    ) {
        super(null, 7);

        this.deps = deps;
        scope = a2_2.c(null);

        signInLinkUrl = KeyBuilder.buildUrl(apiEndpointProvider.baseUrl(), "/mobile/auth/appleSignInLink");
        // The bracketed [?] matches a literal question mark, so the pattern covers the apple path
        // followed by any query.
        String pattern = KeyBuilder.buildUrl(apiEndpointProvider.baseUrl(), "/mobile/auth/apple[?].*");
        // Every '/' in the URL pattern is rewritten by the mapper
        appleStatePattern = new Regex("[" + '/' + "]").replace(pattern, new DtoMapper(7));
    }

    @Override
    public final void handleUrl(String uri) {
        // getQueryParameter returns the decoded value, or null when the parameter is missing.
        String state = Uri.parse(uri).getQueryParameter("apple_state");

        // A link without apple_state starts no flow.
        if (state == null) {
            return;
        }

        String finalState = state;
        final AppleLoginFlow flow = new AppleLoginFlow(deps, finalState, null);

        kotlinx.coroutines.flow.Flow operationFlow = a2_2.x(
                new DelegatingFlow(flow),
                deps.dispatcher
        );

        kotlinx.coroutines.flow.Flow resultFlow = new DispatchFlow(operationFlow, new SuspendDispatchLambda(27, this, null), 17);

        a2_2.z(resultFlow, ViewModelKt.getViewModelScope(this));
    }

}
