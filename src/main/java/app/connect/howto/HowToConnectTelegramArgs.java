/*
 * Holds the HowToConnectTelegramParams for the Telegram how-to screen, taken from a Bundle under
 * the params key. fromBundle checks the key, the class and the value in that order and returns
 * null at the first failure, so only a full pass yields an instance. equals and hashCode compare
 * params alone.
 */
package app.connect.howto;

import android.os.Bundle;
import android.os.Parcelable;

import app.ui.lambdas.HashUtils;
import app.util.Preconditions;

import androidx.navigation.NavArgs;

import com.braze.j2_2;
import com.evrilin.ui.signin.connect.base.presentation.HowToConnectTelegramParams;

import java.io.Serializable;

import kotlin.jvm.JvmStatic;

public final class HowToConnectTelegramArgs implements NavArgs {
    public final HowToConnectTelegramParams params;

    public HowToConnectTelegramArgs(HowToConnectTelegramParams params2) {
        this.params = params2;
    }

    @JvmStatic
    public static HowToConnectTelegramArgs fromBundle(Bundle bundle) {
        HowToConnectTelegramParams howToConnectTelegramParams;
        // A missing key is the first failure checked, ahead of any type test or Bundle lookup.
        if (HashUtils.hasArgument(bundle, HowToConnectTelegramArgs.class, "params")) {
            // The Parcelable-or-Serializable test looks only at the class, so every call takes the
            // same branch; it decides whether the Bundle lookup is attempted at all.
            if (Parcelable.class.isAssignableFrom(HowToConnectTelegramParams.class) || Serializable.class.isAssignableFrom(HowToConnectTelegramParams.class)) {
                howToConnectTelegramParams = (HowToConnectTelegramParams) bundle.get("params");
                // A present but null value fails the same way as a missing key: Preconditions.fail
                // is called, then null is returned.
                if (howToConnectTelegramParams == null) {
                    Preconditions.fail("Argument \"params\" is marked as non-null but was passed a null value.");
                    return null;
                }
            } else {
                j2_2.a(HowToConnectTelegramParams.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                return null;
            }
        } else {
            Preconditions.fail("Required argument \"params\" is missing and does not have an android:defaultValue");
            return null;
        }
        return new HowToConnectTelegramArgs(howToConnectTelegramParams);
    }

    /**
     * Equal only to itself or to another HowToConnectTelegramArgs whose params are equal; null and
     * other types give false.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof HowToConnectTelegramArgs) {
                HowToConnectTelegramArgs howToConnectTelegramArgs = (HowToConnectTelegramArgs) obj;
                if (this.params.equals(howToConnectTelegramArgs.params)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Uses the params hash, so instances that are equal also hash alike.
     */
    @Override
    public int hashCode() {
        return this.params.hashCode();
    }

    @Override
    public String toString() {
        return "HowToConnectTelegramFragmentArgs(params=" + this.params + ")";
    }
}
