/*
 * Navigation action to the connect-channel destination that carries a ConnectChannelParams under
 * the bundle key "params". Equality, hashing and text all follow those params.
 */
package signin;

import android.os.Bundle;
import android.os.Parcelable;

import com.braze.j2_2;
import com.evrilin.R;
import com.evrilin.ui.signin.connect.base.presentation.ConnectChannelParams;

import java.io.Serializable;

public final class NavigateToConnectChannel implements b6.b0_2 {
    public final ConnectChannelParams params;

    public NavigateToConnectChannel(ConnectChannelParams params) {
        this.params = params;
    }

    @Override
    public final Bundle b() {
        Bundle bundle = new Bundle();
        // Tests the declared class, not the instance, and checks Parcelable first, so a class that
        // implements both is stored as a Parcelable.
        if (Parcelable.class.isAssignableFrom(ConnectChannelParams.class)) {
            bundle.putParcelable("params", this.params);
        } else if (Serializable.class.isAssignableFrom(ConnectChannelParams.class)) {
            bundle.putSerializable("params", (Serializable) (Object) this.params);
        } else {
            // When the class is neither Parcelable nor Serializable, the message goes to j2_2.a
            // and b() returns null instead of a bundle.
            String concat = ConnectChannelParams.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum.");
            j2_2.a(concat);
            return null;
        }
        return bundle;
    }

    @Override
    public final int c() {
        // Every instance targets the same destination id; only the arguments differ.
        return R.id.navigate_to_connect_channel;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if ((other instanceof NavigateToConnectChannel) && this.params.equals(((NavigateToConnectChannel) other).params)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.params.hashCode();
    }

    @Override
    public final String toString() {
        return "NavigateToConnectChannel(params=" + this.params + ")";
    }
}
