/*
 * Carries the navigation argument for the story page: a single StoryPageStartParams under the key
 * startParams. fromBundle reads it back from a Bundle. Equality and hashing delegate to the
 * params, so two args objects compare by content.
 */
package app.storypage;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.braze.j2_2;
import com.evrilin.ui.stories.pages.presentation.page.StoryPageStartParams;

import java.io.Serializable;

import kotlin.jvm.JvmStatic;

import app.ui.lambdas.s1_2;

import w2.i0_2;

public final class StoryPageArgs implements NavArgs {

    public final StoryPageStartParams startParams;

    public StoryPageArgs(StoryPageStartParams startParams) {
        this.startParams = startParams;
    }

    @JvmStatic
    public static final StoryPageArgs fromBundle(Bundle bundle) {
        // s1_2.n decides whether the key is present for this class; when it returns false, the
        // missing-argument message goes to i0_2.f.
        if (s1_2.n(bundle, StoryPageArgs.class, "startParams")) {
            // The type check runs before the Bundle read, so the cast on the next line is only
            // attempted for Parcelable or Serializable params.
            if (!Parcelable.class.isAssignableFrom(StoryPageStartParams.class) && !Serializable.class.isAssignableFrom(StoryPageStartParams.class)) {
                j2_2.a(StoryPageStartParams.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            } else {
                StoryPageStartParams startParams = (StoryPageStartParams) bundle.get("startParams");
                if (startParams != null ) {
                    return new StoryPageArgs(startParams);
                } else {
                    i0_2.f("Argument \"startParams\" is marked as non-null but was passed a null value.");
                }
            }
        } else {
            i0_2.f("Required argument \"startParams\" is missing and does not have an android:defaultValue");
        }

        // Reached only after one of the failure calls above returns; a successful read has already
        // returned.
        return null;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof StoryPageArgs) || !this.startParams.equals(((StoryPageArgs) other).startParams)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        return this.startParams.hashCode();
    }

    public final String toString() {
        return "StoryPageFragmentArgs(startParams=" + this.startParams + ")";
    }
}
