/*
 * Shows a warning that an existing profile was found, with the profile's name and a Google or
 * Apple icon. After a delay taken from the deeplink parameters, it returns to the previous screen
 * with a true result under a fixed key. That delayed step navigates only while the fragment is
 * resumed. Otherwise, or if navigation throws IllegalStateException, it sets a flag that onResume
 * checks to try again. Dependencies are injected in onAttach, so analytics is ready by the time
 * onCreate records the warning.
 */
package com.evrilin.ui.signin.existingprofile

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evrilin.R
import com.evrilin.app
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.deeplinkParams
import com.evrilin.common.presentation.emptyview.bind
import com.evrilin.common.navigation.navigate
import com.evrilin.getAppComponent
import com.evrilin.widget.EmptyView
import com.mobile.analytics.Analytics
import javax.inject.Inject

class ExistingProfileFoundWarningFragment : Fragment(R.layout.fragment_existing_profile_found) {
    @Inject
    lateinit var analytics: Analytics

    // Set when the result could not be delivered because the fragment was not resumed
    private var showPending = false

    /**
     * Read from the deeplink arguments: timer is the delay in seconds and existingProfile is the
     * profile to display.
     */
    private val params: ExistingProfileFoundWarningParams by deeplinkParams()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        context.app().getAppComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.trackExistingProfileFoundWarningShown()
    }

    override fun onResume() {
        super.onResume()
        // Retries a result delivery that was deferred while the fragment was not resumed.
        if (showPending) {
            trackWarningShown()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (this.view?.findViewById<View>(R.id.empty_view) as EmptyView).bind {
            icon { it.setImageResource(R.drawable.img_sign_up) }
            title { it.setText(R.string.existing_account_found_warning_title) }
            subTitle(R.string.existing_account_found_warning_subtitle)
        }

        with(this.view?.findViewById<View>(R.id.tv_profile_name) as TextView) {
            text = params.existingProfile.name
            // Used as a value, this when must cover every sealed subtype, so a new ExistingProfile
            // variant will not compile until it gets an icon here.
            val iconRes = when (params.existingProfile) {
                is ExistingProfile.Google -> R.drawable.ic_google
                is ExistingProfile.Apple -> R.drawable.ic_apple
            }
            setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
        }

        // Reports the warning as shown once the timer elapses
        view.postDelayed({
            // The timer is in seconds and postDelayed expects milliseconds, so a timer of 3
            // becomes a 3000 ms delay.
            trackWarningShown()
        }, params.timer * 1000)
    }

    private fun trackWarningShown() {
        try {
            if (isResumed) {
                navigate(GlobalNavigationAction.BackWithResult(
                    "existing_account_found_warning_shown",
                    true
                ))
            } else {
                showPending = true
            }
        } catch (ignore: IllegalStateException) {
            showPending = true
        }
    }
}
