/*
 * Creates an AppCompatDialog for a dialog fragment and maps the standard DialogFragment styles
 * onto it through its delegate instead of the platform dialog.
 */
package appcompat.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class AppCompatDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AppCompatDialog(getContext(), getTheme());
    }

    @Override
    public final void setupDialog(Dialog dialog, int style) {
        // Any other dialog type gets the base DialogFragment setup unchanged.
        if (!(dialog instanceof AppCompatDialog)) {
            super.setupDialog(dialog, style);
            return;
        }
        AppCompatDialog appCompatDialog = (AppCompatDialog) dialog;
        // Styles 1 and 2 (no title, no frame) only drop the title; style 3 (no input) also blocks
        // input; every other style returns with nothing changed.
        switch (style) {
            case 1:
            case 2:
                break;
            case 3:
                // 24 is FLAG_NOT_FOCUSABLE (8) plus FLAG_NOT_TOUCHABLE (16), so the window takes
                // neither focus nor touches.
                dialog.getWindow().addFlags(24);
                break;
            default:
                return;
        }
        // Feature 1 is Window.FEATURE_NO_TITLE, requested through the delegate.
        appCompatDialog.getDelegate().requestWindowFeature(1);
    }
}
