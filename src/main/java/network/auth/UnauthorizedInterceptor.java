/*
 * Passes each request through the chain. When the response is HTTP 401, it calls onUnauthorized on
 * every registered subscriber before handing back that same response.
 */
package network.auth;

import app.network.okhttp.Interceptor;
import app.network.okhttp.Response2;

import http.Chain;

import java.util.Iterator;

import session.Subscriber;
import session.SubscriberRegistry;

public final class UnauthorizedInterceptor implements Interceptor {
    public final SubscriberRegistry listeners;

    public UnauthorizedInterceptor(SubscriberRegistry listeners) {
        this.listeners = listeners;
    }

    @Override
    public final Response2 intercept(Chain chain) {
        Response2 originalResponse = chain.proceed(chain.request);
        // Subscribers are notified synchronously on the calling thread; the response is returned
        // unchanged whatever the code.
        if (originalResponse.code == 401) {
            Iterator it = this.listeners.subscribers.iterator();
            while (it.hasNext()) {
                ((Subscriber) it.next()).onUnauthorized();
            }
        }
        return originalResponse;
    }
}
