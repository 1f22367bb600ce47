package com.evrilin.ui.profile.channels.confirmation

import android.content.Context
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import b6.ArgumentsLazy
import com.evrilin.di.userScopedInjector
import com.evrilin.EvriLinApplication
import com.evrilin.R
import com.evrilin.analytics.toAccountIdParam
import com.mobile.analytics.generated.ConfirmEditChannel
import app.dispatch4.ActionDispatcher
import signin.FragmentArgumentsProducer
import pa0.AnalyticsTracker
import app.util6.AppHelpers
import ui.channeledit.ConfirmChannelEditFragmentArgs
import app.core2.FeedbackHelpers
import app.util7.Avatar
import vz.BaseConfirmationFragment
import app.ui.util2.UiUtils

/**
 * Confirmation screen shown before a channel is edited. Continue and cancel clicks are tracked
 * with the page as the account id.
 */
class ConfirmChannelEditFragment : BaseConfirmationFragment() {
    lateinit var analytics: AnalyticsTracker

    override val analyticsScreenName: String = "confirm_channel_edit"

    val args = ArgumentsLazy(ConfirmChannelEditFragmentArgs::class, FragmentArgumentsProducer(this, 26))

    override fun onAttach(context: Context) {
        super.onAttach(context)
        userScopedInjector.inject(this)
    }

    override fun setupVisibilityCheckbox(view: CheckBox) {
        view.setText(R.string.channel_edit_confirmation_checkbox_title)
    }

    override fun setupButtonContinue(view: Button) {
        // This screen never shows the continue button.
        UiUtils.setVisibilityAnimated(view, View.GONE, false)
    }

    override fun setupDescription(view: TextView) {
        // The terms link is put into the string first and the result is then parsed as HTML, so
        // the link becomes clickable text.
        FeedbackHelpers.setSpannedText(view, Html.fromHtml(AppHelpers.getFormattedString(requireContext(), R.string.channel_edit_confirmation_description, Avatar.getString(this, R.string.href_evrilin_tos)), Html.FROM_HTML_MODE_COMPACT), ActionDispatcher(this, 28))
    }

    override fun setupTitle(view: TextView) {
        view.setText(R.string.channel_edit_confirmation_title)
    }

    override fun sendContinueEvent() {
        analytics.track(ConfirmEditChannel.Continue.ClickedEvent(
                args.value.pageId.toAccountIdParam()
        ))
    }

    override fun sendCancelEvent() {
        analytics.track(ConfirmEditChannel.Cancel.ClickedEvent(
                args.value.pageId.toAccountIdParam()
        ))
    }
}
