/*
 * Immutable holder for three navigation arguments, rebuilt from a Bundle by fromBundle. Keys are
 * checked in the order pageId, cause, resultKey, each for presence, storable type and a non-null
 * value. The first failed check reports through Preconditions.fail or j2_2.a and returns null
 * instead of an instance. equals and hashCode cover all three fields.
 */
package app.sequences.select;

import android.os.Bundle;
import android.os.Parcelable;

import com.braze.j2_2;
import com.google.android.gms.internal.measurement.r4_2;
import com.evrilin.domain.entity.Page;
import com.evrilin.ui.profile.sequences.select.SelectSequenceCause;

import java.io.Serializable;

import kotlin.jvm.JvmStatic;

import app.ui.lambdas.HashUtils;

import checks.Preconditions;

import androidx.navigation.NavArgs;

public final class SelectUserSequenceFragmentArgs implements NavArgs {
    public final Page.Id pageId;
    public final SelectSequenceCause cause;
    public final String resultKey;

    public SelectUserSequenceFragmentArgs(Page.Id pageId, SelectSequenceCause cause, String resultKey) {
        this.pageId = pageId;
        this.cause = cause;
        this.resultKey = resultKey;
    }

    @JvmStatic
    public static final SelectUserSequenceFragmentArgs fromBundle(Bundle bundle) {
        SelectSequenceCause causeValue;
        Page.Id pageIdValue;
        String resultKeyValue;

        if (!HashUtils.hasArgument(bundle, SelectUserSequenceFragmentArgs.class, "pageId")) {
            Preconditions.fail("Required argument \"pageId\" is missing and does not have an android:defaultValue");
            return null;
        }
        // Bundle.get can hand back any stored type, so the class has to be Parcelable or
        // Serializable before the cast, and a stored value of another class would still throw
        // ClassCastException at the cast.
        if (!Parcelable.class.isAssignableFrom(Page.Id.class) && !Serializable.class.isAssignableFrom(Page.Id.class)) {
            j2_2.a(Page.Id.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            return null;
        }
        pageIdValue = (Page.Id) bundle.get("pageId");
        if (pageIdValue == null) {
            Preconditions.fail("Argument \"pageId\" is marked as non-null but was passed a null value.");
            return null;
        }
        if (!bundle.containsKey("cause")) {
            Preconditions.fail("Required argument \"cause\" is missing and does not have an android:defaultValue");
            return null;
        }
        if (!Parcelable.class.isAssignableFrom(SelectSequenceCause.class) && !Serializable.class.isAssignableFrom(SelectSequenceCause.class)) {
            j2_2.a(SelectSequenceCause.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            return null;
        }
        causeValue = (SelectSequenceCause) bundle.get("cause");
        if (causeValue == null) {
            Preconditions.fail("Argument \"cause\" is marked as non-null but was passed a null value.");
            return null;
        }
        if (!bundle.containsKey("resultKey")) {
            Preconditions.fail("Required argument \"resultKey\" is missing and does not have an android:defaultValue");
            return null;
        }
        // getString returns null when the key holds a non-String value, so a wrongly typed
        // resultKey ends in the null branch rather than a cast error.
        resultKeyValue = bundle.getString("resultKey");
        if (resultKeyValue == null) {
            Preconditions.fail("Argument \"resultKey\" is marked as non-null but was passed a null value.");
            return null;
        }
        return new SelectUserSequenceFragmentArgs(pageIdValue, causeValue, resultKeyValue);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SelectUserSequenceFragmentArgs)) {
            return false;
        }
        SelectUserSequenceFragmentArgs that = (SelectUserSequenceFragmentArgs) o;
        // cause is compared by reference, which works for its enum constants, while pageId and
        // resultKey use equals.
        if (this.pageId.equals(that.pageId) && this.cause == that.cause && this.resultKey.equals(that.resultKey)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int causeHash = this.cause.hashCode();
        // Uses the usual 31-multiplier chaining in int arithmetic: hashes 1, 2 and 3 for pageId,
        // cause and resultKey give (1*31 + 2)*31 + 3 = 1026.
        return this.resultKey.hashCode() + ((causeHash + (this.pageId.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return r4_2.n(
                new StringBuilder("SelectUserSequenceFragmentArgs(pageId=").append(this.pageId)
                        .append(", cause=")
                        .append(this.cause)
                        .append(", resultKey="),
                this.resultKey,
                ")"
        );
    }
}
