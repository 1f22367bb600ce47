/*
 * A base logger in which every convenience method maps to a numeric level and calls log. log reads
 * and clears the thread's explicit tag, applies isLoggable and the empty-message filter, and
 * passes the rest to the subclass's logMessage. debug uses level 3, info and log use 4, warn uses
 * 5 and error uses 6. exception, logException, logError and report all route to error with a
 * throwable.
 */
package logging;

import java.util.Arrays;

import kotlin.Pair;

public abstract class LogTree {
    /**
     * A one-shot tag for each thread: log removes it on read, so a tag set for one call does not
     * carry over to the next call on that thread.
     */
    public final ThreadLocal<String> explicitTag = new ThreadLocal<>();

    public final void debug(String str, Pair... pairArr) {
        log(3, null, str, (Pair[]) Arrays.copyOf(pairArr, pairArr.length));
    }

    public final void error(String str, Pair... pairArr) {
        log(6, null, str, (Pair[]) Arrays.copyOf(pairArr, pairArr.length));
    }

    /**
     * Not final, unlike the message-only error, so ForestLogTree can override it.
     */
    public void error(Throwable th, String str, Pair... pairArr) {
        log(6, th, str, (Pair[]) Arrays.copyOf(pairArr, pairArr.length));
    }

    public final void info(String str, Pair... pairArr) {
        log(4, null, str, (Pair[]) Arrays.copyOf(pairArr, pairArr.length));
    }

    /**
     * Always true here; a subclass can override it to filter by level before logMessage runs.
     */
    public boolean isLoggable(int i) {
        return true;
    }

    public abstract void logMessage(int i, String str, String str2, Throwable th, Pair... pairArr);

    public final void log(int i, Throwable th, String str, Pair... pairArr) {
        boolean z;
        // The tag is cleared even when the level is then filtered out, so a filtered call still
        // consumes it.
        String str2 = this.explicitTag.get();
        if (str2 != null) {
            this.explicitTag.remove();
        }
        if (isLoggable(i)) {
            if (str != null && str.length() != 0) {
                z = false;
            } else {
                z = true;
            }
            // An entry with neither message text nor a throwable is dropped, but a null or empty
            // message that comes with a throwable still passes, for example error(ex, "").
            if (z && th == null) {
                return;
            }
            // The pairs are copied again before the hand-off, so logMessage gets an array of its
            // own.
            logMessage(i, str2, str, th, (Pair[]) Arrays.copyOf(pairArr, pairArr.length));
        }
    }

    public final void warn(String str, Pair... pairArr) {
        log(5, null, str, (Pair[]) Arrays.copyOf(pairArr, pairArr.length));
    }

    /**
     * Not final, so ForestLogTree can override it.
     */
    public void warn(Throwable th, String str, Pair... pairArr) {
        log(5, th, str, (Pair[]) Arrays.copyOf(pairArr, pairArr.length));
    }

    public final void info(Throwable th, String str, Pair... pairArr) {
        log(4, th, str, (Pair[]) Arrays.copyOf(pairArr, pairArr.length));
    }

    public final void i(Throwable th, String str, Pair... pairArr) {
        log(4, th, str, (Pair[]) Arrays.copyOf(pairArr, pairArr.length));
    }

    public final void log(String str, Pair... pairArr) {
        log(4, null, str, (Pair[]) Arrays.copyOf(pairArr, pairArr.length));
    }

    public final void exception(Throwable th, String str, Pair... pairArr) {
        error(th, str, (Pair[]) Arrays.copyOf(pairArr, pairArr.length));
    }

    public final void logException(Throwable th, String str, Pair... pairArr) {
        error(th, str, (Pair[]) Arrays.copyOf(pairArr, pairArr.length));
    }

    public final void logError(Throwable th, String str, Pair... pairArr) {
        error(th, str, (Pair[]) Arrays.copyOf(pairArr, pairArr.length));
    }

    public final void report(Throwable th, String str, Pair... pairArr) {
        error(th, str, (Pair[]) Arrays.copyOf(pairArr, pairArr.length));
    }
}
