/*
 * Bridges an Android OutcomeReceiver to a suspended continuation and resumes it at most once. The
 * AtomicBoolean flips from false to true on the first onResult or onError, and any later callback
 * is dropped. Errors resume through ResultKt.createFailure, while results resume with the raw
 * value.
 */
package util.cancel;

import android.os.OutcomeReceiver;

import app.coroutine.cancel.ResumableSuspension;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.ResultKt;

public final class ContinuationOutcomeReceiver extends AtomicBoolean implements OutcomeReceiver {
    public final ResumableSuspension continuation;

    public ContinuationOutcomeReceiver(ResumableSuspension continuation) {
        super(false);
        this.continuation = continuation;
    }

    @Override // android.os.OutcomeReceiver
    public final void onError(Throwable throwable) {
        if (compareAndSet(false, true)) {
            this.continuation.resumeWith(ResultKt.createFailure(throwable));
        }
    }

    @Override // android.os.OutcomeReceiver
    public final void onResult(Object result) {
        if (compareAndSet(false, true)) {
            this.continuation.resumeWith(result);
        }
    }

    @Override
    public final String toString() {
        return "ContinuationOutcomeReceiver(outcomeReceived = " + get() + ")";
    }
}
