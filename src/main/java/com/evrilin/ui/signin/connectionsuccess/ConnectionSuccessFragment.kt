package com.evrilin.ui.signin.connectionsuccess

import analytics.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import base.BaseFragment
import base.configModel
import com.evrilin.di.appScopedInjector
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.domain.entity.getChannelNameRes
import com.mobile.analytics.generated.Questionnaire
import app.channel.connectionsuccess.ConnectionSuccessVs
import app.featureflags.FeatureToggles
import app.ui.state.ViewClickListener

class ConnectionSuccessFragment : BaseFragment(0) {

    lateinit var analytics: AnalyticsTracker
    lateinit var featureToggles: FeatureToggles

    private val params: ConnectionSuccessParams by configModel()

    override val contentItems = listOf(ViewClickListener(this) { })

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Dependencies are taken from the application component
        appScopedInjector.inject(this)

        // Sent on every attach, so a recreated fragment reports the screen again.
        analytics.track(Questionnaire.ChannelConnectionSuccess.OpenedEvent(params.accountId.toAccountIdParam()))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The toggle is read once here; a later change shows only after the view is rebuilt.
        val vs = ConnectionSuccessVs(
            title = params.accountName,
            subtitle = params.channel.getChannelNameRes()
                ?.let { getString(it) }
                ?: params.accountName,
            avatarUrl = params.accountAvatarUrl,
            isComingFromInstagram = featureToggles.metaUnifiedOnboardingEnabled2.value,
        )
        val view = ComposeView(requireContext())
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        view.setContent { ConnectionSuccessScreen(vs, this@ConnectionSuccessFragment) }
        return view
    }
}
