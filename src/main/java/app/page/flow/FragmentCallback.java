/*
 * Serves as a no-argument callback for a SelectUserTagFragment, with behaviour chosen by kind: 0
 * forwards a back press to the fragment's view model and returns false, and any other value
 * returns the fragment's argument bundle.
 */
package app.page.flow;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.errors.ErrorReporter2;

import com.evrilin.ui.profile.tags.select.presentation.SelectUserTagFragment;

import kotlin.jvm.functions.Function0;

public final class FragmentCallback implements Function0 {
    public final int kind;
    public final SelectUserTagFragment fragment;

    public FragmentCallback(SelectUserTagFragment selectUserTagFragment, int i) {
        this.kind = i;
        this.fragment = selectUserTagFragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                this.fragment.getViewModel().onBackPressed();
                return Boolean.FALSE;
            default:
                Fragment fragment = this.fragment;
                Bundle arguments = fragment.getArguments();
                // A missing bundle is reported through ErrorReporter2, with the fragment in the
                // message, and the callback then returns null.
                if (arguments == null) {
                    ErrorReporter2.report(fragment, "Fragment ", " has null arguments");
                    arguments = null;
                }
                return arguments;
        }
    }
}
