/*
 * Rebuilds the dialog's navigation arguments from a Bundle, with a required page id and an
 * optional manager. The companion's fromBundle sets the class loader, then reads each key. A
 * missing or null pageId throws IllegalArgumentException. A missing manager key becomes null. A
 * value class that is neither Parcelable nor Serializable throws UnsupportedOperationException
 * before any cast.
 */
package assignmanager

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.evrilin.domain.entity.AssignedManagerBo
import com.evrilin.domain.entity.Page
import java.io.Serializable

data class AssignToManagerDialogFragmentArgs(
    val pageId: Page.Id,
    val manager: AssignedManagerBo? = null
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): AssignToManagerDialogFragmentArgs {
            val __pageId: Page.Id
            // The loader must be set before the first get, so that Page.Id and AssignedManagerBo
            // values stored in the bundle can be unmarshalled with their own classes.
            bundle.setClassLoader(AssignToManagerDialogFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("pageId")) {
                if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java) ||
                    Serializable::class.java.isAssignableFrom(Page.Id::class.java)
                ) {
                    __pageId = bundle.get("pageId") as Page.Id?
                        ?: throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(Page.Id::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pageId\" is missing and does not have an android:defaultValue")
            }
            val __manager: AssignedManagerBo?
            if (bundle.containsKey("manager")) {
                if (Parcelable::class.java.isAssignableFrom(AssignedManagerBo::class.java) ||
                    Serializable::class.java.isAssignableFrom(AssignedManagerBo::class.java)
                ) {
                    // Unlike pageId, a manager key that holds null is accepted and passed through
                    // as null.
                    __manager = bundle.get("manager") as AssignedManagerBo?
                } else {
                    throw UnsupportedOperationException(AssignedManagerBo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __manager = null
            }
            return AssignToManagerDialogFragmentArgs(__pageId, __manager)
        }
    }
}
