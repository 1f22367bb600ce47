/*
 * Typed navigation arguments for the connect-channel fragment, holding one ConnectChannelParams
 * read from a Bundle under the params key. fromBundle checks that the key is present, that the
 * type can be stored in a Bundle and that the value is non-null before building the object.
 * Equality and hashing depend only on params.
 */
package app.connect.howto;

import android.os.Bundle;
import android.os.Parcelable;

import app.ui.lambdas.HashUtils;
import app.util.Preconditions;

import androidx.navigation.NavArgs;

import com.braze.j2_2;
import com.evrilin.ui.signin.connect.base.presentation.ConnectChannelParams;

import java.io.Serializable;

import kotlin.jvm.JvmStatic;

public final class ConnectChannelFragmentArgs implements NavArgs {
    public final ConnectChannelParams params;

    public ConnectChannelFragmentArgs(ConnectChannelParams params) {
        this.params = params;
    }

    /**
     * Returns null instead of an instance whenever a check fails: key absent, value null, or a
     * params type that is neither Parcelable nor Serializable.
     */
    @JvmStatic
    public static ConnectChannelFragmentArgs fromBundle(Bundle bundle) {
        ConnectChannelParams connectChannelParams;
        if (HashUtils.hasArgument(bundle, ConnectChannelFragmentArgs.class, "params")) {
            // The test uses class literals only, so it gives the same answer on every call; the
            // else branch is reached only if ConnectChannelParams implements neither interface.
            if (Parcelable.class.isAssignableFrom(ConnectChannelParams.class) || Serializable.class.isAssignableFrom(ConnectChannelParams.class)) {
                connectChannelParams = (ConnectChannelParams) bundle.get("params");
                // A key that is present but maps to null counts as an error, because params is
                // required.
                if (connectChannelParams == null) {
                    Preconditions.fail("Argument \"params\" is marked as non-null but was passed a null value.");
                    return null;
                }
            } else {
                j2_2.a(ConnectChannelParams.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                return null;
            }
        } else {
            Preconditions.fail("Required argument \"params\" is missing and does not have an android:defaultValue");
            return null;
        }
        return new ConnectChannelFragmentArgs(connectChannelParams);
    }

    /**
     * Equal when both are the same object or hold equal params; any other type, including null,
     * compares unequal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ConnectChannelFragmentArgs) {
                ConnectChannelFragmentArgs connectChannelFragmentArgs = (ConnectChannelFragmentArgs) obj;
                if (this.params.equals(connectChannelFragmentArgs.params)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Hashes params alone, so it agrees with equals.
     */
    @Override
    public int hashCode() {
        return this.params.hashCode();
    }

    @Override
    public String toString() {
        return "ConnectChannelFragmentArgs(params=" + this.params + ")";
    }
}
