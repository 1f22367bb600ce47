/*
 * Returns one of two fragment-owned objects on demand: kind 0 yields the fragment's
 * ViewModelStore, and any other kind yields its arguments Bundle.
 */
package app.ui.actions;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.evrilin.ui.automations.storyreplies.trigger.presentation.EditStoryReplyFragment;

import errors.ErrorReporter2;

import kotlin.jvm.functions.Function0;

public final class StoryReplyFragmentProvider implements Function0 {
    /**
     * Fixed at construction; only 0 is singled out, and every other value reads the arguments.
     */
    public final int kind;
    public final EditStoryReplyFragment fragment;

    public StoryReplyFragmentProvider(EditStoryReplyFragment input, int kind) {
        this.kind = kind;
        this.fragment = input;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return this.fragment.getViewModelStore();
            default:
                {
                    Fragment fragment = this.fragment;
                    // Get the system bundle containing arguments passed to the fragment
                    Bundle bundle = fragment.getArguments();
                    // Missing arguments are reported with a message naming the fragment. If that
                    // call returns, the provider returns null, so callers must handle a null
                    // Bundle.
                    if (bundle == null) {
                        ErrorReporter2.fail(fragment, "Fragment ", " has null arguments");
                        bundle = null;
                    }
                    return bundle;
                }
        }
    }

}
