/*
 * Serves as one of two callbacks on a ContextMenuPreviewDialogFragment, chosen by kind. Kind 0
 * takes a Boolean and turns a blur behind the fragment's dialog window on or off. Any other kind
 * takes an Action2, hands it to AppUtils.handleNavEvent, then runs the back-press handling with
 * the fragment's NavController. Both paths return Unit.
 */
package app.automation.ui;

import android.app.Dialog;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import app.channels.events.Action2;

import app.list.holders.MediaRecorderFactory;

import app.util.helpers.AppHelpers;

import app.util3.AppUtils;

import com.evrilin.common.presentation.preview.ContextMenuPreviewDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class ContextMenuPreviewCallback implements Function1 {
    public final int kind;
    public final ContextMenuPreviewDialogFragment fragment;

    public ContextMenuPreviewCallback(ContextMenuPreviewDialogFragment contextMenuPreviewDialogFragment, int i) {
        this.kind = i;
        this.fragment = contextMenuPreviewDialogFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        ContextMenuPreviewDialogFragment contextMenuPreviewDialogFragment = this.fragment;
        switch (i) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                KProperty[] kPropertyArr = ContextMenuPreviewDialogFragment.propertyReferences;
                int i2 = Build.VERSION.SDK_INT;
                Dialog dialog = contextMenuPreviewDialogFragment.dialog;
                // With no dialog yet, or a dialog without a window, the Boolean is ignored and
                // nothing changes.
                Window window = dialog != null ? dialog.getWindow() : null;
                // Blur behind the dialog is only available from API 31
                if (window != null && i2 >= 31) {
                    if (booleanValue) {
                        window.addFlags(4);
                        WindowManager.LayoutParams attributes = window.getAttributes();
                        // The radius scales a 15 dp value to pixels and truncates: density 2.625
                        // gives 39.375, stored as 39.
                        attributes.setBlurBehindRadius((int) (contextMenuPreviewDialogFragment.getResources().getDisplayMetrics().density * 15.0f));
                        // Edited layout params only reach the window once they are written back
                        // with setAttributes, which is why both branches end this way.
                        window.setAttributes(attributes);
                    } else {
                        window.clearFlags(4);
                        WindowManager.LayoutParams attributes2 = window.getAttributes();
                        MediaRecorderFactory.resetBlurBehind(attributes2);
                        window.setAttributes(attributes2);
                    }
                }
                return unit;
            default:
                Action2 action2 = (Action2) obj;
                KProperty[] kPropertyArr2 = ContextMenuPreviewDialogFragment.propertyReferences;
                // The action is handled first and the back-press step second; both receive the
                // same fragment.
                AppUtils.handleNavEvent(contextMenuPreviewDialogFragment, action2);
                AppUtils.handleBackPress(contextMenuPreviewDialogFragment, AppHelpers.findNavController(contextMenuPreviewDialogFragment));
                return unit;
        }
    }
}
