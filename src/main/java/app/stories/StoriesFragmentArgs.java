/*
 * Carries the single StoriesParams argument for a stories screen and rebuilds it from a Bundle
 * under the key "params". fromBundle runs three checks in order: the key is present, StoriesParams
 * is Parcelable or Serializable, and the stored value is non-null. On the first failure it reports
 * a message and returns null instead of an instance. Equality, hash and text form all derive from
 * params alone.
 */
package app.stories;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.braze.j2_2;
import com.evrilin.ui.stories.pages.presentation.StoriesParams;

import java.io.Serializable;

import kotlin.jvm.JvmStatic;

import app.ui.lambdas.s1_2;

import w2.i0_2;

public final class StoriesFragmentArgs implements NavArgs {
    public final StoriesParams params;

    public StoriesFragmentArgs(
            StoriesParams storiesParams
    ) {
        this.params = storiesParams;
    }

    @JvmStatic
    public static StoriesFragmentArgs fromBundle(Bundle bundle) {
        // Checked before the cast below so that a missing key is reported by name rather than
        // surfacing later as a null value.
        if (!s1_2.n(bundle, StoriesFragmentArgs.class, "params")) {
              i0_2.f("Required argument \"params\" is missing and does not have an android:defaultValue");
              return null;
        }
        if (!Parcelable.class.isAssignableFrom(StoriesParams.class) && !Serializable.class.isAssignableFrom(StoriesParams.class)) {
              j2_2.a(StoriesParams.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
              return null;
        }

        // bundle.get returns the stored object as is, so the cast depends on the type check above.
        StoriesParams sceneParams = (StoriesParams) bundle.get("params");
        if (sceneParams == null) {
            i0_2.f("Argument \"params\" is marked as non-null but was passed a null value.");
            return null;
        }
        return new StoriesFragmentArgs(
                sceneParams
        );
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof StoriesFragmentArgs) {
                StoriesFragmentArgs otherArgs = (StoriesFragmentArgs) other;
                // Two args objects are equal exactly when their params are equal, which matches
                // hashCode below.
                if (this.params.equals(otherArgs.params)) {
                    return true;
                }
            }
            return false;
        }
    }

    public int hashCode() {
        return this.params.hashCode();
    }

    public String toString() {
         return "StoriesFragmentArgs(params=" + params + ")";
    }
}
