/*
 * Navigation arguments carrying a required, non-null Page.Id under the key "pageId"; fromBundle
 * validates and unpacks a Bundle, and equality and hash follow pageId.
 */
package ui.channeledit;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.braze.j2_2;
import com.evrilin.domain.entity.Page;

import java.io.Serializable;

import kotlin.jvm.JvmStatic;

import app.ui.lambdas.HashUtils;

import checks.Preconditions;

public final class ConfirmChannelEditFragmentArgs implements NavArgs {
    public final Page.Id pageId;

    public ConfirmChannelEditFragmentArgs(Page.Id pageId) {
        this.pageId = pageId;
    }

    @JvmStatic
    public static final ConfirmChannelEditFragmentArgs fromBundle(Bundle bundle) {
        // Three checks in order: the key must exist, Page.Id must be Parcelable or Serializable,
        // and the stored value must be non-null.
        if (HashUtils.hasArgument(bundle, ConfirmChannelEditFragmentArgs.class, "pageId")) {
            // This class check has the same outcome on every call, since it depends only on the
            // Page.Id type.
            if (!Parcelable.class.isAssignableFrom(Page.Id.class) && !Serializable.class.isAssignableFrom(Page.Id.class)) {
                j2_2.a(Page.Id.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            } else {
                Page.Id id = (Page.Id) bundle.get("pageId");
                if (id != null) {
                    return new ConfirmChannelEditFragmentArgs(id);
                }
                Preconditions.fail("Argument \"pageId\" is marked as non-null but was passed a null value.");
            }
        } else {
            Preconditions.fail("Required argument \"pageId\" is missing and does not have an android:defaultValue");
        }
        // Reached only if a failure call above returns normally instead of throwing.
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null pageId would make equals and hashCode throw; fromBundle never passes null to the
        // constructor.
        return (obj instanceof ConfirmChannelEditFragmentArgs) && this.pageId.equals(((ConfirmChannelEditFragmentArgs) obj).pageId);
    }

    @Override
    public final int hashCode() {
        return this.pageId.hashCode();
    }

    @Override
    public final String toString() {
        return "ConfirmChannelEditFragmentArgs(pageId=" + this.pageId + ")";
    }
}
