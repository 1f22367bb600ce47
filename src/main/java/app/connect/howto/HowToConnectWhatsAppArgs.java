/*
 * Wraps the HowToConnectWhatsAppParams for the WhatsApp how-to screen, read from a Bundle under
 * the params key. fromBundle rejects a missing key, a non-storable params type or a null value by
 * returning null, and builds an instance only when all three checks pass. Equality and hashing
 * depend on params alone.
 */
package app.connect.howto;

import android.os.Bundle;
import android.os.Parcelable;

import app.ui.lambdas.HashUtils;
import app.util.Preconditions;

import androidx.navigation.NavArgs;

import com.braze.j2_2;
import com.evrilin.ui.signin.connect.base.presentation.HowToConnectWhatsAppParams;

import java.io.Serializable;

import kotlin.jvm.JvmStatic;

public final class HowToConnectWhatsAppArgs implements NavArgs {
    public final HowToConnectWhatsAppParams params;

    public HowToConnectWhatsAppArgs(HowToConnectWhatsAppParams params) {
        this.params = params;
    }

    /**
     * A null result always means validation failed; a successful call never wraps a null params.
     */
    @JvmStatic
    public static HowToConnectWhatsAppArgs fromBundle(Bundle bundle) {
        HowToConnectWhatsAppParams howToConnectWhatsAppParams;
        // Presence is checked first, so a missing key fails before the type test or the Bundle
        // lookup runs.
        if (HashUtils.hasArgument(bundle, HowToConnectWhatsAppArgs.class, "params")) {
            // Decided by the HowToConnectWhatsAppParams class alone, so the outcome is the same on
            // every call.
            if (Parcelable.class.isAssignableFrom(HowToConnectWhatsAppParams.class) || Serializable.class.isAssignableFrom(HowToConnectWhatsAppParams.class)) {
                howToConnectWhatsAppParams = (HowToConnectWhatsAppParams) bundle.get("params");
                // A key that is present but bound to null is an error, because params is required.
                if (howToConnectWhatsAppParams == null) {
                    Preconditions.fail("Argument \"params\" is marked as non-null but was passed a null value.");
                    return null;
                }
            } else {
                j2_2.a(HowToConnectWhatsAppParams.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                return null;
            }
        } else {
            Preconditions.fail("Required argument \"params\" is missing and does not have an android:defaultValue");
            return null;
        }
        return new HowToConnectWhatsAppArgs(howToConnectWhatsAppParams);
    }

    /**
     * The same object is always equal; otherwise only another HowToConnectWhatsAppArgs with equal
     * params matches, and null or other types give false.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof HowToConnectWhatsAppArgs) {
                HowToConnectWhatsAppArgs howToConnectWhatsAppArgs = (HowToConnectWhatsAppArgs) obj;
                if (this.params.equals(howToConnectWhatsAppArgs.params)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Consistent with equals, because only params feeds the hash.
     */
    @Override
    public int hashCode() {
        return this.params.hashCode();
    }

    @Override
    public String toString() {
        return "HowToConnectWhatsAppFragmentArgs(params=" + this.params + ")";
    }
}
