/*
 * Singleton UI action for the privacy policy page. Its constructor turns the
 * R.string.href_evrilin_privacy resource into a TextValue and wraps it in a CustomTabAction, and
 * execute forwards to that action. The link is built once per instance, every PrivacyPolicyAction
 * counts as equal, and all share one fixed hash.
 */
package app.channels.events;

import androidx.fragment.app.Fragment;

import androidx.navigation.NavController;
import com.evrilin.R;
import com.evrilin.design.value.TextValue;
import com.evrilin.design.value.TextViewBinder;

public final class PrivacyPolicyAction implements UiAction {
    public static final PrivacyPolicyAction INSTANCE;
    public final CustomTabAction link;

    public PrivacyPolicyAction() {
        TextValue destination = TextViewBinder.formatResource(R.string.href_evrilin_privacy, new Object[0], null, 6);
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
        } else if (!(o instanceof PrivacyPolicyAction)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return 332630192;
    }

    @Override
    public String toString() {
        return "PrivacyPolicy";
    }

    static {
        INSTANCE = new PrivacyPolicyAction();
    }
}
