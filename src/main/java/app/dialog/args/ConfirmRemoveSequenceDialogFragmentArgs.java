/*
 * Carries the two required navigation arguments of a remove-sequence confirmation: a sequence DTO
 * and a result key. fromBundle checks the arguments in order: the sequence must be present, the
 * DTO type must be Parcelable or Serializable, the sequence must be non-null, then resultKey must
 * be present and non-null. Each broken rule raises its own failure message, and args are built
 * only when every check passes. equals, hashCode and toString all use both fields.
 */
package app.dialog.args;

import android.os.Bundle;
import android.os.Parcelable;

import com.braze.j2_2;
import com.evrilin.data.api.dto.SequenceSpecDto;

import java.io.Serializable;

import kotlin.jvm.JvmStatic;

import app.ui.lambdas.HashUtils;

import app.util.Preconditions;

import androidx.navigation.NavArgs;

public final class ConfirmRemoveSequenceDialogFragmentArgs implements NavArgs {
    public final SequenceSpecDto sequence;
    public final String resultKey;

    public ConfirmRemoveSequenceDialogFragmentArgs(SequenceSpecDto sequenceSpecDto, String resultKey) {
        this.sequence = sequenceSpecDto;
        this.resultKey = resultKey;
    }

    @JvmStatic
    public static final ConfirmRemoveSequenceDialogFragmentArgs fromBundle(Bundle bundle) {
        // HashUtils.hasArgument decides whether "sequence" is in the bundle; if it is absent, the
        // missing-argument failure is raised.
        if (HashUtils.hasArgument(bundle, ConfirmRemoveSequenceDialogFragmentArgs.class, "sequence")) {
            SequenceSpecDto sequenceSpecDto;
            // The DTO type must be Parcelable or Serializable before it can be read from the
            // bundle; otherwise the type message goes to j2_2.a and nothing is read.
            if (!Parcelable.class.isAssignableFrom(SequenceSpecDto.class)
                    && !Serializable.class.isAssignableFrom(SequenceSpecDto.class)) {
                j2_2.a(SequenceSpecDto.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            } else {
                // A key that is present but maps to null passes the presence check, so null is
                // tested separately just below.
                sequenceSpecDto = (SequenceSpecDto) bundle.get("sequence");
                if (sequenceSpecDto != null) {
                    // resultKey is examined only once a non-null sequence is in hand; a missing
                    // key and a null value produce different messages.
                    if (bundle.containsKey("resultKey")) {
                        String string = bundle.getString("resultKey");
                        if (string != null) {
                            return new ConfirmRemoveSequenceDialogFragmentArgs(sequenceSpecDto, string);
                        }
                        Preconditions.fail("Argument \"resultKey\" is marked as non-null but was passed a null value.");
                    } else {
                        Preconditions.fail("Required argument \"resultKey\" is missing and does not have an android:defaultValue");
                    }
                } else {
                    Preconditions.fail("Argument \"sequence\" is marked as non-null but was passed a null value.");
                }
            }
        } else {
            Preconditions.fail("Required argument \"sequence\" is missing and does not have an android:defaultValue");
        }
        // Reached only when a failure call returns normally, in which case the caller gets null
        // instead of args.
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfirmRemoveSequenceDialogFragmentArgs)) {
            return false;
        }
        ConfirmRemoveSequenceDialogFragmentArgs confirmRemoveSequenceDialogFragmentArgs = (ConfirmRemoveSequenceDialogFragmentArgs) obj;
        // Two args are equal only when both the sequence and the resultKey compare equal by their
        // own equals.
        if (this.sequence.equals(confirmRemoveSequenceDialogFragmentArgs.sequence) && this.resultKey.equals(confirmRemoveSequenceDialogFragmentArgs.resultKey)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 times the sequence hash plus the resultKey hash; for example, hashes 2
        // and 5 give 67.
        return (this.sequence.hashCode() * 31) + this.resultKey.hashCode();
    }

    @Override
    public final String toString() {
        return "ConfirmRemoveSequenceDialogFragmentArgs(sequence=" + this.sequence + ", resultKey=" + this.resultKey + ")";
    }
}
