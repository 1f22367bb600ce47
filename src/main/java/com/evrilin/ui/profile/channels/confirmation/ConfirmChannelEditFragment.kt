package com.evrilin.ui.profile.channels.confirmation

import android.content.Context
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import app.di.ScreenComponent
import b6.ArgumentsLazy
import com.bumptech.glide.e_2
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
import app.di4.AppActivity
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
        val application: EvriLinApplication = e_2.i(requireActivity() as AppActivity)
        val componentClass = ScreenComponent::class.java
        // The screen component is cached in the application and created on first use.
        val component = synchronized(componentClass) {
            // The lookup and the put stay inside one lock, so two screens attaching at the same
            // time cannot each create a component.
            var cached = application.getComponent(componentClass)
            if (cached == null) {
                cached = e_2.m(application).singletonComponent().createScreenComponent()
                application.putComponent(componentClass, cached)
            }
            cached
        }
        // analytics is lateinit and is set only here. The send*Event methods throw if they run
        // before onAttach.
        analytics = (component as ScreenComponent).dependencies.analyticsProvider.get() as AnalyticsTracker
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
