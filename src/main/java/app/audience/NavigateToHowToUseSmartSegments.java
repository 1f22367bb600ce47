/*
 * Navigation direction that carries a Page.Id to the how-to-use destination. getArguments stores
 * the id under "pageId", the key HowToUseSmartSegmentsFragmentArgs.fromBundle reads. equals,
 * hashCode and toString all depend on pageId alone.
 */
package app.audience;

import android.os.Bundle;
import android.os.Parcelable;

import com.braze.j2_2;
import com.evrilin.R;
import com.evrilin.domain.entity.Page;

import java.io.Serializable;

import androidx.navigation.NavDirections;

public final class NavigateToHowToUseSmartSegments implements NavDirections {
    public final Page.Id pageId;

    public NavigateToHowToUseSmartSegments(Page.Id pageId) {
        this.pageId = pageId;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Parcelable is tested first, so a type that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable.class.isAssignableFrom(Page.Id.class)) {
            bundle.putParcelable("pageId", this.pageId);
            return bundle;
        }
        if (Serializable.class.isAssignableFrom(Page.Id.class)) {
            // The cast goes through Object so that it compiles even though Page.Id is not
            // statically known to be Serializable.
            bundle.putSerializable("pageId", (Serializable) (Object) this.pageId);
            return bundle;
        }
        // When Page.Id is neither type, the message goes to j2_2.a. If that call returns, the
        // caller gets a null Bundle.
        j2_2.a(Page.Id.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        return null;
    }

    @Override
    public int getActionId() {
        return R.id.navigate_to_how_to_use_smart_segments;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof NavigateToHowToUseSmartSegments)) {
            return false;
        }
        NavigateToHowToUseSmartSegments that = (NavigateToHowToUseSmartSegments) object;
        if (this.pageId.equals(that.pageId)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.pageId.hashCode();
    }

    @Override
    public String toString() {
        return app.text.AuthHeaders.wrap(this.pageId, "NavigateToHowToUseSmartSegments(pageId=", ")");
    }
}
