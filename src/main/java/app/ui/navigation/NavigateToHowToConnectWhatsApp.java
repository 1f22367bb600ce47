/*
 * Navigation action that carries a HowToConnectWhatsAppParams. b() stores it in a new Bundle under
 * "params" and c() returns R.id.navigate_to_how_to_connect_whats_app; equals and hashCode look
 * only at params.
 */
package app.ui.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import b6.b0_2;

import com.braze.j2_2;
import com.evrilin.R;
import com.evrilin.ui.signin.connect.base.presentation.HowToConnectWhatsAppParams;

import java.io.Serializable;

public final class NavigateToHowToConnectWhatsApp implements b0_2 {
    public final HowToConnectWhatsAppParams params;

    public NavigateToHowToConnectWhatsApp(HowToConnectWhatsAppParams params) {
        this.params = params;
    }

    @Override
    public Bundle b() {
        Bundle result = new Bundle();
        // Decided by the declared params class rather than the runtime object, so each call picks
        // the same branch; Parcelable takes priority.
        if (Parcelable.class.isAssignableFrom(HowToConnectWhatsAppParams.class)) {
            result.putParcelable("params", (Parcelable) this.params);
        } else if (Serializable.class.isAssignableFrom(HowToConnectWhatsAppParams.class)) {
            result.putSerializable("params", (Serializable) (Object) this.params);
        } else {
            // Taken only if the params type is neither Parcelable nor Serializable; the message
            // goes to j2_2.a and no Bundle is returned.
            j2_2.a(HowToConnectWhatsAppParams.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            return null;
        }

        return result;
    }

    @Override
    public int c() {
        return R.id.navigate_to_how_to_connect_whats_app;
    }

    @Override
    public boolean equals(Object o) {
        // Returns true for the same instance, else true only for a NavigateToHowToConnectWhatsApp
        // with equal params.
        if (this != o) {
            boolean equal;
            if (o instanceof NavigateToHowToConnectWhatsApp) {
                NavigateToHowToConnectWhatsApp that = (NavigateToHowToConnectWhatsApp)o;
                if (this.params.equals(that.params)) {
                    equal = true;
                    return equal;
                }
            }

            equal = false;
            return equal;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Depends only on params, in line with equals; params must be non-null.
        return this.params.hashCode();
    }

    @Override
    public String toString() {
        return "NavigateToHowToConnectWhatsApp(params=" + this.params + ")";
    }
}
