package com.evrilin.ui.signin.existingprofile

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView

import app.channels.events.BackWithResultAction

import com.bumptech.glide.e_2
import com.evrilin.R
import com.evrilin.design.value.ImageValues
import com.evrilin.design.value.TextViewBinder
import com.evrilin.widget.EmptyView
import com.mobile.analytics.generated.RedirectToAccount

import app.livechat.settings.ArgumentsDelegate

import f9.ViewActionHandler

import app.util3.AppUtils

import kn.BaseFragment

import app.ui.state.ViewClickListener

import pa0.AnalyticsTracker

import app.emptystate.EmptyStateModel
import app.emptystate.EmptyViewState
import app.emptystate.EmptyViewStates

class ExistingProfileFoundWarningFragment : BaseFragment(R.layout.fragment_existing_profile_found) {
    private lateinit var analytics: AnalyticsTracker

    // Set when the result could not be delivered because the fragment was not resumed
    private var showPending = false

    private val params: ExistingProfileFoundWarningParams by ArgumentsDelegate(this, 21)

    override val delegates = listOf(
        ViewClickListener(this, ViewActionHandler(12))
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fetched in onAttach so the tracker exists before onCreate logs the opened event.
        analytics = e_2.m(e_2.i(requireActivity())).analyticsTrackerProvider.get()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.logEvent(RedirectToAccount.OpenedEvent())
    }

    override fun onResume() {
        super.onResume()
        // Retries a result that could not be delivered while the fragment was not resumed.
        if (showPending) {
            trackWarningShown()
        }
    }

    /**
     * Shows the fixed warning content, then schedules the result after params.timer seconds (timer
     * 3 gives a 3000 ms delay).
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        EmptyViewStates.showState(
            view = this.view?.findViewById<View>(R.id.empty_view) as EmptyView,
            state = EmptyViewState(
                model = EmptyStateModel.Default,
                image = ImageValues.res(R.drawable.img_sign_up),
                title = TextViewBinder.format(R.string.existing_account_found_warning_title),
                text = TextViewBinder.format(R.string.existing_account_found_warning_subtitle)
            ),
            onAction = null
        )

        with(this.view?.findViewById<View>(R.id.tv_profile_name) as TextView) {
            text = params.existingProfile.name
            // Exhaustive over the sealed profile kinds, so a new kind will not compile until it
            // gets an icon here.
            val iconRes = when (params.existingProfile) {
                is ExistingProfile.Google -> R.drawable.ic_google
                is ExistingProfile.Apple -> R.drawable.ic_apple
            }
            // Icon sits at the start side only, at its intrinsic size.
            setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
        }

        // Reports the warning as shown once the timer elapses
        view.postDelayed({
            trackWarningShown()
        }, params.timer * 1000)
    }

    /**
     * Navigates back with the shown flag only while resumed. If not resumed, or if navigation
     * throws IllegalStateException, the delivery is deferred to the next onResume instead of being
     * lost.
     */
    private fun trackWarningShown() {
        try {
            if (isResumed) {
                AppUtils.handleNavEvent(this, BackWithResultAction(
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
