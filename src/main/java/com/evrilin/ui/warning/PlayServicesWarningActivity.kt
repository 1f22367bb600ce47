package com.evrilin.ui.warning

import actions.AppSettingsAction
import app.channels.events.BrowserAction
import app.channels.events.ClosePanelAction
import activity.BaseActivity
import analytics.AnalyticsTracker
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.braze.j2_2
import com.evrilin.di.appScopedInjector
import com.evrilin.R
import com.evrilin.common.domain.GooglePlayServicesStatus
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.toImageValuesRes
import com.evrilin.design.value.toTextValuesRes
import com.evrilin.widget.EmptyView
import com.mobile.analytics.generated.GooglePlayServicesWarning
import com.mobile.analytics.generated.TypeParam
import emptystate.EmptyViewAction
import app.emptystate.EmptyViewAdapter
import app.emptystate.EmptyViewState
import app.emptystate.EmptyViewStates
import prefs.Preferences
import app.bundle.util.AppUtils

class PlayServicesWarningActivity : BaseActivity(R.layout.activity_play_services_warning) {

    override fun onCreate(savedInstanceState: Bundle?) {
        // analytics and userPrefs are lateinit, so they are assigned before anything below uses
        // them.
        appScopedInjector.inject(this)

        super.onCreate(savedInstanceState)

        val time = System.currentTimeMillis()
        // Stores the current epoch time in milliseconds under this key each time the screen is
        // created.
        userPrefs.storage.putLong(time, "google_play_services_seen_ts")

        val status = intent.extras?.let { AppUtils.getParcelableCompat(it, GooglePlayServicesStatus::class.java, EXTRA_STATUS) }
        // With no status extra, the screen still opens, but there is no tracking event, no toolbar
        // handler and no warning content.
        if (status != null) {
            analytics.track(GooglePlayServicesWarning.OpenedEvent(TypeParam(status.name)))

            findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
            findViewById<EmptyView>(R.id.ev_warning).setupPlayServicesWarningView()
        }
    }

    private fun EmptyView.setupPlayServicesWarningView() {
        // The status is read from the intent extras again.
        val status = intent.extras?.let { AppUtils.getParcelableCompat(it, GooglePlayServicesStatus::class.java, EXTRA_STATUS) } ?: return
        // SUCCESS maps to null, so nothing is shown for it.
        val emptyState = status.toPlayServicesWarningState() ?: return

        // The first adapter callback finishes the activity.
        EmptyViewStates.showState(this, emptyState, EmptyViewAdapter({ finish() }, null))
    }

    private fun GooglePlayServicesStatus.toPlayServicesWarningState(): EmptyViewState? = when (this) {
        // SUCCESS has no warning state, so after the call it returns null.
        GooglePlayServicesStatus.SUCCESS -> {
            j2_2.b("Do not show this screen when status is SUCCESS")
            null
        }
        // NOT_FOUND, UPDATING and UNSUPPORTED only close the panel. They differ in subtitle and
        // button text.
        GooglePlayServicesStatus.SERVICE_MISSING -> EmptyViewState(
            action = EmptyViewAction(ClosePanelAction),
            icon = R.drawable.img_error.toImageValuesRes(),
            title = R.string.play_services_title_needed.toTextValuesRes(),
            subtitle = R.string.play_services_subtitle_missing.toTextValuesRes(),
            buttonText = R.string.btn_got_it.toTextValuesRes()
        )
        GooglePlayServicesStatus.SERVICE_UPDATING -> EmptyViewState(
            action = EmptyViewAction(ClosePanelAction),
            icon = R.drawable.img_error.toImageValuesRes(),
            title = R.string.play_services_title_needed.toTextValuesRes(),
            subtitle = R.string.play_services_subtitle_updating.toTextValuesRes(),
            buttonText = R.string.play_services_action_got_it.toTextValuesRes()
        )
        // The button opens the Play Store listing for Google Play services, where it can be
        // updated.
        GooglePlayServicesStatus.SERVICE_VERSION_UPDATE_REQUIRED -> EmptyViewState(
            action = EmptyViewAction(
                BrowserAction(TextValue.Chars("https://play.google.com/store/apps/details?id=com.google.android.gms", null))
            ),
            icon = R.drawable.img_error.toImageValuesRes(),
            title = R.string.play_services_title_need_update.toTextValuesRes(),
            subtitle = R.string.play_services_subtitle_need_update.toTextValuesRes(),
            buttonText = R.string.play_services_action_update.toTextValuesRes()
        )
        // The button opens the system app settings for the Google Play services package, where it
        // can be enabled.
        GooglePlayServicesStatus.SERVICE_DISABLED -> EmptyViewState(
            action = EmptyViewAction(AppSettingsAction(TextValue.Chars("com.google.android.gms", null))),
            icon = R.drawable.img_error.toImageValuesRes(),
            title = R.string.play_services_title_disabled.toTextValuesRes(),
            subtitle = R.string.play_services_subtitle_disabled.toTextValuesRes(),
            buttonText = R.string.play_services_action_enable.toTextValuesRes()
        )
        GooglePlayServicesStatus.SERVICE_INVALID -> EmptyViewState(
            action = EmptyViewAction(ClosePanelAction),
            icon = R.drawable.img_error.toImageValuesRes(),
            title = R.string.play_services_title_needed.toTextValuesRes(),
            subtitle = R.string.play_services_subtitle_unsupported.toTextValuesRes(),
            buttonText = R.string.btn_got_it.toTextValuesRes()
        )
    }

    companion object {
        /**
         * Callers must put the status extra under this same key, or the screen shows nothing.
         */
        private const val EXTRA_STATUS = "status"
    }

    lateinit var analytics: AnalyticsTracker

    lateinit var userPrefs: Preferences
}
