/*
 * Holds three arguments, a page id, a SelectTagCause and a result key, and rebuilds them from a
 * Bundle. fromBundle checks the keys in the order pageId, cause, resultKey and never looks past
 * the first one that is absent or null. It passes a message to ArgumentChecks.fail and, if that
 * call returns, ends with null. It builds an instance only when all three are present and
 * non-null, so on that path the fields are non-null. equals and hashCode depend on that, since
 * they call methods on every field.
 */
package app.page.flow;

import android.os.Bundle;
import android.os.Parcelable;

import app.bundles.BundleHelper;
import app.checks.ArgumentChecks;

import com.braze.j2_2;
import com.google.android.gms.internal.measurement.r4_2;
import com.evrilin.domain.entity.Page;
import com.evrilin.ui.profile.tags.select.SelectTagCause;

import java.io.Serializable;

import kotlin.jvm.JvmStatic;

import androidx.navigation.NavArgs;

public final class SelectUserTagFragmentArgs implements NavArgs {
    public final Page.Id pageId;
    public final SelectTagCause cause;
    public final String resultKey;

    public SelectUserTagFragmentArgs(Page.Id pageId, SelectTagCause cause, String resultKey) {
        this.pageId = pageId;
        this.cause = cause;
        this.resultKey = resultKey;
    }

    @JvmStatic
    public static final SelectUserTagFragmentArgs fromBundle(Bundle bundle) {
        if (BundleHelper.hasKey(bundle, SelectUserTagFragmentArgs.class, "pageId")) {
            // Page.Id must be Parcelable or Serializable to be read with Bundle.get; otherwise the
            // message goes to j2_2.a and the method falls through to the final return null.
            if (!Parcelable.class.isAssignableFrom(Page.Id.class) && !Serializable.class.isAssignableFrom(Page.Id.class)) {
                j2_2.a(Page.Id.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            } else {
                // Bundle.get returns null both for a stored null and a missing value, and this
                // cast throws ClassCastException if some other type is stored under the key.
                Page.Id pageId = (Page.Id) bundle.get("pageId");
                if (pageId != null) {
                    if (bundle.containsKey("cause")) {
                        if (!Parcelable.class.isAssignableFrom(SelectTagCause.class)
                                && !Serializable.class.isAssignableFrom(SelectTagCause.class)) {
                            j2_2.a(SelectTagCause.class.getName()
                                    .concat(" must implement Parcelable or Serializable or must be an Enum."));
                        } else {
                            SelectTagCause cause = (SelectTagCause) bundle.get("cause");
                            if (cause != null) {
                                if (bundle.containsKey("resultKey")) {
                                    // getString also gives null for a value that is not a String,
                                    // and that case is then reported as a null argument.
                                    String resultKey = bundle.getString("resultKey");
                                    if (resultKey != null) {
                                        return new SelectUserTagFragmentArgs(pageId, cause, resultKey);
                                    }
                                    ArgumentChecks.fail("Argument \"resultKey\" is marked as non-null but was passed a null value.");
                                } else {
                                    ArgumentChecks.fail("Required argument \"resultKey\" is missing and does not have an android:defaultValue");
                                }
                            } else {
                                ArgumentChecks.fail("Argument \"cause\" is marked as non-null but was passed a null value.");
                            }
                        }
                    } else {
                        ArgumentChecks.fail("Required argument \"cause\" is missing and does not have an android:defaultValue");
                    }
                } else {
                    ArgumentChecks.fail("Argument \"pageId\" is marked as non-null but was passed a null value.");
                }
            }
        } else {
            ArgumentChecks.fail("Required argument \"pageId\" is missing and does not have an android:defaultValue");
        }
        // Reached only when a check failed and the failure call returned normally.
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectUserTagFragmentArgs)) {
            return false;
        }
        SelectUserTagFragmentArgs selectUserTagFragmentArgs = (SelectUserTagFragmentArgs) obj;
        // cause is an enum, so comparing identity is enough.
        return this.pageId.equals(selectUserTagFragmentArgs.pageId) && this.cause == selectUserTagFragmentArgs.cause && this.resultKey.equals(selectUserTagFragmentArgs.resultKey);
    }

    @Override
    public final int hashCode() {
        // Folds the three hashes with multiplier 31, giving 961·p + 31·c + r with int wraparound;
        // hashes 1, 2 and 3 give 961 + 62 + 3 = 1026.
        return (((this.pageId.hashCode() * 31) + this.cause.hashCode()) * 31) + this.resultKey.hashCode();
    }

    @Override
    public final String toString() {
        return r4_2.n(new StringBuilder("SelectUserTagFragmentArgs(pageId=").append(this.pageId).append(", cause=").append(this.cause)
                .append(", resultKey="), this.resultKey, ")");
    }
}
