/*
 * Shows the sign-out confirmation dialog as a child of the given fragment and passes the screen
 * name in its arguments under "screenName".
 */
package app.channels.events

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.evrilin.ui.signout.SignOutDialogFragmentArgs as ScreenNameHolder
import com.evrilin.analytics.ScreenName
import com.evrilin.ui.signout.SignOutDialogFragment
import java.io.Serializable

data class SignOutAction(
    val screenName: ScreenName,
) : UiAction {

    override fun execute(fragment: Fragment, navController: NavController) {
        ScreenNameHolder(screenName)
        val dialog = SignOutDialogFragment()
        val bundle = Bundle()
        // The branch depends only on ScreenName's class, so every call takes the same one; a type
        // that is neither Parcelable nor Serializable makes every call throw.
        if (Parcelable::class.java.isAssignableFrom(ScreenName::class.java)) {
            bundle.putParcelable("screenName", screenName)
        } else if (Serializable::class.java.isAssignableFrom(ScreenName::class.java)) {
            bundle.putSerializable("screenName", screenName as Serializable)
        } else {
            throw UnsupportedOperationException(
                ScreenName::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        dialog.arguments = bundle
        // Shown on the child fragment manager, so the dialog belongs to this fragment rather than
        // to the activity.
        dialog.show(fragment.childFragmentManager, "dialog_confirm_sign_out")
    }

    override fun toString(): String = "SignOut(screenName=$screenName)"
}
