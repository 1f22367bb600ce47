/*
 * Function0 whose behaviour depends on the branch number given at construction: branch 0 closes
 * the fragment's view model and returns false, while any other number returns the fragment's
 * arguments Bundle.
 */
package app.keywords;

import android.os.Bundle;

import com.evrilin.ui.automations.keywords.edit.presentation.EditKeywordFragment;

import kotlin.jvm.functions.Function0;

import app.errors.ErrorReporter2;

public final class EditKeywordFragmentArgsLookup implements Function0 {
    public final EditKeywordFragment fragment;
    public final int branch;

    public EditKeywordFragmentArgsLookup(EditKeywordFragment fragment, int i) {
        this.branch = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int i = this.branch;
        EditKeywordFragment fragment = this.fragment;
        switch (i) {
            case 0:
                fragment.getViewModel().close();
                return false;
            default:
                Bundle arguments = fragment.getArguments();
                // A null Bundle is reported through ErrorReporter2 together with the fragment, but
                // null is still returned to the caller.
                if (arguments == null) {
                    ErrorReporter2.report(fragment, "Fragment ", " has null arguments");
                    return arguments;
                }
                return arguments;
        }
    }
}
