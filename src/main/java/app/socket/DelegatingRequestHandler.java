/*
 * Forwards each request-handler call to a delegate that can be swapped at any time. When no
 * delegate is set, a, b and c return false and cancel does nothing.
 */
package app.socket;

import app.network.okhttp.g0_2;

import yf0.m_2;

public final class DelegatingRequestHandler implements g0_2 {
    /**
     * Each method reads this field once into a local, so the null check and the forwarded call
     * always use the same object.
     */
    public g0_2 delegate;

    @Override
    public final boolean a(String input) {
        g0_2 current = this.delegate;
        return current == null ? false : current.a(input);
    }

    @Override
    public final boolean b(int code, String reason) {
        g0_2 current = this.delegate;
        return current == null ? false : current.b(code, reason);
    }

    @Override
    public final boolean c(m_2 response) {
        g0_2 current = this.delegate;
        return current == null ? false : current.c(response);
    }

    @Override
    public final void cancel() {
        g0_2 current = this.delegate;
        if (current != null) {
            current.cancel();
        }
    }
}
