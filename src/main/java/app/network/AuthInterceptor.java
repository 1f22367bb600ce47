/*
 * OkHttp-style interceptor that reads a token from the provider on every request. When a token
 * exists, it rebuilds the request, and adds a bearer Authorization header only if the host passes
 * a check against a fixed domain.
 */
package app.network;

import ab.c_2;

import b6.x_2;

import ce0.j_2;

import app.network.okhttp.c0_2;
import app.network.okhttp.r_2;
import app.network.okhttp.z_2;

import of0.f_2;

import sb0.a_2;

public final class AuthInterceptor implements r_2 {

    public final a_2 tokenProvider;

    public AuthInterceptor(a_2 tokenProvider) {
        tokenProvider.getClass();
        this.tokenProvider = tokenProvider;
    }

    // Adds the bearer token only to requests for the service's own hosts.
    @Override
    public final c0_2 a(f_2 chain) {
        String str = (String) this.tokenProvider.get();
        z_2 httpRequest = chain.e;
        // With a null token the original request goes on untouched, for every host.
        if (str != null) {
            if (j_2.g0(httpRequest.a.d, "service.example", false)) {
                x_2 newBuilder = httpRequest.a();
                c_2 builder = (c_2) newBuilder.c;
                // A token abc gives the header value "Bearer abc".
                String str2 = "Bearer ".concat(str);
                builder.b("Authorization", str2);
                httpRequest = new z_2(newBuilder);
            } else {
                // Other hosts get a copy built from the request's own builder with no header
                // added.
                x_2 newBuilder2 = httpRequest.a();
                httpRequest = new z_2(newBuilder2);
            }
        }
        return chain.b(httpRequest);
    }
}
