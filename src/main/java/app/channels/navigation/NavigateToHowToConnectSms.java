/*
 * Navigation action to the SMS how-to screen, built by ChannelClickHandler after its page id null
 * check. getArguments returns a fresh Bundle with the id under "pageId", and getActionId gives the
 * action that a NavController follows. equals and hashCode both use only the page id, which keeps
 * them consistent.
 */
package app.channels.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;
import app.text.AuthHeaders;

import com.braze.j2_2;
import com.evrilin.R;
import com.evrilin.domain.entity.Page;

import java.io.Serializable;

public final class NavigateToHowToConnectSms implements NavDirections {

    public final Page.Id pageId;

    public NavigateToHowToConnectSms(Page.Id id) {
        this.pageId = id;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        Page.Id id = this.pageId;
        // Parcelable wins over Serializable when both apply; a Page.Id that is neither makes
        // getArguments call j2_2.a with the class name in the message and return null.
        if (Parcelable.class.isAssignableFrom(Page.Id.class)) {
            bundle.putParcelable("pageId", id);
        } else if (Serializable.class.isAssignableFrom(Page.Id.class)) {
            bundle.putSerializable("pageId", (Serializable) (Object) id);
        } else {
            j2_2.a(Page.Id.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            return null;
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.navigate_to_how_to_connect_sms;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NavigateToHowToConnectSms) {
                NavigateToHowToConnectSms other2 = (NavigateToHowToConnectSms) other;
                if (pageId.equals(other2.pageId)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash is the page id's hash, so equal actions hash alike, as equals requires.
        return pageId.hashCode();
    }

    public final String toString() {
        return AuthHeaders.wrap(pageId, "NavigateToHowToConnectSms(pageId=", ")");
    }
}
