/*
 * Supplies two zero-argument actions for a CommentsTriggerFragment, chosen by kind. Kind 0 fetches
 * the lazily delegated view model, calls its onCloseClick, and returns Boolean.FALSE. Every other
 * kind returns the fragment's view model store.
 */
package app.fennoza.trigger;

import com.evrilin.ui.automations.fennoza.trigger.presentation.CommentsTriggerFragment;
import com.evrilin.ui.automations.fennoza.trigger.presentation.CommentsTriggerViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class TriggerFragmentAction implements Function0 {

    public final int kind;
    public final CommentsTriggerFragment fragment;

    public TriggerFragmentAction(CommentsTriggerFragment commentsTriggerFragment, int i) {
        this.kind = i;
        this.fragment = commentsTriggerFragment;
    }

    // kind 0 forwards the close click to the view model, any other kind supplies the view model store
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        CommentsTriggerFragment commentsTriggerFragment = this.fragment;
        switch (i) {
            case 0:
                KProperty[] kPropertyArr = CommentsTriggerFragment.$$delegatedProperties;
                ((CommentsTriggerViewModel) commentsTriggerFragment.viewModel$delegate.getValue()).onCloseClick();
                // Kind 0 returns Boolean.FALSE once onCloseClick has returned.
                return Boolean.FALSE;
            default:
                return commentsTriggerFragment.getViewModelStore();
        }
    }
}
