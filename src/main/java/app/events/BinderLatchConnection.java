/*
 * Turns an asynchronous service bind into a blocking wait: the connection stores the binder and
 * releases a one-count latch, so a thread waiting on latch can then read binder.
 */
package app.events;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.CountDownLatch;

public final class BinderLatchConnection implements ServiceConnection {
    public IBinder binder;
    public final CountDownLatch latch;

    public BinderLatchConnection() {
        this.latch = new CountDownLatch(1);
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        // getClass() dereferences each argument, so a null name or service throws
        // NullPointerException before the latch is released.
        name.getClass();
        service.getClass();
        this.binder = service;
        this.latch.countDown();
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        name.getClass();
    }

    @Override
    public final void onNullBinding(ComponentName name) {
        name.getClass();
        // Releases waiters while binder stays null, so code awaiting the latch must check binder
        // before using it.
        this.latch.countDown();
    }
}
