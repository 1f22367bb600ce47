/*
 * Defers registration of a fragment result handler until the host fragment's view exists. The
 * constructor chosen fixes kind: kind 0 builds a DiscardChangesDialogResultHandlerDelegate, and
 * kind 1 builds a ResultHandlerFragmentDelegate keyed by "GLOBAL_EXCEPTION_DIALOG_KEY".
 * onViewCreated creates that delegate and forwards the view and saved state to it.
 */
package app.discard;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.evrilin.common.presentation.delegate.dispatchchanges.DiscardChangesDialogResultHandlerDelegate;

import com.evrilin.common.presentation.delegate.result.ResultHandlerFragmentDelegate;

import base.BaseFragment;
import android.os.Bundle;
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate;

import kotlin.jvm.functions.Function1;

public final class DiscardChangesClickListener implements LifecycleFragmentDelegate {
    // 0: listens for the discard-changes dialog result, 1: for the global exception dialog result
    public final int kind;
    public final Fragment host;
    public final Function1 callback;

    /**
     * Overload resolution picks this constructor when the argument's static type is BaseFragment,
     * so a BaseFragment held in a plain Fragment variable goes to the other constructor and gets
     * kind 1.
     */
    public DiscardChangesClickListener(BaseFragment fragment, Function1 function1) {
        this.kind = 0;
        this.host = fragment;
        this.callback = function1;
    }

    public DiscardChangesClickListener(Fragment fragment, Function1 function1) {
        this.kind = 1;
        this.host = fragment;
        this.callback = function1;
    }

    @Override // the fragment delegate: registers on view creation, as the two built delegates do
    public void onViewCreated(View view, Bundle savedInstanceState) {
        int i = this.kind;
        int i2 = 2;
        Fragment fragment = this.host;
        switch (i) {
            case 0:
                // A new delegate is built on every call, so each view creation registers with the
                // same fragment and callback afresh.
                new DiscardChangesDialogResultHandlerDelegate(fragment, this.callback).onViewCreated(view, savedInstanceState);
                return;
            default:
                new ResultHandlerFragmentDelegate(fragment, "GLOBAL_EXCEPTION_DIALOG_KEY", this.callback).onViewCreated(view, savedInstanceState);
                return;
        }
    }
}
