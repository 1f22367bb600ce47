/*
 * Finds the request manager a load should use for a context. On the main thread a FragmentActivity
 * gets a manager tied to its lifecycle and fragment manager, and context wrappers are unwrapped
 * until such an activity is found; every other case, including background threads and Application
 * contexts, falls back to one application-wide manager created on first use with double-checked
 * locking. Static helpers walk context wrappers up to an Activity and gather fragments keyed by
 * their views.
 */
package glide.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.o_2;

import java.io.File;
import java.util.List;

import sa.w_2;

import w2.i0_2;

public final class RequestManagerRetriever implements Handler.Callback {
    public static final mt.a_2 pool = new mt.a_2(15);
    /**
     * Volatile so the double-checked creation in getApplicationManager is seen fully built by
     * every thread.
     */
    public volatile o_2 applicationManager;
    public final w.e_2 pendingFragments = new w.e_2(0);
    public final v0.i_2 frameWaiter = new v0.i_2(RequestManagerRetriever.pool);
    public final n3.x_2 cache;

    public RequestManagerRetriever() {
        File file = w_2.d;
        cache = new n3.x_2(14);
    }

    /**
     * Follows base contexts recursively; a chain with no Activity, such as an application context,
     * ends in null.
     */
    public static Activity findActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * Maps each fragment's view to the fragment and recurses into its child fragments; fragments
     * without a view, and their children, are skipped, and a null list adds nothing.
     */
    public static void collectFragments(List list, w.e_2 result) {
        if (list == null) {
            return;
        }
        for (Fragment fragment : (List<Fragment>) list) {
            if (fragment != null && fragment.getView() != null) {
                result.put(fragment.getView(), fragment);
                collectFragments((List) fragment.getChildFragmentManager().c.f(), result);
            }
        }
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        // Returning false lets the Handler go on to its own handling; this callback consumes no
        // message.
        return false;
    }

    private o_2 getApplicationManager(Context context) {
        if (this.applicationManager == null) {
            synchronized (this) {
                if (this.applicationManager == null) {
                    com.bumptech.glide.b_2 glide = com.bumptech.glide.b_2.a(context.getApplicationContext());
                    me.j0_2 monitorFactory = new me.j0_2(14);
                    me.v_2 cacheValue = new me.v_2(15);
                    // Built from the application context, so the shared manager outlives any
                    // single activity.
                    this.applicationManager = new o_2(glide, monitorFactory, cacheValue, context.getApplicationContext());
                }
            }
        }
        return this.applicationManager;
    }

    public final o_2 getRequestManager(Context context) {
        if (context == null) {
            // A null context never reaches a lookup; the method returns null after the error call.
            i0_2.f("You cannot start a load on a null Context");
            return null;
        }
        char[] chars = fb.l.a;
        // Lifecycle-bound managers are only chosen on the main thread and for non-Application
        // contexts; anything else uses the shared application manager.
        if (Looper.myLooper() == Looper.getMainLooper() && !(context instanceof Application)) {
            if (context instanceof FragmentActivity) {
                return getActivityRequestManager((FragmentActivity) context);
            }
            // Unwraps one layer per call, so a wrapper around a FragmentActivity resolves to that
            // activity's manager; a base context with no application context stops the descent and
            // falls through to the shared manager.
            if ((context instanceof ContextWrapper) && ((ContextWrapper) context).getBaseContext().getApplicationContext() != null) {
                return getRequestManager(((ContextWrapper) context).getBaseContext());
            }
        }
        return getApplicationManager(context);
    }

    public final o_2 getActivityRequestManager(FragmentActivity activity) {
        char[] chars = fb.l.a;
        // Off the main thread the activity's application context is used, which always leads to
        // the shared application manager.
        if ((Looper.myLooper() == Looper.getMainLooper() ? 1 : 0) == 0) {
            return getRequestManager(activity.getApplicationContext());
        }
        if (!activity.isDestroyed()) {
            this.cache.getClass();
            Activity topActivity = findActivity(activity);
            // True unless the Activity found behind this context is finishing; it is also true
            // when no Activity is found.
            boolean isVisible = topActivity == null || !topActivity.isFinishing();
            com.bumptech.glide.b_2 glide = com.bumptech.glide.b_2.a(activity.getApplicationContext());
            Lifecycle lifecycle = activity.getLifecycle();
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            return this.frameWaiter.q(activity, glide, lifecycle, fragmentManager, isVisible);
        }
        // A destroyed activity gets no manager: the error call runs and null is returned.
        i0_2.f("You cannot start a load for a destroyed activity");
        return null;
    }
}
