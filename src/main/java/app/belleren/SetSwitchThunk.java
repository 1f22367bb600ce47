/*
 * Answers a question about a captured set when invoked. Three cases test the set for
 * post-selection issues and return a Boolean, and the other two pass the whole set to a static
 * call.
 */
package app.belleren;

import automations.PostSelectionIssue;
import automations.TriggerIssue;

import com.braze.managers.h0_2;
import com.braze.storage.SdkMetadataDataStoreProvider$Companion;

import java.util.Set;

import kotlin.jvm.functions.Function0;

public final class SetSwitchThunk implements Function0 {

    public final int selector;

    public final Set set;

    public SetSwitchThunk(Set set, int selector) {
        this.selector = selector;
        this.set = set;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return h0_2.a(this.set);
            case 1:
                // True if the set holds either of the two next-post issues. The loop stops at the
                // first hit, so a set with only NextPostAlreadyAutomated returns true after the
                // second check, and an empty set returns false.
                TriggerIssue[] issues = {PostSelectionIssue.NextPostProRequired, PostSelectionIssue.NextPostAlreadyAutomated};
                Set set = this.set;
                boolean found = false;
                for (int i = 0; i < 2; i++) {
                    if (set.contains(issues[i])) {
                        found = true;
                        break;
                    }
                }
                return Boolean.valueOf(found);
            case 2:
                // Unlike case 1, this and case 3 each test a single issue.
                return Boolean.valueOf(this.set.contains(PostSelectionIssue.AllPostsProRequired));
            case 3:
                return Boolean.valueOf(this.set.contains(PostSelectionIssue.PostNotSelected));
            default:
                return SdkMetadataDataStoreProvider$Companion.b(this.set);
        }
    }
}
