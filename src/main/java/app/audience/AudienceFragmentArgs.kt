/*
 * Rebuilds the audience screen's navigation arguments from a Bundle. fromBundle needs a non-null
 * Page.Id under the "pageId" key and throws IllegalArgumentException when that key is missing or
 * holds null.
 */
package app.audience

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.evrilin.domain.entity.Page
import java.io.Serializable

data class AudienceFragmentArgs(val pageId: Page.Id) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AudienceFragmentArgs {
            // Set before reading so the bundle can unmarshal the Page.Id instance stored under the
            // key.
            bundle.setClassLoader(AudienceFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("pageId")) {
                throw IllegalArgumentException("Required argument \"pageId\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(Page.Id::class.java) && !Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
                throw UnsupportedOperationException(Page.Id::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                val pageId = bundle.get("pageId") as Page.Id?
                if (pageId == null) {
                    throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value.")
                } else {
                    return AudienceFragmentArgs(pageId)
                }
            }
        }
    }
}
