/*
 * Gives each string key one shared ReentrantLock. The lock is created on first request and kept in
 * a static map, so every NamedLock built with the same key wraps the same lock object. The map
 * never drops entries here. A TypedHolder for the key is made only on request.
 */
package app.lock;

import app.util2.GenericActionHandler;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

import app.database.TypedHolder;

public final class NamedLock {

	public static final GenericActionHandler monitor = new GenericActionHandler(29);
	public static final LinkedHashMap locksByKey = new LinkedHashMap();

	public final ReentrantLock lock;
	public final TypedHolder handle;

	public NamedLock(String key, boolean hasHandle) {
		ReentrantLock lock;
		// Holding the shared monitor makes the lookup and insert atomic, so two threads asking for
		// a new key cannot each create their own lock.
		synchronized (monitor) {
			LinkedHashMap locks = NamedLock.locksByKey;
			Object mapValue = locks.get(key);
			if (mapValue == null) {
				mapValue = new ReentrantLock();
				locks.put(key, mapValue);
			}
			lock = (ReentrantLock) mapValue;
		}

		this.lock = lock;
		handle = hasHandle ? new TypedHolder(key) : null;
	}
}
