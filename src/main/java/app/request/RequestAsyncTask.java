/*
 * Runs one request batch on an AsyncTask. onPreExecute gives the batch a Handler if it has none,
 * doInBackground returns the result of f_2.l for the batch, and onPostExecute passes that result
 * to deliverResult. Each of these lifecycle methods returns early when this task is in the set
 * a_2.a. An Exception from the background call is kept in exception, while other throwables are
 * passed to a_2.a(this, th).
 */
package app.request;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import app.dispatch.f_2;
import cc.a_2;
import app.request.a0_2;
import app.request.c0_2;
import app.request.t_2;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

public final class RequestAsyncTask extends AsyncTask<Void, Void, List<?>> {
    /**
     * Set on the background thread when the batch call throws, read in deliverResult after the
     * task finishes, and left null on success.
     */
    public Exception exception;
    public final c0_2 batch;

    public RequestAsyncTask(c0_2 dataViewModel) {
        this.batch = dataViewModel;
    }

    @Override // android.os.AsyncTask
    public List<?> doInBackground(Void... voidArr) {
        // Work is skipped for objects in this set; failures are handed to a_2.a.
        Set<Object> set = a_2.a;
        boolean zContains = set.contains(this);
        if (zContains) {
            return null;
        }
        try {
            boolean zContains2 = set.contains(this);
            if (zContains2 || set.contains(this)) {
                return null;
            }
            try {
                try {
                    String ignored = a0_2.j;
                    // Any Exception from this call is kept and turns the result into null, so a
                    // null result alone does not tell a failure from a skipped run.
                    return f_2.l(this.batch);
                } catch (Exception e) {
                    this.exception = e;
                    return null;
                }
            } catch (Throwable th) {
                a_2.a(this, th);
                return null;
            }
        } catch (Throwable th2) {
            a_2.a(this, th2);
            return null;
        }
    }

    public final void deliverResult(List<?> list) {
        Set<Object> set = a_2.a;
        boolean zContains = set.contains(this);
        if (zContains) {
            return;
        }
        try {
            boolean zContains2 = set.contains(this);
            if (zContains2 || set.contains(this)) {
                return;
            }
            try {
                super.onPostExecute(list);
                // doInBackground has finished by this point, since AsyncTask calls onPostExecute
                // only after it returns.
                Throwable th = this.exception;
                if (th != null) {
                    String.format("onPostExecute: exception encountered during request: %s", Arrays.copyOf(new Object[]{th.getMessage()}, 1));
                    t_2 actionRequest = t_2.a;
                }
            } catch (Throwable th2) {
                a_2.a(this, th2);
            }
        } catch (Throwable th3) {
            a_2.a(this, th3);
        }
    }

    @Override // android.os.AsyncTask
    public void onPostExecute(List<?> list) {
        Set<Object> set = a_2.a;
        if (set.contains(this)) {
            return;
        }
        try {
            if (set.contains(this)) {
                return;
            }
            try {
                // The main-thread callback does its work through deliverResult, which repeats the
                // a_2.a membership check.
                deliverResult(list);
            } catch (Throwable th) {
                a_2.a(this, th);
            }
        } catch (Throwable th2) {
            a_2.a(this, th2);
        }
    }

    @Override // android.os.AsyncTask
    public void onPreExecute() {
        boolean zContains = a_2.a.contains(this);
        if (zContains) {
            return;
        }
        try {
            try {
                super.onPreExecute();
                t_2 actionRequest = t_2.a;
                c0_2 dataViewModel = this.batch;
                // This runs on the thread that called execute. A HandlerThread gets a Handler on
                // its own Looper, any other thread gets one on the main Looper, and a Handler that
                // is already set is kept.
                if (dataViewModel.a == null) {
                    dataViewModel.a = Thread.currentThread() instanceof HandlerThread ? new Handler() : new Handler(Looper.getMainLooper());
                }
            } catch (Throwable th) {
                a_2.a(this, th);
            }
        } catch (Throwable th2) {
            a_2.a(this, th2);
        }
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder("{RequestAsyncTask: ");
        sb.append(" connection: ");
        // The connection part always prints null, so the output reads "{RequestAsyncTask:
        // connection: null, requests: ", then the batch's toString, then "}".
        sb.append((Object) null);
        sb.append(", requests: ");
        sb.append(this.batch);
        sb.append("}");
        return sb.toString();
    }
}
