/*
 * Lazily supplies a value taken from the captured fragment. Types 0 and 1 return its
 * ViewModelStore, and any other type returns its arguments Bundle.
 */
package app.chat.compose;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.errors.ErrorReporter2;

import com.evrilin.ui.livechat.host.base.presentation.LiveChatHostFragment;

import kotlin.jvm.functions.Function0;

public final class FragmentProvider implements Function0 {
    public final int type;
    public final LiveChatHostFragment fragment;

    public FragmentProvider(LiveChatHostFragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return this.fragment.getViewModelStore();
            case 1:
                return this.fragment.getViewModelStore();
            // A missing Bundle is reported through ErrorReporter2.fail with the fragment and two
            // message pieces. If that call returns, the provider yields null.
            default: {
                Fragment fragment = this.fragment;
                Bundle arguments = fragment.getArguments();
                if (arguments == null) {
                    ErrorReporter2.fail(fragment, "Fragment ", " has null arguments");
                    arguments = null;
                }
                return arguments;
            }
        }
    }
}
