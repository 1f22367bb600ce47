/*
 * Navigation action to the smart segments help screen that carries one page id. The argument
 * Bundle is rebuilt on every read of arguments.
 */
package app.main.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evrilin.R
import com.evrilin.domain.entity.Page
import java.io.Serializable

data
class NavigateToHowToUseSmartSegments(
    val pageId: Page.Id
) : NavDirections {
    override val actionId: Int
        get() = R.id.navigate_to_how_to_use_smart_segments;

    override val arguments: Bundle
        get() {
            val result = Bundle();
            if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java)) {
                result.putParcelable("pageId", this.pageId as Parcelable);
            } else if (Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
                result.putSerializable("pageId", this.pageId as Serializable);
            } else {
                // When the id type is neither Parcelable nor Serializable, the message goes to
                // j2_2.a and the bundle is returned without a pageId entry.
                com.braze.j2_2.a(Page.Id::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            return result;
        }
}
