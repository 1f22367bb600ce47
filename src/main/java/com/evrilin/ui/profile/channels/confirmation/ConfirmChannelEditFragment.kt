/*
 * Fills the shared confirmation screen for editing a page's channel: a checkbox label, a title,
 * and a message with a terms link, while the info button stays hidden. Each of the continue and
 * cancel clicks tracks its own analytics event with the page id from the navigation arguments.
 * Analytics is injected on attach.
 */
package com.evrilin.ui.profile.channels.confirmation

import android.content.Context
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.navigation.fragment.navArgs
import com.evrilin.di.userScopedInjector
import com.evrilin.R
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.ui.confirmation.presentation.ConfirmationFragment
import com.mobile.analytics.AnalyticsTracker
import com.mobile.analytics.generated.ConfirmEditChannel

class ConfirmChannelEditFragment : ConfirmationFragment() {
    lateinit var analytics: AnalyticsTracker

    /** The key ChannelsFragment listens on for this screen's ConfirmationResult. */
    override val resultKey: String = "confirm_channel_edit"

    /**
     * Read lazily from the fragment's arguments on first access.
     */
    val args: ConfirmChannelEditFragmentArgs by navArgs()

    /**
     * analytics is lateinit and is read by both click handlers, so this injection must run before
     * either handler is called.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        userScopedInjector.inject(this)
    }

    override fun initCheckBox(view: CheckBox) {
        view.setText(R.string.channel_edit_confirmation_checkbox_title)
    }

    override fun initInfoButton(view: Button) {
        // This screen never shows the info button.
        view.visibility = View.GONE
    }

    override fun initMessage(view: TextView) {
        // The terms link string is formatted into the description, parsed as HTML in compact mode,
        // and LinkMovementMethod makes the resulting link tappable.
        view.text = Html.fromHtml(getString(R.string.channel_edit_confirmation_description, getString(R.string.href_evrilin_tos)), Html.FROM_HTML_MODE_COMPACT)
        view.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun initTitle(view: TextView) {
        view.setText(R.string.channel_edit_confirmation_title)
    }

    /**
     * Both click events carry the page id converted with toAccountIdParam, so the two choices can
     * be compared per page.
     */
    override fun onActionButtonClicked() {
        analytics.track(ConfirmEditChannel.Continue.ClickedEvent(
                args.pageId.toAccountIdParam()
        ))
    }

    override fun onCloseButtonClicked() {
        analytics.track(ConfirmEditChannel.Cancel.ClickedEvent(
                args.pageId.toAccountIdParam()
        ))
    }
}
