/*
 * Runs a search-messages fragment action as a Kotlin Function0: kind 0 closes the search, and any
 * other kind returns the fragment's argument Bundle.
 */
package app.search;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.evrilin.ui.page.search.messages.SearchMessagesFragment;

import errors.ErrorReporter2;

import kotlin.jvm.functions.Function0;

public final class ArgumentsProvider implements Function0 {

    public final SearchMessagesFragment fragment;
    public final int kind;

    public ArgumentsProvider(final SearchMessagesFragment searchMessagesFragment, int kind) {
        this.kind = kind;
        this.fragment = searchMessagesFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.fragment.closeSearch();
                // FALSE is returned after closeSearch, so the caller gets a Boolean result from
                // this branch.
                return Boolean.FALSE;
            default:
                final Fragment fragment = this.fragment;
                Bundle arguments = fragment.getArguments();
                if (arguments == null) {
                    arguments = null;
                    // When the arguments are absent, the failure goes to ErrorReporter2 with the
                    // fragment and the message parts; if failWith returns, the method returns
                    // null.
                    ErrorReporter2.failWith(fragment, "Fragment ", " has null arguments");
                }
                return arguments;
        }
    }
}
