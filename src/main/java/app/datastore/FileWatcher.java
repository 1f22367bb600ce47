/*
 * FileObserver that passes the path of each observed event to every registered one-argument
 * listener; watchers are shared per path through observersByPath under lock.
 */
package app.datastore;

import android.os.FileObserver;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function1;

public final class FileWatcher extends FileObserver {
    public static final Object lock = new Object();
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

    public FileWatcher(String fileName) {
        /* FileObserver.MOVED_TO */
        super(fileName, 128);
    }

    @Override
    public final void onEvent(int i, String str2) {
        // CopyOnWriteArrayList iteration walks a snapshot, so listeners removed at the same time,
        // as CleanupTask does, cause no ConcurrentModificationException.
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((Function1) it.next()).invoke(str2);
        }
    }

    /**
     * Keyed by path; CleanupTask reads and changes it only while holding lock.
     */
    public static final LinkedHashMap observersByPath = new LinkedHashMap();
}
