/*
 * Supplies one of two lazily requested values from an EditKeywordFragmentV2 through
 * Function0.invoke. Kind 0 returns the fragment's ViewModelStore, and any other kind returns its
 * arguments Bundle.
 */
package app.automations.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.util.log.ErrorReporter2;

import com.evrilin.ui.automations.keywords.edit.v2.presentation.EditKeywordFragmentV2;

import kotlin.jvm.functions.Function0;

public final class EditKeywordFragmentAccessor implements Function0 {

    public final int kind;

    public final EditKeywordFragmentV2 fragment;

    public EditKeywordFragmentAccessor(EditKeywordFragmentV2 fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.fragment.getViewModelStore();
            default:
                Fragment fragment = this.fragment;
                Bundle arguments = fragment.getArguments();

                // A missing Bundle is reported to ErrorReporter2 as a warning, and null is still
                // returned, so callers must handle null.
                if (arguments == null) {
                    ErrorReporter2.logWarning(fragment, "Fragment ", " has null arguments");
                    arguments = null;
                }

                return arguments;
        }
    }
}
