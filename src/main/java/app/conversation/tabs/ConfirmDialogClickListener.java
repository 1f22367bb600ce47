/*
 * Handles clicks for several confirmation dialogs, choosing the action from the type given with
 * the dialog fragment. Most cases post a fragment result through DbHelper.setFragmentResult, under
 * either a fixed key or a key from the fragment's arguments. The others update device login
 * content or launch a DispatchingSuspendLambda through CoroutineLauncher2 using the activity's
 * lifecycle.
 */
package app.conversation.tabs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.x0_2;

import app.bundle.util.LinearBarcodeWriter;
import app.coroutine.cancel.CoroutineLauncher2;
import app.compose.DispatchingSuspendLambda;
import app.dialog.args.ConfirmRemoveSequenceDialogFragmentArgs;
import app.dialog.args.ConfirmRemoveTagDialogFragmentArgs;
import app.profile2.DeleteUserDataDialogFragment;

import com.facebook.login.DeviceAuthDialog;
import com.facebook.login.LoginClient;
import com.evrilin.ui.conversation.base.presentation.ConfirmUnsubscribeDialogFragment;
import com.evrilin.ui.profile.tags.edit.presentation.ConfirmRemoveSequenceDialogFragment;
import com.evrilin.ui.profile.tags.edit.presentation.ConfirmRemoveTagDialogFragment;
import com.evrilin.ui.signout.SignOutDialogFragment;

import kotlin.Pair;

import editor.ClearFieldDialogFragment;
import editor.DiscardChangesDialogFragment;

import results.DbHelper;

public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Cast to the concrete fragment class the type expects, so a mismatched pair throws
     * ClassCastException only when the click happens.
     */
    public final DialogFragment target;
    // Selects which dialog this listener confirms.
    public final int type;

    /**
     * type and target are not checked against each other here.
     */
    public ConfirmDialogClickListener(DialogFragment fragment, int type) {
        this.type = type;
        this.target = fragment;
    }

    /**
     * The button index is ignored, so every case acts the same whichever button triggers this
     * listener.
     */
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Bundle bundle;
        switch (this.type) {
            case 0:
                ConfirmUnsubscribeDialogFragment confirmUnsubscribeDialogFragment = (ConfirmUnsubscribeDialogFragment) this.target;
                // The Bundle is empty, so the key alone carries the confirmation.
                DbHelper.setFragmentResult(new Bundle(0), confirmUnsubscribeDialogFragment, "confirm_unsubscribe");
                return;
            case 1:
                DeviceAuthDialog deviceAuthDialog = (DeviceAuthDialog) this.target;
                // The result of r(false) becomes the content view of l only when l is non-null,
                // and A is passed to y only when it is set.
                View view = deviceAuthDialog.r(false);
                Dialog dialog = deviceAuthDialog.l;
                if (dialog != null) {
                    dialog.setContentView(view);
                }
                LoginClient.Request request = deviceAuthDialog.A;
                if (request != null) {
                    deviceAuthDialog.y(request);
                    return;
                }
                return;
            case 2:
                SignOutDialogFragment signOutDialogFragment = (SignOutDialogFragment) this.target;
                LifecycleOwner activity = signOutDialogFragment.getActivity();
                // getActivity is null when the fragment is not attached to an activity; in that
                // case nothing is launched.
                if (activity != null) {
                    CoroutineLauncher2.launch(x0_2.h(activity.getLifecycle()), null, null, new DispatchingSuspendLambda(13, signOutDialogFragment, null), 3);
                    return;
                }
                return;
            case 3:
                ClearFieldDialogFragment clearFieldDialogFragment = (ClearFieldDialogFragment) this.target;
                bundle = new Bundle(0);
                DbHelper.setFragmentResult(bundle, clearFieldDialogFragment, "confirm_clear_field");
                return;
            case 4:
                DiscardChangesDialogFragment discardChangesDialogFragment = (DiscardChangesDialogFragment) this.target;
                bundle = new Bundle(0);
                DbHelper.setFragmentResult(bundle, discardChangesDialogFragment, "confirm_discard_changes");
                return;
            case 5:
                DeleteUserDataDialogFragment deleteUserDataDialogFragment = (DeleteUserDataDialogFragment) this.target;
                bundle = new Bundle(0);
                DbHelper.setFragmentResult(bundle, deleteUserDataDialogFragment, "confirm_clear_field");
                return;
            case 6:
                ConfirmRemoveSequenceDialogFragment confirmRemoveSequenceDialogFragment = (ConfirmRemoveSequenceDialogFragment) this.target;
                // Sends the sequence from the fragment's args under "sequence" and uses the args'
                // resultKey as the result key, so whoever builds the args chooses the key.
                DbHelper.setFragmentResult(LinearBarcodeWriter.bundleOf(new Pair[]{new Pair("sequence", ((ConfirmRemoveSequenceDialogFragmentArgs) confirmRemoveSequenceDialogFragment.viewModel.getValue()).sequence)}), confirmRemoveSequenceDialogFragment, ((ConfirmRemoveSequenceDialogFragmentArgs) confirmRemoveSequenceDialogFragment.viewModel.getValue()).resultKey);
                return;
            default:
                // Same pattern as case 6, carrying the tag under "tag"; reached by type 7 and by
                // any number without its own case.
                ConfirmRemoveTagDialogFragment confirmRemoveTagDialogFragment = (ConfirmRemoveTagDialogFragment) this.target;
                DbHelper.setFragmentResult(LinearBarcodeWriter.bundleOf(new Pair[]{new Pair("tag", ((ConfirmRemoveTagDialogFragmentArgs) confirmRemoveTagDialogFragment.viewModel.getValue()).tag)}), confirmRemoveTagDialogFragment, ((ConfirmRemoveTagDialogFragmentArgs) confirmRemoveTagDialogFragment.viewModel.getValue()).resultKey);
                return;
        }
    }
}
