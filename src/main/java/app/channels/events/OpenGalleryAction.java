package app.channels.events;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import androidx.navigation.NavController;
import text.AuthHeaders;

import java.util.Arrays;

public final class OpenGalleryAction implements UiAction {
    @Override
    public void execute(Fragment fragment, NavController context) {

        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("image/*");
        intent.addCategory("android.intent.category.OPENABLE");

        // Code 100 keeps this result apart from the file picker's code 101, so the result handler
        // has to check which code it received.
        fragment.startActivityForResult(intent, 100);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof OpenGalleryAction) {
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
        return AuthHeaders.wrap("OpenGallery(filter=", Arrays.toString((String[]) null), ")");
    }
}
