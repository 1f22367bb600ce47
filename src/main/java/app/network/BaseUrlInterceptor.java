/*
 * Rewrites the host of outgoing requests. On each call it reads the current base URL from the
 * provider. If the request host is listed in HostRules.knownHosts or matches HostRules.hostRegex,
 * it sends on a copy whose URL carries the base URL's host.
 */
package app.network;

import android.net.Uri;

import app.config.ApiEndpointProvider;
import app.util5.HostRules;

import b6.x_2;

import app.network.okhttp.c0_2;
import app.network.okhttp.p_2;
import app.network.okhttp.q_2;
import app.network.okhttp.r_2;
import app.network.okhttp.z_2;

import of0.f_2;

public final class BaseUrlInterceptor implements r_2 {

    public final ApiEndpointProvider baseUrlProvider;

    public BaseUrlInterceptor(ApiEndpointProvider apiEndpointProvider) {
        apiEndpointProvider.getClass();
        this.baseUrlProvider = apiEndpointProvider;
    }

    // Redirects requests for known hosts to the host of the configured base URL.
    @Override
    public final c0_2 a(f_2 chain) {
        z_2 httpRequest = chain.e;
        String host = httpRequest.a.d;
        String str = Uri.parse(this.baseUrlProvider.getBaseUrl()).getHost();
        // A base URL with no parsable host leaves every request as it was.
        if (str == null) {
            return chain.b(httpRequest);
        }
        if ((!HostRules.knownHosts.contains(host) && !HostRules.hostRegex.d(host))) {
            return chain.b(httpRequest);
        }
        // Only the host is set on a builder taken from the request's own URL, so path and query
        // carry over.
        p_2 newBuilder = httpRequest.a.f();
        newBuilder.c(str);
        q_2 build = newBuilder.a();
        x_2 newBuilder2 = httpRequest.a();
        newBuilder2.a = build;
        z_2 build2 = new z_2(newBuilder2);
        return chain.b(build2);
    }
}
