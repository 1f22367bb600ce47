/*
 * Carries the arguments for navigating to the tag selection screen: a page id, a SelectTagCause
 * and a result key, packed into a Bundle with the navigate_to_select_tag action id. Value
 * equality, hashing and toString all cover the three fields.
 */
package app.main.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import com.braze.j2_2;
import com.evrilin.R;
import com.evrilin.domain.entity.Page;
import com.evrilin.ui.profile.tags.select.SelectTagCause;

import directions.ScreenDirections;

import java.io.Serializable;

public final class SelectTagDirections implements ScreenDirections {
    public final Page.Id pageId;

    public final SelectTagCause cause;

    public final String resultKey;

    public SelectTagDirections(Page.Id pageId, SelectTagCause cause,
            final String resultKey) {
        this.pageId = pageId;
        this.cause = cause;
        this.resultKey = resultKey;
    }

    @Override
    public Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        // Each typed argument is stored by the first interface its class implements, Parcelable
        // before Serializable; a class with neither has its name sent in a message to j2_2.a and
        // the method returns null instead of a bundle.
        if (Parcelable.class.isAssignableFrom(Page.Id.class)) {
            __outBundle.putParcelable("pageId", (Parcelable) Parcelable.class.cast(this.pageId));
        } else if (Serializable.class.isAssignableFrom(Page.Id.class)) {
            __outBundle.putSerializable("pageId", (Serializable) Serializable.class.cast(this.pageId));
        } else {
            j2_2.a(Page.Id.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            return null;
        }
        // Same dispatch as for pageId; an enum cause that does not implement Parcelable takes the
        // Serializable branch, since every Java enum is Serializable.
        if (Parcelable.class.isAssignableFrom(SelectTagCause.class)) {
            __outBundle.putParcelable("cause", (Parcelable) Parcelable.class.cast(this.cause));
        } else if (Serializable.class.isAssignableFrom(SelectTagCause.class)) {
            __outBundle.putSerializable("cause", (Serializable) Serializable.class.cast(this.cause));
        } else {
            j2_2.a(SelectTagCause.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            return null;
        }
        // The bundle keys are exactly the field names pageId, cause and resultKey.
        __outBundle.putString("resultKey", this.resultKey);
        return __outBundle;
    }

    @Override
    public int getActionId() {
        return R.id.navigate_to_select_tag;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SelectTagDirections that = (SelectTagDirections) object;
        // equals and hashCode dereference pageId, cause and resultKey, so all three must be
        // non-null.
        if (pageId.equals(that.pageId) == false) {
            return false;
        }
        // cause is compared by reference, not with equals, so two distinct but equal cause objects
        // make the directions unequal.
        if (cause != that.cause) {
            return false;
        }
        if (resultKey.equals(that.resultKey) == false) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination; with field hashes 1, 2 and 3 the result is
        // (31*1+2)*31+3 = 1026.
        int __result = pageId.hashCode();
        __result = 31 * __result + cause.hashCode();
        __result = 31 * __result + resultKey.hashCode();
        return __result;
    }

    @Override
    public String toString() {
        return "NavigateToSelectTag(pageId=" + pageId + ", cause=" + cause + ", resultKey=" + resultKey + ")";
    }
}
