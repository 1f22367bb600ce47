/*
 * UI action that opens AcceptInviteActivity and passes the invite code in the "code" extra.
 * execute does nothing when the fragment has no Context, for example when it is not attached.
 * Equality and hash depend only on the code, so two actions with the same code are
 * interchangeable. The code must be non-null, because equals and hashCode both call methods on it.
 */
package app.channels.events;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import androidx.navigation.NavController;
import com.evrilin.ui.invite.accept.presentation.AcceptInviteActivity;
import text.AuthHeaders;

public final class AcceptInviteAction implements UiAction {

    public final String code;

    public AcceptInviteAction(String code) {
        this.code = code;
    }

    @Override
    public void execute(Fragment fragment, NavController context) {
        Context contextNullable = fragment.getContext();
        if (contextNullable == null) {
            return;
        }
        Intent intent = new Intent(contextNullable, AcceptInviteActivity.class);
        String code = this.code;
        intent.putExtra("code", code);
        fragment.startActivity(intent, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof AcceptInviteAction) {
                AcceptInviteAction that = (AcceptInviteAction) o;
                if (code.equals(that.code)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return code.hashCode();
    }

    @Override
    public String toString() {
        return AuthHeaders.wrap("AcceptInvite(code=", code, ")");
    }
}
