/*
 * Singleton UI action for the pricing page. Its constructor turns the R.string.href_pricing
 * resource into a TextValue and wraps it in a BrowserAction, and execute just forwards to that
 * action. The link is built once per instance, every PricingAction counts as equal, and all share
 * one fixed hash.
 */
package app.channels.events;

import androidx.fragment.app.Fragment;

import androidx.navigation.NavController;
import com.evrilin.R;
import com.evrilin.design.value.TextValue;
import com.evrilin.design.value.TextViewBinder;

public final class PricingAction implements UiAction {
    public static final PricingAction INSTANCE;
    public final BrowserAction link;

    public PricingAction() {
        TextValue destination = TextViewBinder.formatResource(R.string.href_pricing, new Object[0], null, 6);
        link = new BrowserAction(destination);
    }

    @Override
    public void execute(Fragment fragment, NavController context) {
        // Both arguments are passed through unchanged, so any Context or navigation handling is
        // done by BrowserAction.
        link.execute(fragment, context);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof PricingAction)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return -1184574948;
    }

    @Override
    public String toString() {
        return "Pricing";
    }

    static {
        INSTANCE = new PricingAction();
    }
}
