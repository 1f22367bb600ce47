/*
 * Describes one navigation step: c() returns the navigate_to_fb_permission_not_granted action id,
 * and b() supplies its arguments as a Bundle holding the screen name under the "screenName" key.
 * When ScreenName is neither Parcelable nor Serializable, b() passes a message to j2_2.a and
 * returns null instead of a Bundle. Two instances are equal, and hash alike, exactly when their
 * screen names are equal.
 */
package signin

import android.os.Bundle
import android.os.Parcelable
import b6.b0_2
import com.braze.j2_2
import com.evrilin.R
import com.evrilin.analytics.ScreenName
import java.io.Serializable

class NavigateToFbPermissionNotGranted(
    screenName: ScreenName.AuthorizationV2
) : b0_2 {

    val screenName: ScreenName = screenName

    override fun b(): Bundle? {
        val bundle = Bundle()
        // The test inspects the declared ScreenName class, not the runtime subtype, so every
        // instance takes the same branch.
        if (Parcelable::class.java.isAssignableFrom(ScreenName::class.java)) {
            bundle.putParcelable("screenName", screenName as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ScreenName::class.java)) {
            bundle.putSerializable(
                "screenName",
                screenName as Serializable
            )
        } else {
            j2_2.a(ScreenName::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            return null
        }
        return bundle
    }

    override fun c(): Int = R.id.navigate_to_fb_permission_not_granted

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NavigateToFbPermissionNotGranted) {
            return false
        }
        if (screenName != other.screenName) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = screenName.hashCode()

    override fun toString(): String = "NavigateToFbPermissionNotGranted(screenName=$screenName)"
}
