/*
 * Lazily builds a per-thread value whose type depends on kind: 0 gives a Long zero, 1 a coroutine
 * context tied to this thread's Choreographer and Looper, 2 a strict RFC 1123 date formatter in
 * UTC, and any other kind Boolean false. ThreadLocal calls initialValue once per thread on the
 * first get, so each thread owns its own formatter or frame clock.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import app.coroutines4.ListenerRegistry;
import app.network.util.ChatState;

import com.braze.j2_2;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.coroutines.CoroutineContext;

public final class InitialValueHolder extends ThreadLocal {
    public final int kind;

    public InitialValueHolder(int kind) {
        this.kind = kind;
    }

    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        switch (this.kind) {
            case 0:
                return 0L;
            case 1: {
                Choreographer choreographer = Choreographer.getInstance();
                Looper looper = Looper.myLooper();
                CoroutineContext context;
                if (looper != null) {
                    // An async handler's messages are not held back by synchronization barriers.
                    Handler handler = Handler.createAsync(looper);
                    ListenerRegistry registry = new ListenerRegistry(choreographer, handler);
                    context = registry.plus(registry.frameClock);
                } else {
                    j2_2.b("no Looper on this thread");
                    // On a thread without a Looper, null becomes that thread's value.
                    context = null;
                }
                return context;
            }
            case 2:
                SimpleDateFormat dateFormat_RFC1123 = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                // Strict parsing rejects out-of-range fields such as day 32 instead of rolling
                // them into the next month.
                dateFormat_RFC1123.setLenient(false);
                dateFormat_RFC1123.setTimeZone(ChatState.UTC);
                return dateFormat_RFC1123;
            default:
                return false;
        }
    }
}
