/*
 * Holds the Page.Id that the fragment is opened with and rebuilds it from a navigation Bundle.
 * fromBundle runs three checks in order: that the "pageId" key is present, that Page.Id can be
 * stored as Parcelable or Serializable, and that the stored value is non-null. equals, hashCode
 * and toString all depend on pageId alone. NavigateToHowToUseSmartSegments writes the value under
 * the same key.
 */
package app.audience;

import android.os.Bundle;
import android.os.Parcelable;

import com.braze.j2_2;
import com.evrilin.domain.entity.Page;

import java.io.Serializable;

import kotlin.jvm.JvmStatic;

import checks.ArgumentChecks;
import androidx.navigation.NavArgs;
import app.ui.lambdas.HashUtils;

public final class HowToUseSmartSegmentsFragmentArgs implements NavArgs {
    public final Page.Id pageId;

    public HowToUseSmartSegmentsFragmentArgs(Page.Id pageId) {
        this.pageId = pageId;
    }

    @JvmStatic
    public static final HowToUseSmartSegmentsFragmentArgs fromBundle(Bundle bundle) {
        if (HashUtils.containsKey(bundle, HowToUseSmartSegmentsFragmentArgs.class, "pageId")) {
            if (!Parcelable.class.isAssignableFrom(Page.Id.class) && !Serializable.class.isAssignableFrom(Page.Id.class)) {
                j2_2.a(Page.Id.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
                // bundle.get returns Object, so this cast assumes that whatever sits under
                // "pageId" is a Page.Id.
                Page.Id pageId = (Page.Id) bundle.get("pageId");
                if (pageId != null) {
                    return new HowToUseSmartSegmentsFragmentArgs(pageId);
                }
                ArgumentChecks.fail("Argument \"pageId\" is marked as non-null but was passed a null value.");
            }
        } else {
            ArgumentChecks.fail("Required argument \"pageId\" is missing and does not have an android:defaultValue");
        }
        return null;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof HowToUseSmartSegmentsFragmentArgs)) {
            return false;
        }
        HowToUseSmartSegmentsFragmentArgs that = (HowToUseSmartSegmentsFragmentArgs) object;
        if (this.pageId.equals(that.pageId)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // This uses the same field that equals compares, so equal args produce equal hashes.
        return this.pageId.hashCode();
    }

    @Override
    public String toString() {
        return app.text.AuthHeaders.wrap(this.pageId, "HowToUseSmartSegmentsFragmentArgs(pageId=", ")");
    }
}
