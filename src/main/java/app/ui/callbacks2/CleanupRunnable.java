/*
 * A Cleanup that releases one resource, chosen by the kind code stored with its target object.
 * cleanup passes both to switch3, which casts the target to the type that kind expects, so a
 * mismatched pair throws ClassCastException. The kinds cover removing a back callback, clearing or
 * flagging view-model and factory state, cancelling a job, dismissing dialogs and popups, clearing
 * a window flag, unbinding, evicting a cache and resetting a toolbar.
 */
package app.ui.callbacks2;

import androidx.compose.runtime.MutableState;

import app.callbacks.Cleanup;
import app.coroutine.cancel.ResumableSuspension;
import app.coroutines4.CallbackHolder;
import app.core2.PreferenceStore;
import app.effects.AutomationListViewModelFactory;
import app.effects.DataViewModel;
import app.effects.ListFactoryDependencies;
import app.prefs.PreferenceService;
import app.remote.IllegalStateThrower;
import app.selection2.Binder2;
import app.toolbar.ToolbarIconType;
import app.ui.lambdas.ModalDialog;
import app.ui.lambdas.ScrollController;
import app.ui.util.IconToolbar;

import android.os.RemoteException;
import android.util.LruCache;
import android.view.Window;

import com.evrilin.R;

import ui.popup.PopupDialog;
import ui.popup.PopupView;

public final class CleanupRunnable implements Cleanup {

    public final int kind;
    public final Object target;

    public CleanupRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void cleanup() {
        switch3(this.kind, this.target);
    }

    /**
     * A ScrollController with no job needs nothing; otherwise the job is cancelled with no cause.
     */
    private void cleanup1(Object obj) {
        ResumableSuspension job = ((ScrollController) obj).job;
        if (job != null) {
            job.cancel(null);
        }
    }

    /**
     * With a PreferenceStore present, its binder is used as a PreferenceService; with none,
     * select(1) is called instead. A RemoteException is reported and returns early, so
     * removeAllViews is skipped and the toolbar keeps its views in that case.
     */
    private void cleanup2(Object obj)
    {
        ToolbarIconType t = ((IconToolbar)obj).iconType;

        PreferenceStore s = t.value;

        if (s != null)
        {
            try {
                PreferenceService preferenceService = (PreferenceService) s.binder;
                preferenceService.I(preferenceService.H(), 5);
            } catch (RemoteException e) {
                IllegalStateThrower.report(e);
                return;
            }
        }
        else
        {
            t.select(1);
        }

        ((IconToolbar)obj).removeAllViews();
    }

    private void cleanup4(Object obj)
    {
        ((CallbackHolder)obj).block.invoke();
    }

    private void cleanup5(Object obj)
    {
        PopupDialog p = (PopupDialog)obj;

        p.dismiss();
        p.dismissHandler.release();
    }

    /**
     * Disposes the view and clears its lifecycle owner tag. It then detaches the view through
     * removeViewImmediate, which removes it at once instead of on a later frame.
     */
    private void cleanup6(Object obj)
    {
        PopupView p = (PopupView)obj;

        p.dispose();
        p.setTag(R.id.view_tree_lifecycle_owner, null);
        p.windowManager.removeViewImmediate(p);
    }

    /**
     * The cast accepts null, and the check after it makes a null target a no-op.
     */
    private void cleanup7(Object obj)
    {
        Window w = (Window)obj;

        if ((Window)obj != null)
            w.clearFlags(128);
    }

    private void cleanup8(Object obj)
    {
        ((Binder2)obj).unbind();
    }

    /**
     * The state must hold an LruCache at this moment; evictAll empties it while leaving the cache
     * usable.
     */
    private void cleanup9(Object obj)
    {
        ((LruCache)((MutableState)obj).getValue()).evictAll();
    }

    private void cleanup10(Object obj)
    {
        ((ModalDialog)obj).dismiss();
        ((ModalDialog)obj).dismissHandler.release();
    }

    /**
     * Kinds 0 to 3 clear or set one field inline, and kinds 4 to 11 call helpers. Every other
     * value, negatives included, runs cleanup1. Helper numbering does not follow the kind, for
     * example kind 10 runs cleanup2 and kind 11 runs cleanup10.
     */
    void switch3(int i, Object obj)
    {
        switch (i)
        {
            case 0:
                ((BackPressCallback)obj).remove();
                break;

            case 1:
                ((DataViewModel)obj).currentState = null;
                break;

            case 2:
                ((ListFactoryDependencies)obj).adapter = null;
                break;

            case 3:
                ((AutomationListViewModelFactory)obj).released = true;
                break;

            case 4:
                cleanup4(obj);
                break;

            case 5:
                cleanup5(obj);
                break;

            case 6:
                cleanup6(obj);
                break;

            case 7:
                cleanup7(obj);
                break;

            case 8:
                cleanup8(obj);
                break;

            case 9:
                cleanup9(obj);
                break;

            case 10:
                cleanup2(obj);
                break;

            case 11:
                cleanup10(obj);
                break;

            default:
                cleanup1(obj);
                break;
        }
    }
}
