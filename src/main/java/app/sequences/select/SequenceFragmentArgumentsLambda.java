/*
 * Function0 bound to one SelectUserSequenceFragment whose kind picks the action: 0 asks the
 * fragment's view model to close the selection and yields false, and any other kind yields the
 * fragment's argument Bundle.
 */
package app.sequences.select;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.evrilin.ui.profile.sequences.select.presentation.SelectUserSequenceFragment;

import errors.ErrorReporter2;

import kotlin.jvm.functions.Function0;

public final class SequenceFragmentArgumentsLambda implements Function0 {
    public final int kind;
    public final SelectUserSequenceFragment fragment;

    public SequenceFragmentArgumentsLambda(SelectUserSequenceFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                this.fragment.getViewModel().closeSelection();
                return Boolean.FALSE;
            }
            default: {
                Fragment fragment = this.fragment;
                Bundle arguments = fragment.getArguments();
                // Missing arguments are reported through ErrorReporter2, but invoke still returns
                // null, so the caller receives null.
                if (arguments == null) {
                    ErrorReporter2.reportFragmentError(fragment, "Fragment ", " has null arguments");
                    arguments = null;
                }
                return arguments;
            }
        }
    }
}
