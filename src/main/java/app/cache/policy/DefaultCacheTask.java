/*
 * Checks that the stored contact result is one of the two known outcomes, success or failure, and
 * touches the adapter; any other result type is sent to the error reporter.
 */
package app.cache.policy;

import app.result.ContactFailure;
import app.result.ContactResult;
import app.result.ContactSuccess;

import app.compose6.EmptyAdapter;

import app.reporting.ErrorReporter2;

public final class DefaultCacheTask implements Task {
    public final EmptyAdapter target;
    public final ContactResult request;

    public DefaultCacheTask(EmptyAdapter emptyAdapter, ContactResult contactResult) {
        this.target = emptyAdapter;
        this.request = contactResult;
    }

    @Override
    public final void execute() {
        ContactResult contactResult = this.request;
        boolean isSuccess = contactResult instanceof ContactSuccess;
        EmptyAdapter emptyAdapter = this.target;
        if (isSuccess || (contactResult instanceof ContactFailure)) {
            // The getClass() value is discarded; the call throws NullPointerException when the
            // adapter is null.
            emptyAdapter.getClass();
        } else {
            // A null result lands here too, since instanceof is false for null.
            ErrorReporter2.report();
        }
    }
}
