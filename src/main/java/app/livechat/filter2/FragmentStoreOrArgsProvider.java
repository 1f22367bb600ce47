/*
 * Supplies on demand either the ViewModelStore (kind 0) or the arguments Bundle (any other kind)
 * of a ManagerConversationFilterBottomSheet. Both values are read from the fragment at invoke
 * time, not at construction.
 */
package app.livechat.filter2;

import android.os.Bundle;

import com.evrilin.ui.livechat.conversationlist.filter.manager.presentation.ManagerConversationFilterBottomSheet;

import errors.ErrorReporter2;
import kotlin.jvm.functions.Function0;

public final class FragmentStoreOrArgsProvider implements Function0 {
    public final int kind;
    public final ManagerConversationFilterBottomSheet sheet;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        ManagerConversationFilterBottomSheet managerConversationFilterBottomSheet = this.sheet;
        switch (i) {
            case 0:
                return managerConversationFilterBottomSheet.getViewModelStore();
            default:
                // Reading arguments at invoke time means a call made before the fragment's
                // arguments are set reaches the failure path, where ErrorReporter2.fail gets the
                // fragment and the message parts; null is returned only if fail itself returns.
                Bundle arguments = managerConversationFilterBottomSheet.getArguments();
                if (arguments != null) {
                    return arguments;
                }
                ErrorReporter2.fail(managerConversationFilterBottomSheet, "Fragment ", " has null arguments");
                return null;
        }
    }

    public FragmentStoreOrArgsProvider(ManagerConversationFilterBottomSheet managerConversationFilterBottomSheet, int i) {
        this.kind = i;
        this.sheet = managerConversationFilterBottomSheet;
    }
}
