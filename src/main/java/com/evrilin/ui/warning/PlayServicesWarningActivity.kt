/*
 * Shows a warning about a Google Play Services problem whose status arrives as an intent extra.
 * onCreate records when the warning was seen, tracks the opening, and wires the toolbar and empty
 * view. The status maps to an EmptyViewState that holds the icon, the texts and an optional
 * navigation action, and the empty view binds that state. A missing status or a SUCCESS status
 * leaves the view unbound.
 */
package com.evrilin.ui.warning

import activity.BaseActivity
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.core.os.BundleCompat
import com.evrilin.di.appScopedInjector
import com.evrilin.R
import com.evrilin.common.domain.GooglePlayServicesStatus
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.action.NavigationAction
import com.evrilin.common.navigation.navigate
import com.evrilin.common.presentation.emptyview.EmptyViewCallbacks
import com.evrilin.common.presentation.emptyview.EmptyVs
import com.evrilin.common.presentation.emptyview.EmptyVsReason
import com.evrilin.common.presentation.emptyview.bindViewState
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueResource
import com.evrilin.widget.EmptyView
import com.mobile.analytics.Analytics
import timber.log.Timber

class PlayServicesWarningActivity : BaseActivity(R.layout.activity_play_services_warning) {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so analytics and userPrefs are already assigned
        // when the base activity's onCreate runs.
        appScopedInjector.inject(this)

        super.onCreate(savedInstanceState)

        val time = System.currentTimeMillis()
        // The seen timestamp is stored before the status is checked, so even an intent with no
        // status marks the warning as seen.
        userPrefs.googlePlayServicesWarningSeenTs = time

        // A missing extras bundle or missing status gives null. That skips the analytics event,
        // and the toolbar's close handler and the empty view are never set up.
        val status = intent.extras?.let { BundleCompat.getParcelable(it, EXTRA_STATUS, GooglePlayServicesStatus::class.java) }
        if (status != null) {
            analytics.trackGooglePlayServicesWarningOpened(status.name)

            findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
            findViewById<EmptyView>(R.id.ev_warning).setupPlayServicesWarningView()
        }
    }

    private fun EmptyView.setupPlayServicesWarningView() {
        // The status is read from the intent extras again.
        val status = intent.extras?.let { BundleCompat.getParcelable(it, EXTRA_STATUS, GooglePlayServicesStatus::class.java) } ?: return
        // SUCCESS maps to null, so the view is left unbound in that case too.
        val emptyState = status.toPlayServicesWarningState() ?: return

        // The button runs the state's action; a state without one (close panel) finishes the activity.
        bindViewState(
            viewState = emptyState.vs,
            callbacks = EmptyViewCallbacks(onButtonClick = {
                emptyState.action?.let { navigate(it) } ?: finish()
            }),
        )
    }

    /** The warning's content and its button's action (null = close the panel). */
    private class EmptyViewState(
        val action: NavigationAction?,
        icon: Int,
        title: Int,
        subtitle: Int,
        buttonText: Int,
    ) {
        /**
         * The resource ids are wrapped into design values once, at construction. Every state uses
         * the Unsupported reason as its payload.
         */
        val vs = EmptyVs(
            payload = EmptyVsReason.Unsupported,
            icon = icon.toImageValue(),
            title = title.toTextValueResource(),
            subtitle = subtitle.toTextValueResource(),
            buttonText = buttonText.toTextValueResource(),
        )
    }

    /**
     * Only SERVICE_VERSION_UPDATE_REQUIRED and SERVICE_DISABLED carry an action. The first opens
     * the Play Services store listing in a browser, and the second opens the Play Services package
     * in app settings. For the other statuses the button finishes the activity.
     */
    private fun GooglePlayServicesStatus.toPlayServicesWarningState(): EmptyViewState? = when (this) {
        GooglePlayServicesStatus.SUCCESS -> {
            Timber.e("Do not show this screen when status is SUCCESS")
            null
        }
        GooglePlayServicesStatus.SERVICE_MISSING -> EmptyViewState(
            action = null,
            icon = R.drawable.img_error,
            title = R.string.play_services_title_needed,
            subtitle = R.string.play_services_subtitle_missing,
            buttonText = R.string.btn_got_it
        )
        GooglePlayServicesStatus.SERVICE_UPDATING -> EmptyViewState(
            action = null,
            icon = R.drawable.img_error,
            title = R.string.play_services_title_needed,
            subtitle = R.string.play_services_subtitle_updating,
            buttonText = R.string.play_services_action_got_it
        )
        GooglePlayServicesStatus.SERVICE_VERSION_UPDATE_REQUIRED -> EmptyViewState(
            action = GlobalNavigationAction.Browser(TextValue.Chars("https://play.google.com/store/apps/details?id=com.google.android.gms", null)),
            icon = R.drawable.img_error,
            title = R.string.play_services_title_need_update,
            subtitle = R.string.play_services_subtitle_need_update,
            buttonText = R.string.play_services_action_update
        )
        GooglePlayServicesStatus.SERVICE_DISABLED -> EmptyViewState(
            action = GlobalNavigationAction.OpenAppInPreferences(TextValue.Chars("com.google.android.gms", null)),
            icon = R.drawable.img_error,
            title = R.string.play_services_title_disabled,
            subtitle = R.string.play_services_subtitle_disabled,
            buttonText = R.string.play_services_action_enable
        )
        // Matches SERVICE_MISSING except for its subtitle.
        GooglePlayServicesStatus.SERVICE_INVALID -> EmptyViewState(
            action = null,
            icon = R.drawable.img_error,
            title = R.string.play_services_title_needed,
            subtitle = R.string.play_services_subtitle_unsupported,
            buttonText = R.string.btn_got_it
        )
    }

    companion object {
        /**
         * Key of the extra that the caller must fill with a GooglePlayServicesStatus.
         */
        private const val EXTRA_STATUS = "status"
    }

    /**
     * This is lateinit, so reading it before it is assigned throws. onCreate reads both this field
     * and userPrefs.
     */
    lateinit var analytics: Analytics

    lateinit var userPrefs: UserPrefs
}
