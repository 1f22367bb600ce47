/*
 * Supplier tied to the message-list fragment: kind 0 yields the fragment's ViewModelStore, and any
 * other kind yields its arguments Bundle.
 */
package app.livechat.conversation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import com.evrilin.ui.livechat.conversation.base.presentation.MessageListFragment;
import errors.ErrorReporter2;

import kotlin.jvm.functions.Function0;

public final class FragmentArgumentsProvider implements Function0 {
    public final int kind;
    public final MessageListFragment fragment;

    public FragmentArgumentsProvider(MessageListFragment messageListFragment, int i) {
        this.kind = i;
        this.fragment = messageListFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Bundle bundle = null;
        switch (this.kind) {
            case 0:
                return this.fragment.getViewModelStore();
            default:
                Fragment fragment = this.fragment;
                Bundle arguments = fragment.getArguments();
                // Missing arguments are reported through ErrorReporter2 with the fragment and the
                // two message parts. If that call returns, the caller gets null, so the result
                // must be null-checked.
                if (arguments == null) {
                    ErrorReporter2.report(fragment, "Fragment ", " has null arguments");
                } else {
                    bundle = arguments;
                }
                return bundle;
        }
    }
}
