/*
 * Disposal action whose a() undoes one registration, chosen by kind: case 0 detaches a listener
 * from the shared FileWatcher for a path, and any other kind removes a pending Runnable from the
 * target's b field.
 */
package app.datastore;

import app.coroutine.SwitchLambda;

import app.coroutine.cancel.t0_2;

import fe0.c_2;

import java.util.LinkedHashMap;

public final class CleanupTask implements t0_2 {
    public final int kind;
    public final Object target;
    public final Object callback;

    public CleanupTask(int i, Object obj, Object obj2) {
        this.kind=i;
        this.target = obj;
        this.callback = obj2;
    }

    @Override
    public final void a() {
        switch (kind) {
            case 0:
                String str = (String) target;
                SwitchLambda switchLambda = (SwitchLambda) callback;
                // Holding FileWatcher.lock keeps the listener removal, the map removal and the
                // stop together for any code that takes the same lock.
                synchronized (FileWatcher.lock) {
                    LinkedHashMap linkedHashMap = FileWatcher.observersByPath;
                    FileWatcher fileWatcher = (FileWatcher) linkedHashMap.get(str);
                    if (fileWatcher != null) {
                        fileWatcher.listeners.remove(switchLambda);
                        // Only the last listener leaving stops the watcher and drops its path
                        // entry, so other listeners on that path keep getting events; a path with
                        // no watcher is ignored.
                        if (fileWatcher.listeners.isEmpty()) {
                            linkedHashMap.remove(str);
                            fileWatcher.stopWatching();
                        }
                    }
                }
                return;
            default:
                c_2 dispatcher = (c_2) this.target;
                dispatcher.b.removeCallbacks((Runnable) this.callback);
                return;
        }
    }
}
