/*
 * Navigation arguments carrying the Page.Id for the SMS how-to screen, read from a Bundle under
 * the pageId key. fromBundle checks for the key, the value's type and a non-null value before
 * wrapping it. Equality and hashing rest on pageId alone.
 */
package app.connect.howto;

import android.os.Bundle;
import android.os.Parcelable;

import app.text.AuthHeaders;
import app.ui.lambdas.HashUtils;
import app.util.Preconditions;

import androidx.navigation.NavArgs;

import com.braze.j2_2;
import com.evrilin.domain.entity.Page;

import java.io.Serializable;

import kotlin.jvm.JvmStatic;

public final class HowToConnectSmsArgs implements NavArgs {
    public final Page.Id pageId;

    public HowToConnectSmsArgs(Page.Id pageId2) {
        this.pageId = pageId2;
    }

    /**
     * Any failed check ends with null returned to the caller instead of an instance.
     */
    @JvmStatic
    public static HowToConnectSmsArgs fromBundle(Bundle bundle) {
        Page.Id id;
        if (HashUtils.hasArgument(bundle, HowToConnectSmsArgs.class, "pageId")) {
            // The answer depends only on the Page.Id class itself, so the same branch is taken on
            // every call.
            if (Parcelable.class.isAssignableFrom(Page.Id.class) || Serializable.class.isAssignableFrom(Page.Id.class)) {
                id = (Page.Id) bundle.get("pageId");
                // A present key holding null is rejected, because pageId is required to be
                // non-null.
                if (id == null) {
                    Preconditions.fail("Argument \"pageId\" is marked as non-null but was passed a null value.");
                    return null;
                }
            } else {
                j2_2.a(Page.Id.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                return null;
            }
        } else {
            Preconditions.fail("Required argument \"pageId\" is missing and does not have an android:defaultValue");
            return null;
        }
        return new HowToConnectSmsArgs(id);
    }

    /**
     * Identity short-circuits to true; otherwise the other object must be a HowToConnectSmsArgs
     * with an equal pageId.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof HowToConnectSmsArgs) {
                HowToConnectSmsArgs howToConnectSmsArgs = (HowToConnectSmsArgs) obj;
                if (this.pageId.equals(howToConnectSmsArgs.pageId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Agrees with equals, since both depend on pageId only.
     */
    @Override
    public int hashCode() {
        return this.pageId.hashCode();
    }

    @Override
    public String toString() {
        return AuthHeaders.wrap(this.pageId, "HowToConnectSmsFragmentArgs(pageId=", ")");
    }
}
