package app.discard;

import android.view.View;

import androidx.fragment.app.j0_2;

import app.automations.list.ComposeLambdaDispatcher;

import app.avatars.ComposeLambda;

import base.BaseFragment;
import app.base.PermissionLauncher;

import app.results.DbHelper;

import kotlin.jvm.functions.Function1;

/**
 * Registers a fragment result listener on the host. Which dialog key it listens for depends only
 * on which constructor built this object.
 */
public final class DiscardChangesClickListener implements PermissionLauncher {
    // 0: listens for the discard-changes dialog result, 1: for the global exception dialog result
    public final int kind;
    public final j0_2 host;
    public final Function1 callback;

    public DiscardChangesClickListener(BaseFragment fragment, Function1 function1) {
        this.kind = 0;
        this.host = fragment;
        this.callback = function1;
    }

    public DiscardChangesClickListener(j0_2 fragment, Function1 function1) {
        this.kind = 1;
        this.host = fragment;
        this.callback = function1;
    }

    @Override // app.base.PermissionLauncher
    public void onClick(View view) {
        int i = this.kind;
        int i2 = 2;
        j0_2 fragment = this.host;
        switch (i) {
            case 0:
                // The cast holds because only the BaseFragment constructor sets kind to 0.
                DbHelper.setResultListener((BaseFragment) fragment, "discard_changes", new ComposeLambdaDispatcher(this, 16));
                return;
            default:
                // Every kind other than 0 lands here, so this branch also serves kind 1.
                ComposeLambda listener = new ComposeLambda(this, i2);
                DbHelper.setResultListener(fragment, "GLOBAL_EXCEPTION_DIALOG_KEY", listener);
                return;
        }
    }
}
