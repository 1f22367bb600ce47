/*
 * Turns a click on a dialog button into a follow-up for the fragment that showed the dialog. A
 * single class covers four behaviours, and the int type passed to the constructor picks which one
 * runs. Types 0, 1 and 2 post a fragment result whose bundle holds the accept, neutral or decline
 * action of a ShowAlertDialogAction. Any other type opens a browser action built from a string
 * resource. Every branch first checks that the fragment is still added, not detached and not being
 * removed.
 */
package app.channels.events;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import bundles.BundleUtils;

import com.evrilin.R;
import com.evrilin.design.value.TextValueFactory;
import com.evrilin.ui.action.Action;

import kotlin.Pair;

import payload.ActionPayload;

import results.FragmentResults;

public final class ActionDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Chooses the branch in onClick; the button index passed to onClick is never read, so one
     * listener instance is made for each button.
     */
    public final int type;
    public final Fragment fragment;
    /**
     * Its runtime type must match type: a ShowAlertDialogAction for 0 to 2 and an ActionPayload
     * for every other value, or the cast in onClick throws ClassCastException.
     */
    public final Object data;

    public ActionDialogClickListener(Fragment fragment, Object data, int type){
        this.type = type;
        this.fragment = fragment;
        this.data = data;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int type = this.type;
        Object obj = this.data;
        Fragment fragment = this.fragment;
        switch (type) {
            case 0: {
                ShowAlertDialogAction action = (ShowAlertDialogAction) obj;
                // Throws NullPointerException at once if the fragment is null.
                fragment.getClass();
                // A fragment that is gone or going away gets no result, so a late click after
                // dismissal does nothing.
                if (fragment.isAdded() && !fragment.isDetached() && !fragment.isRemoving()) {
                    Pair[] pairs = new Pair[1];
                    String requestKey = action.requestKey;
                    Action acceptAction = action.dialog.getAcceptAction();
                    // The bundle has one entry, keyed by the same requestKey that the result is
                    // posted under, so a listener reads the chosen Action back with that key.
                    pairs[0] = new Pair<>(requestKey, acceptAction);
                    FragmentResults.setFragmentResult(BundleUtils.bundleOf(pairs), fragment, requestKey);
                }
                return;
            }
            case 1: {
                ShowAlertDialogAction action = (ShowAlertDialogAction) obj;
                fragment.getClass();
                if (fragment.isAdded() && !fragment.isDetached() && !fragment.isRemoving()) {
                    Pair[] pairs = new Pair[1];
                    String requestKey = action.requestKey;
                    Action neutralAction = action.dialog.getNeutralAction();
                    pairs[0] = new Pair<>(requestKey, neutralAction);
                    FragmentResults.setFragmentResult(BundleUtils.bundleOf(pairs), fragment, requestKey);
                }
                return;
            }
            case 2: {
                ShowAlertDialogAction action = (ShowAlertDialogAction) obj;
                fragment.getClass();
                if (fragment.isAdded() && !fragment.isDetached() && !fragment.isRemoving()) {
                    Pair[] pairs = new Pair[1];
                    String requestKey = action.requestKey;
                    Action declineAction = action.dialog.getDeclineAction();
                    pairs[0] = new Pair<>(requestKey, declineAction);
                    FragmentResults.setFragmentResult(BundleUtils.bundleOf(pairs), fragment, requestKey);
                }
                return;
            }
            // Covers type 3 and any value above 2 that is not listed.
            default: {
                ActionPayload payload = (ActionPayload) obj;
                fragment.getClass();
                if (fragment.isAdded() && !fragment.isDetached() && !fragment.isRemoving()) {
                    new BrowserAction(TextValueFactory.ofResource(R.string.href_apple_manage_subscriptions, new Object[0],
                            null, 6)).execute(fragment, payload);
                }
                return;
            }
        }
    }
}
