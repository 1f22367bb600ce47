package app.channels.events;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import androidx.navigation.NavController;
import text.AuthHeaders;

import java.util.Arrays;

public final class OpenFilePickerAction implements UiAction {
    @Override
    public void execute(Fragment fragment, NavController context) {

        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("application/*");
        // Code 101 keeps this result apart from the gallery picker's code 100, so the result
        // handler has to check which code it received.
        fragment.startActivityForResult(intent, 101);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof OpenFilePickerAction) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        // Arrays.toString of a null array returns the text "null", so the filter always shows as
        // null.
        return AuthHeaders.wrap("OpenFilePicker(filter=", Arrays.toString((String[]) null), ")");
    }
}
