/*
 * Carries the two required navigation arguments of a remove-tag confirmation: a user tag DTO and a
 * result key. fromBundle validates the arguments one after another: the tag is checked for
 * presence, a readable type and non-null value, then resultKey for presence and non-null value.
 * Each broken rule raises its own failure message, and a new args object is returned only after
 * all checks pass. equals, hashCode and toString all use both fields.
 */
package app.dialog.args;

import android.os.Bundle;
import android.os.Parcelable;

import com.braze.j2_2;
import com.evrilin.data.api.dto.UserTagDto;

import java.io.Serializable;

import kotlin.jvm.JvmStatic;

import app.ui.lambdas.HashUtils;

import app.util.Preconditions;

import androidx.navigation.NavArgs;

public final class ConfirmRemoveTagDialogFragmentArgs implements NavArgs {
    public final UserTagDto tag;
    public final String resultKey;

    public ConfirmRemoveTagDialogFragmentArgs(UserTagDto userTagDto, String resultKey) {
        this.tag = userTagDto;
        this.resultKey = resultKey;
    }

    @JvmStatic
    public static final ConfirmRemoveTagDialogFragmentArgs fromBundle(Bundle bundle) {
        // HashUtils.hasArgument checks for the "tag" key; if it is absent, the required-argument
        // failure is raised.
        if (HashUtils.hasArgument(bundle, ConfirmRemoveTagDialogFragmentArgs.class, "tag")) {
            UserTagDto userTagDto;
            // The bundle value can be read only when the DTO type is Parcelable or Serializable;
            // otherwise j2_2.a receives the type message.
            if (!Parcelable.class.isAssignableFrom(UserTagDto.class)
                    && !Serializable.class.isAssignableFrom(UserTagDto.class)) {
                j2_2.a(UserTagDto.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            } else {
                // A present key holding null gets past the presence check, hence the null test
                // that follows.
                userTagDto = (UserTagDto) bundle.get("tag");
                if (userTagDto != null) {
                    // resultKey is looked at only after a non-null tag has been read; its absence
                    // and a null value each get their own message.
                    if (bundle.containsKey("resultKey")) {
                        String string = bundle.getString("resultKey");
                        if (string != null) {
                            return new ConfirmRemoveTagDialogFragmentArgs(userTagDto, string);
                        }
                        Preconditions.fail("Argument \"resultKey\" is marked as non-null but was passed a null value.");
                    } else {
                        Preconditions.fail("Required argument \"resultKey\" is missing and does not have an android:defaultValue");
                    }
                } else {
                    Preconditions.fail("Argument \"tag\" is marked as non-null but was passed a null value.");
                }
            }
        } else {
            Preconditions.fail("Required argument \"tag\" is missing and does not have an android:defaultValue");
        }
        // Reached only if a failure call returns instead of throwing; the caller then receives
        // null.
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfirmRemoveTagDialogFragmentArgs)) {
            return false;
        }
        ConfirmRemoveTagDialogFragmentArgs confirmRemoveTagDialogFragmentArgs = (ConfirmRemoveTagDialogFragmentArgs) obj;
        // Equality requires both the tag and the resultKey to match by their own equals.
        if (this.tag.equals(confirmRemoveTagDialogFragmentArgs.tag) && this.resultKey.equals(confirmRemoveTagDialogFragmentArgs.resultKey)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 times the tag hash plus the resultKey hash; for example, hashes 3 and 4
        // give 97.
        return (this.tag.hashCode() * 31) + this.resultKey.hashCode();
    }

    @Override
    public final String toString() {
        return "ConfirmRemoveTagDialogFragmentArgs(tag=" + this.tag + ", resultKey=" + this.resultKey + ")";
    }
}
