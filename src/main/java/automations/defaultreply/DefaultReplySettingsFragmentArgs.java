/*
 * Holds the one required navigation argument, params, for the default-reply settings screen.
 * fromBundle reads it from a Bundle only after three checks: the key must pass the s1_2.n check,
 * the params class must be Parcelable or Serializable, and the stored value must be non-null.
 * equals, hashCode and toString all delegate to params.
 */
package automations.defaultreply;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.braze.j2_2;
import com.evrilin.ui.automations.defaultreply.trigger.presentation.DefaultReplySettingsParams;

import java.io.Serializable;

import kotlin.jvm.JvmStatic;

import app.ui.lambdas.s1_2;

import w2.i0_2;

public final class DefaultReplySettingsFragmentArgs implements NavArgs {
    public final DefaultReplySettingsParams params;

    public DefaultReplySettingsFragmentArgs(DefaultReplySettingsParams params) {
        this.params = params;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DefaultReplySettingsFragmentArgs)) {
            return false;
        }
        DefaultReplySettingsFragmentArgs defaultReplySettingsFragmentArgs = (DefaultReplySettingsFragmentArgs) other;
        if (!this.params.equals(defaultReplySettingsFragmentArgs.params)) {
            return false;
        }
        return true;
    }

    @JvmStatic
    public static final DefaultReplySettingsFragmentArgs fromBundle(Bundle bundle) {
        DefaultReplySettingsParams params;
        // The "params" key is read only when this check passes; otherwise the missing-argument
        // message is raised.
        if (s1_2.n(bundle, DefaultReplySettingsFragmentArgs.class, "params")) {
            Class<DefaultReplySettingsParams> cls = DefaultReplySettingsParams.class;
            // This tests the declared class rather than the stored value, so for a given build it
            // always gives the same answer.
            if (Parcelable.class.isAssignableFrom(cls) || Serializable.class.isAssignableFrom(cls)) {
                // A value of another type makes this cast throw ClassCastException.
                params = (DefaultReplySettingsParams) bundle.get("params");
                if (params != null) {
                    return new DefaultReplySettingsFragmentArgs(params);
                }
                i0_2.f("Argument \"params\" is marked as non-null but was passed a null value.");
            } else {
                j2_2.a(cls.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            i0_2.f("Required argument \"params\" is missing and does not have an android:defaultValue");
        }
        // Returned only if the reporting calls above return normally.
        return null;
    }

    @Override
    public int hashCode() {
        return this.params.hashCode();
    }

    @Override
    public String toString() {
        return "DefaultReplySettingsFragmentArgs(params=" + this.params + ")";
    }
}
