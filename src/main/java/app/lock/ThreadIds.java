/*
 * Returns the id of the calling thread, taken from Thread.getId.
 */
package app.lock;

public abstract class ThreadIds {
	public static final long currentThreadId() {
		Thread thread = Thread.currentThread();
		long val;
		val = thread.getId();
		return val;
	}
}
