/*
 * One class serving several roles, told apart by kind: a process-wide connectivity registry built
 * from a Context, a selection layout built from a handle flag, an anchor and a range, and a
 * lock-guarded callback queue built from an int. The same three fields hold different types per
 * role, so each method casts them and works only on a matching instance. In the registry role,
 * monitors add listeners to the set and call registerNetworkCallback, and
 * ConnectivityListenerNotifier reads that set when the network changes.
 */
package glide.lifecycle;

import app.callbacks.c1_2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.util.Log;

import androidx.recyclerview.widget.g0_2;

import ch.q_2;

import java.util.ArrayDeque;
import java.util.HashSet;

/**
 * Shared holder whose fields are used according to {@code kind}: 0 is the connectivity
 * registry, 3 a selection layout, the other kinds a queue of pending callbacks.
 */
public final class ConnectivityRegistry {
    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    public static volatile ConnectivityRegistry instance;
    public final int kind;
    public Object holder;
    public Object pendingRequests;
    /**
     * Means a registered callback for kind 0, the start-handle flag for kind 3, and a drain in
     * progress for the queue role.
     */
    public boolean registered;

    public ConnectivityRegistry(Context context) {
        this.kind = 0;
        this.pendingRequests = new HashSet<>();
        bg.b_2 managerSupplier = new bg.b_2(context, 7);
        rf.d_2 managerProvider = new rf.d_2(managerSupplier);
        ConnectivityListenerNotifier notifier = new ConnectivityListenerNotifier(this);
        // The notifier is given this registry so it can read the listener set later; the holder
        // keeps the manager provider and the notifier together for registering and unregistering.
        this.holder = new c1_2(managerProvider, notifier);
    }

    public static ConnectivityRegistry getInstance(Context context) {
        if (instance == null) {
            synchronized (ConnectivityRegistry.class) {
                if (instance == null) {
                    // Built from the application context, so the singleton never holds an
                    // activity.
                    instance = new ConnectivityRegistry(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public t0.i_2 getCrossedState() {
        g0_2 info = (g0_2) this.pendingRequests;
        int i = info.b;
        int i2 = info.c;
        // Compares the range's b and c fields: b below c gives NOT_CROSSED, above gives CROSSED,
        // equal gives COLLAPSED; for example b=5 and c=2 gives CROSSED.
        if (i < i2) {
            return t0.i_2.NOT_CROSSED;
        }
        return i > i2 ? t0.i_2.CROSSED : t0.i_2.COLLAPSED;
    }

    public ConnectivityRegistry(int kind) {
        this.kind = kind;
        // Kind 2 gets no lock object; addRequest and runPendingRequests synchronize on holder, so
        // the queue needs any other kind.
        switch (kind) {
            case 2:
                return;
            default:
                this.holder = new Object();
                return;
        }
    }

    public ConnectivityRegistry(boolean isStartHandle, t0.m_2 selectionAnchor, g0_2 range) {
        this.kind = 3;
        this.registered = isStartHandle;
        this.holder = selectionAnchor;
        this.pendingRequests = range;
    }

    public final void registerNetworkCallback() {
        // Does nothing when a callback is already registered or no listener is waiting, so
        // repeated onStart calls register only once.
        if (!this.registered && !((HashSet) this.pendingRequests).isEmpty()) {
            c1_2 callbackHolder = (c1_2) this.holder;
            rf.d_2 managerProvider = (rf.d_2) callbackHolder.c;
            Network activeNetwork = ((ConnectivityManager) managerProvider.get()).getActiveNetwork();
            boolean succeeded = false;
            // Stores whether a network is active right now in the holder before registering,
            // giving an initial state before any callback arrives.
            callbackHolder.a = activeNetwork != null;
            try {
                ((ConnectivityManager) managerProvider.get()).registerDefaultNetworkCallback((jq.b_2) callbackHolder.d);
                succeeded = true;
            } catch (RuntimeException e) {
                if (Log.isLoggable("ConnectivityMonitor", 5)) {
                    Log.w("ConnectivityMonitor", "Failed to register callback", e);
                }
            }
            this.registered = succeeded;
        }
    }

    public String toString() {
        if (this.kind == 3) {
            // Only the selection-layout role has a custom text form; the other kinds use Object's
            // default.
            return "SingleSelectionLayout(isStartHandle=" + this.registered + ", crossed=" + getCrossedState() + ", info=\n\t" + ((g0_2) this.pendingRequests) + ')';
        }
        return super.toString();
    }

    public void addRequest(q_2 taskCallback) {
        // The queue is created on first use; callbacks are appended under the holder lock, so a
        // drain in progress can pick them up.
        synchronized (this.holder) {
            if (this.pendingRequests == null) {
                this.pendingRequests = new ArrayDeque<>();
            }
            ((ArrayDeque) this.pendingRequests).add(taskCallback);
        }
    }

    public void runPendingRequests(ch.j_2 task) {
        synchronized (this.holder) {
            // Returns at once when nothing was ever queued or another thread is already draining,
            // so only one thread runs callbacks at a time.
            if (this.pendingRequests == null || this.registered) {
                return;
            }
            this.registered = true;
        }
        while (true) {
            q_2 taskCallback;
            // Each poll runs under the lock but the callback runs outside it, so callbacks may
            // queue more work; the flag is cleared in the same locked block that finds the queue
            // empty, so a later runPendingRequests call can start a fresh drain.
            synchronized (this.holder) {
                taskCallback = (q_2) ((ArrayDeque) this.pendingRequests).poll();
                if (taskCallback == null) {
                    this.registered = false;
                    return;
                }
            }
            taskCallback.a(task);
        }
    }
}
