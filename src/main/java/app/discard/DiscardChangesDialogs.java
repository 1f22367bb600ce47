/*
 * Holds a static factory that builds the navigation action showing a discard-changes alert under
 * the key "discard_changes", filling in default string resources for texts the caller leaves out.
 */
package app.discard;

import com.evrilin.common.navigation.action.GlobalNavigationAction.ShowAlertDialog;

import com.evrilin.R;
import com.evrilin.common.presentation.AlertDialogParams;
import com.evrilin.design.value.TextValue;
import com.evrilin.design.value.TextViewBinder;
import com.evrilin.ui.action.DiscardChangesAction;

public abstract class DiscardChangesDialogs {
    // Bits of i select which texts fall back to their default resources (1: title, 8: decline).
    public static ShowAlertDialog createDiscardChangesDialog$default(TextValue.Resource resource, TextValue.Resource resource2, int i) {
        if ((i & 1) != 0) {
            resource = TextViewBinder.formatResource(R.string.discard_changes_confirmation_title, new Object[0], null, 6);
        }
        // The accept text has no mask bit and is always the default resource, even when the caller
        // supplies a title and decline text.
        TextValue.Resource formatResource = TextViewBinder.formatResource(R.string.discard_changes_confirmation_accept, new Object[0], null, 6);
        if ((i & 8) != 0) {
            resource2 = TextViewBinder.formatResource(R.string.discard_changes_confirmation_decline, new Object[0], null, 6);
        }
        // Example: i = 9 replaces both title and decline with defaults, while i = 0 keeps the
        // caller's values; the accept and decline texts pair with DiscardChangesAction.Accept and
        // Decline.
        return new ShowAlertDialog("discard_changes", new AlertDialogParams(resource, null, formatResource, null, resource2, DiscardChangesAction.Accept.INSTANCE, null, DiscardChangesAction.Decline.INSTANCE, 0, true));
    }
}
