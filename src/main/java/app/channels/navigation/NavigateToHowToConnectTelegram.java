/*
 * Navigation action to the Telegram how-to screen. ChannelClickHandler creates it with params
 * holding the page id and the AccountChannels screen. getArguments stores the whole params object
 * under the key "params": as Parcelable when its class implements that, otherwise as Serializable.
 * A class that is neither leads to a j2_2.a call and a null bundle. equals, hashCode and toString
 * all delegate to the params object.
 */
package app.channels.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.braze.j2_2;
import com.evrilin.R;
import com.evrilin.ui.signin.connect.base.presentation.HowToConnectTelegramParams;

import java.io.Serializable;

public final class NavigateToHowToConnectTelegram implements NavDirections {
    public final HowToConnectTelegramParams params;

    public NavigateToHowToConnectTelegram(HowToConnectTelegramParams howToConnectTelegramParams) {
        this.params = howToConnectTelegramParams;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HowToConnectTelegramParams params = this.params;
        if (Parcelable.class.isAssignableFrom(HowToConnectTelegramParams.class)) {
            bundle.putParcelable("params", params);
        } else if (Serializable.class.isAssignableFrom(HowToConnectTelegramParams.class)) {
            bundle.putSerializable("params", (Serializable) (Object) params);
        } else {
            j2_2.a(HowToConnectTelegramParams.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            return null;
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.navigate_to_how_to_connect_telegram;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // Equality rests entirely on HowToConnectTelegramParams.equals, after the type check.
            return (obj instanceof NavigateToHowToConnectTelegram) && params.equals(((NavigateToHowToConnectTelegram) obj).params);
        }
        return true;
    }

    public final int hashCode() {
        return params.hashCode();
    }

    public final String toString() {
        return "NavigateToHowToConnectTelegram(params=" + params + ")";
    }
}
