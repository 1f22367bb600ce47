/*
 * When the dialog is shown, looks up the design bottom-sheet container in it and, only if that
 * view is a FrameLayout, passes 3 to the BottomSheetBehavior obtained from it.
 */
package app.livechat.filter2;

import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.evrilin.R;

import dialogs.BottomSheetDialog;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        // The cast assumes the listener is registered only on a BottomSheetDialog; any other
        // dialog type throws ClassCastException.
        dialogInterface.getClass();
        View view = ((BottomSheetDialog) dialogInterface).findViewById(R.id.design_bottom_sheet);
        if (view instanceof FrameLayout) {
            BottomSheetBehavior.C((FrameLayout) view).K(3);
        }
    }
}
