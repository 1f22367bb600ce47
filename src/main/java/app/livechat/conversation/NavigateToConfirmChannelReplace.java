/*
 * Navigation action carrying ConfirmChannelReplaceParams: c returns the
 * navigate_to_confirm_channel_replace id, b packs the params into a Bundle under the key "params",
 * and equals and hashCode depend only on params.
 */
package app.livechat.conversation;

import android.os.Bundle;
import android.os.Parcelable;

import com.evrilin.R;
import com.evrilin.ui.livechat.conversation.base.presentation.shortcut.ConfirmChannelReplaceParams;

import java.io.Serializable;

public final class NavigateToConfirmChannelReplace implements b6.b0_2 {
    public final ConfirmChannelReplaceParams params;

    public NavigateToConfirmChannelReplace(ConfirmChannelReplaceParams params) {
        this.params = params;
    }

    @Override
    public final Bundle b() {
        Bundle result = new Bundle();
        // The checks test the declared class ConfirmChannelReplaceParams, not the runtime object,
        // so the same branch runs on every call; Parcelable is tried before Serializable.
        if (Parcelable.class.isAssignableFrom(ConfirmChannelReplaceParams.class)) {
            result.putParcelable("params", this.params);
            return result;
        }
        if (Serializable.class.isAssignableFrom(ConfirmChannelReplaceParams.class)) {
            result.putSerializable("params", (Serializable) (Object) this.params);
            return result;
        }

        // Reached only when the class implements neither interface; the error text goes to a
        // one-argument call, and if that returns, b returns null.
        com.braze.j2_2.a(ConfirmChannelReplaceParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        return null;
    }

    @Override
    public final int c() {
        return R.id.navigate_to_confirm_channel_replace;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof NavigateToConfirmChannelReplace)) {
                return false;
            }
            if (!this.params.equals(((NavigateToConfirmChannelReplace) obj).params)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.params.hashCode();
    }

    @Override
    public final String toString() {
        return "NavigateToConfirmChannelReplace(params=" + this.params + ")";
    }

}
