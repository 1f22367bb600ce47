/*
 * Runnable that hands a stored GetCredentialException to the error callback of a
 * TaskCompletionSource when it runs, on whatever thread calls run.
 */
package app.credentials;

import androidx.credentials.exceptions.GetCredentialException;

public final class CredentialErrorTask implements Runnable {
    /**
     * Selects the switch branch in run; any int is accepted, because the default branch covers
     * every value other than 0.
     */
    public final int type;
    public final TaskCompletionSource source;
    public final GetCredentialException exception;

    /**
     * Fields are only assigned here and nothing is checked for null, so a null source fails only
     * later, when run calls getCallback on it.
     */
    public CredentialErrorTask(TaskCompletionSource taskCompletionSource, GetCredentialException getCredentialException, int i) {
        this.type = i;
        this.source = taskCompletionSource;
        this.exception = getCredentialException;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        GetCredentialException getCredentialException = this.exception;
        TaskCompletionSource taskCompletionSource = this.source;
        // Both variants hand the exception to the callback's error path.
        switch (i) {
            case 0:
                taskCompletionSource.getCallback().onError(getCredentialException);
                return;
            default:
                taskCompletionSource.getCallback().onError(getCredentialException);
                return;
        }
    }
}
