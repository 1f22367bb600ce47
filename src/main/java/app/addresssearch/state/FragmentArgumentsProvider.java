/*
 * Supplies fragment-owned objects on demand as a no-argument function. Kind 0 returns the
 * fragment's ViewModelStore, and every other kind returns its arguments Bundle. A missing Bundle
 * is reported through ErrorReporter2 with the fragment in the message, and null is returned if
 * that call comes back.
 */
package app.addresssearch.state;

import android.os.Bundle;

import app.errors.ErrorReporter2;

import com.evrilin.ui.livechat.addresssearch.confirmation.presentation.AddressSearchConfirmationFragment;

import kotlin.jvm.functions.Function0;

public final class FragmentArgumentsProvider implements Function0 {

    public final int kind;
    public final AddressSearchConfirmationFragment fragment;

    public FragmentArgumentsProvider(AddressSearchConfirmationFragment addressSearchConfirmationFragment, int k) {
        this.kind = k;
        this.fragment = addressSearchConfirmationFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return this.fragment.getViewModelStore();
            }
            default: {
                Bundle arguments = this.fragment.getArguments();
                // getArguments is read on each call, so a fragment that has no arguments set takes
                // this error path.
                if (arguments == null) {
                    ErrorReporter2.raise(this.fragment, "Fragment ", " has null arguments");
                    return null;
                }
                return arguments;
            }
        }
    }
}
