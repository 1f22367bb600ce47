/*
 * Navigation directions to the Facebook-permission-not-granted destination, passing the
 * ConnectChannel screen name as the single argument screenName.
 */
package app.connect.howto

import android.os.Bundle
import android.os.Parcelable
import com.braze.j2_2
import com.evrilin.R
import com.evrilin.analytics.ScreenName
import java.io.Serializable
import androidx.navigation.NavDirections as NavigationDirections

data class NavigateToFbPermissionNotGranted(
    val screenName: ScreenName.ConnectChannel,
) : NavigationDirections {
    override val actionId: Int get() {
        return R.id.navigate_to_fb_permission_not_granted
    }

    override val arguments: Bundle get() {
        val result = Bundle()

        // The check tests the ScreenName class itself, so every call takes the same branch, and
        // Parcelable is chosen over Serializable when both apply. If neither applies and j2_2.a
        // returns, the bundle is returned without the argument.
        if (Parcelable::class.java.isAssignableFrom(ScreenName::class.java)) {
            result.putParcelable("screenName", this.screenName as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ScreenName::class.java)) {
            result.putSerializable("screenName", this.screenName as Serializable)
        } else {
            j2_2.a(
                ScreenName::class.java.name
                        + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }
}
