/*
 * Navigation action to the WhatsApp how-to screen, sent by ChannelClickHandler with params built
 * from the page id and the AccountChannels screen. getArguments builds a new Bundle on every call
 * and puts the params under "params", trying Parcelable before Serializable. If the params class
 * were neither, j2_2.a receives a message and null is returned. getActionId returns the navigation
 * action id.
 */
package app.channels.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.braze.j2_2;
import com.evrilin.R;
import com.evrilin.ui.signin.connect.base.presentation.HowToConnectWhatsAppParams;

import java.io.Serializable;

public final class NavigateToHowToConnectWhatsApp implements NavDirections {
    public final HowToConnectWhatsAppParams params;

    public NavigateToHowToConnectWhatsApp(HowToConnectWhatsAppParams howToConnectWhatsAppParams) {
        this.params = howToConnectWhatsAppParams;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HowToConnectWhatsAppParams params = this.params;
        if (Parcelable.class.isAssignableFrom(HowToConnectWhatsAppParams.class)) {
            bundle.putParcelable("params", params);
        } else if (Serializable.class.isAssignableFrom(HowToConnectWhatsAppParams.class)) {
            bundle.putSerializable("params", (Serializable) (Object) params);
        } else {
            j2_2.a(HowToConnectWhatsAppParams.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            return null;
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.navigate_to_how_to_connect_whats_app;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // equals and hashCode both depend only on the params, so two actions built from equal
            // params compare equal and hash alike.
            return (obj instanceof NavigateToHowToConnectWhatsApp) && params.equals(((NavigateToHowToConnectWhatsApp) obj).params);
        }
        return true;
    }

    public final int hashCode() {
        return params.hashCode();
    }

    public final String toString() {
        return "NavigateToHowToConnectWhatsApp(params=" + params + ")";
    }
}
