/*
 * Acts only on a result with no content: it builds a CacheSpec from the request's scale, the
 * stored duration and a not-cached flag, then hands it to ImageSource for successes and failures
 * alike. Any other result type goes to the error reporter, and a result that already has content
 * goes to the error logger instead.
 */
package app.cache.policy;

import app.logging.ErrorLogger;

import app.result.ContactFailure;
import app.result.ContactResult;
import app.result.ContactSuccess;

import app.util.Preconditions;

import app.size.Scale;

import app.image.sources.ImageSource;

import app.compose6.EmptyAdapter;

import app.reporting.ErrorReporter2;

public final class TimedCacheTask implements Task {
    public final EmptyAdapter target;
    public final ContactResult request;
    public final int durationMillis;

    public TimedCacheTask(EmptyAdapter emptyAdapter, ContactResult contactResult, int durationMillis) {
        this.target = emptyAdapter;
        this.request = contactResult;
        this.durationMillis = durationMillis;
        // Repeats the factory's positive-duration rule, so tasks built directly through this
        // constructor also hold a duration above 0.
        if (durationMillis <= 0) {
            Preconditions.fail("durationMillis must be > 0.");
            throw null;
        }
    }

    @Override
    public final void execute() {
        this.target.getClass();
        ContactResult contactResult = this.request;
        if (contactResult.getContent() == null) {
            Scale scale = contactResult.getRequest().scale;
            // True for every failure and for a success whose isCached flag is false; a success
            // with isCached true gives false.
            boolean notCached = !(contactResult instanceof ContactSuccess) || !((ContactSuccess) contactResult).isCached;
            CacheSpec cacheSpec = new CacheSpec(scale, this.durationMillis, notCached);
            if (contactResult instanceof ContactSuccess) {
                ImageSource.handle(cacheSpec);
            } else if (contactResult instanceof ContactFailure) {
                ImageSource.handle(cacheSpec);
            } else {
                // Reached when the result is neither a success nor a failure.
                ErrorReporter2.report();
            }
        } else {
            ErrorLogger.log();
        }
    }
}
