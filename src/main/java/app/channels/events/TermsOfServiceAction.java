/*
 * Singleton UI action for the terms of service page. Its constructor turns the
 * R.string.href_evrilin_tos resource into a TextValue and wraps it in a CustomTabAction, and
 * execute forwards to that action. The link is built once per instance, every TermsOfServiceAction
 * counts as equal, and all share one fixed hash.
 */
package app.channels.events;

import androidx.fragment.app.Fragment;

import androidx.navigation.NavController;
import com.evrilin.R;
import com.evrilin.design.value.TextValue;
import com.evrilin.design.value.TextViewBinder;

public final class TermsOfServiceAction implements UiAction {
    public static final TermsOfServiceAction INSTANCE;
    public final CustomTabAction link;

    public TermsOfServiceAction() {
        TextValue destination = TextViewBinder.formatResource(R.string.href_evrilin_tos, new Object[0], null, 6);
        link = new CustomTabAction(destination);
    }

    @Override
    public void execute(Fragment fragment, NavController context) {
        // Both arguments are passed through unchanged, so any Context handling is done by
        // CustomTabAction.
        link.execute(fragment, context);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof TermsOfServiceAction)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return 1253679105;
    }

    @Override
    public String toString() {
        return "TermsOfService";
    }

    static {
        INSTANCE = new TermsOfServiceAction();
    }
}
