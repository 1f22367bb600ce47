/*
 * Whenever a thread dies from an uncaught exception, stores the current time under "crash_ts" in
 * the owning task's store, then passes the crash to the handler that was installed before this
 * one, if there was one.
 */
package app.message.flow;

import app.inbox.SessionPrefs;
import app.inbox.SessionStore;

public final class CrashTimestampHandler implements Thread.UncaughtExceptionHandler {

	public final StartupTask owner;
	public final Thread.UncaughtExceptionHandler defaultHandler;
	public CrashTimestampHandler(StartupTask startupTask, Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
		this.owner = startupTask;
		this.defaultHandler = uncaughtExceptionHandler;
	}
	@Override
	public void uncaughtException(Thread thread, Throwable throwable) {
		SessionStore value = (SessionStore)owner.value;
		long currentTimeMillis = System.currentTimeMillis();
		((SessionPrefs)value).store.putLong(currentTimeMillis, "crash_ts");
		Thread.UncaughtExceptionHandler uncaughtExceptionHandler = defaultHandler;
		if (uncaughtExceptionHandler != null) {
			uncaughtExceptionHandler.uncaughtException(thread, throwable);
		}
	}
}
