/*
 * Supplies one of two values from an AutomationListFragment on demand, picked by $switch_field: 0
 * gives the fragment's ViewModelStore, any other value gives its arguments Bundle.
 */
package app.automations.list;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.errors.ErrorReporter2;

import com.evrilin.ui.automations.list.base.presentation.AutomationListFragment;

import kotlin.jvm.functions.Function0;

public final class AutomationListArgumentsSupplier implements Function0 {
    public final int $switch_field;
    public final AutomationListFragment $this_argsOrThrow;

    public AutomationListArgumentsSupplier(AutomationListFragment fragment, int i) {
        $switch_field = i;
        $this_argsOrThrow = fragment;
    }

    @Override
    public final Object invoke() {
        switch ($switch_field) {
            case 0:
                return this.$this_argsOrThrow.getViewModelStore();
            default:
                {
                    Fragment fragment = this.$this_argsOrThrow;
                    Bundle arguments = fragment.getArguments();
                    // Missing arguments are handed to ErrorReporter2.report with the fragment and
                    // the two message parts, and the method then returns null instead of a Bundle.
                    if (arguments == null) {
                        ErrorReporter2.report(fragment, "Fragment ", " has null arguments");
                        arguments = null;
                    }
                    return arguments;
                }
        }
    }
}
