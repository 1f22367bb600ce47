/*
 * Turns a UI Action into a side effect on behalf of a fragment. Depending on the action, it copies
 * text and shows a snackbar, opens the dialer or an email app, shows or hides modal progress,
 * vibrates, or hides the soft keyboard. The branches are tested in order, and an action that
 * matches none of them does nothing. The debouncer may be null; in that case both progress actions
 * are skipped.
 */
package com.evrilin.ui.action;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import app.channels.events.SnackbarAction;

import com.evrilin.R;
import com.evrilin.design.value.TextViewBinder;

import app.common.singleton.SecondaryState;
import app.common.singleton.StateTransitionDebouncer;
import app.ui.progress.ModalProgressAction;
import app.util3.AppUtils;
import app.util7.Avatar;
import app.bundle.util.LinearBarcodeWriter;

public abstract class GlobalActionHandler {
    /**
     * src and action must be non-null, because getClass throws NullPointerException on null. Paths
     * that use requireContext throw IllegalStateException when the fragment is not attached to a
     * context.
     */
    public static final void handle(Fragment src, Action action, StateTransitionDebouncer stt) {
        Intent action2;
        Context it;
        src.getClass();
        action.getClass();
        boolean z = action instanceof GlobalAction.CopyToClipboard;
        if (z) {
            ClipData newPlainText = ClipData.newPlainText("", ((GlobalAction.CopyToClipboard) action).getValue());
            Context requireContext = src.requireContext();
            requireContext.getClass();
            // If the clipboard service lookup returns null, the getClass call below throws before
            // any clip is set.
            Object systemService = requireContext.getSystemService(ClipboardManager.class);
            systemService.getClass();
            ((ClipboardManager) systemService).setPrimaryClip(newPlainText);
            // The snackbar is only posted after the clip has been set.
            AppUtils.handleNavEvent(src, new SnackbarAction(TextViewBinder.formatResource(R.string.title_copied, new Object[0], null, 6)));
        } else if (action instanceof GlobalAction.Call) {
            // The phone is appended to a tel: scheme, so "12345" becomes "tel:12345". DIAL opens
            // the dialer without placing the call.
            action2 = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + ((GlobalAction.Call) action).getPhone()));
            src.requireContext().startActivity(action2);
        } else if (action instanceof GlobalAction.Mail) {
            // SENDTO with a mailto: URI lets only email apps handle the intent.
            action2 = new Intent("android.intent.action.SENDTO", Uri.parse("mailto:" + ((GlobalAction.Mail) action).getAddress()));
            src.requireContext().startActivity(action2);
        } else if (action instanceof GlobalAction.ShowModalProgress) {
            if (stt != null) {
                // Show and hide both go through the debouncer. They differ in the target state and
                // in the int given to ModalProgressAction: 0 here, 1 below.
                StateTransitionDebouncer.transitionToDefault(stt, new ModalProgressAction(src, 0));
            }
        } else if (action instanceof GlobalAction.HideModalProgress) {
            if (stt != null) {
                stt.transitionTo(SecondaryState.HIDDEN, false, new ModalProgressAction(src, 1));
            }
        } else if ((action instanceof GlobalAction.VibrateTick) && (it = src.getContext()) != null) {
            LinearBarcodeWriter.vibrateClick(it);
        } else if (action instanceof GlobalAction.HideIme) {
            Avatar.hideIme(src);
        }
    }
}
