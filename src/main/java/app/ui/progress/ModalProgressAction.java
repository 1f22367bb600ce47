/*
 * Shows or hides a modal progress dialog under the tag "modal_progress" in a fragment's child
 * fragment manager. Kind 0 shows a new ProgressDialog. Any other kind looks up the fragment by
 * that tag and, if one exists, hands it to a transaction on the same manager. The tag links the
 * two calls, so a hide without an earlier show finds nothing and does nothing.
 */
package app.ui.progress;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import dialogs.ProgressDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ModalProgressAction implements Function0 {
    public final int kind;
    public final Fragment fragment;

    public ModalProgressAction(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                new ProgressDialog().show(this.fragment.getChildFragmentManager(), "modal_progress");
                return Unit.INSTANCE;
            default:
                Fragment fragment = this.fragment;
                Fragment progressFragment = fragment.getChildFragmentManager().findFragmentByTag("modal_progress");
                // A null lookup means nothing is shown under the tag, so no transaction is built.
                if (progressFragment != null) {
                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    childFragmentManager.getClass();
                    androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(childFragmentManager);
                    transaction.j(progressFragment);
                    transaction.f(true, true);
                }
                return Unit.INSTANCE;
        }
    }
}
