package com.evrilin.ui.signin.connect.base.presentation

import activity.BaseActivity
import analytics.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.e_2
import com.evrilin.R
import compose.LifecycleDisposeStrategy
import app.connect.howto.HowToConnectTelegramArgs
import di.HowToConnectComponent

class HowToConnectTelegramFragment : Fragment() {

    private val args by navArgs<HowToConnectTelegramArgs>()

    lateinit var analytics: AnalyticsTracker

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // requireActivity throws if the fragment is detached, and the cast assumes a BaseActivity
        // host.
        val application = e_2.i(requireActivity() as BaseActivity)
        // The component is cached on the application and created only once.
        val component = synchronized(HowToConnectComponent::class.java) {
            // The WhatsApp screen uses the same key, so whichever screen attaches first builds the
            // component and the other reuses it.
            application.getComponent(HowToConnectComponent::class.java)
                ?: e_2.m(application).howToConnectComponentBuilder().build().also {
                    application.putComponent(HowToConnectComponent::class.java, it)
                }
        } as HowToConnectComponent
        // Set in onAttach, so analytics is ready before the view is created.
        analytics = component.appComponent.analyticsTrackerProvider.get()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(LifecycleDisposeStrategy(viewLifecycleOwner))
            setContent {
                Item(
                    image = painterResource(R.drawable.im_how_to_connect_telegram),
                    title = stringResource(R.string.sign_in_how_to_connect_telegram_title),
                    description = AnnotatedString(stringResource(R.string.sign_in_how_to_connect_telegram_description)),
                    buttonText = stringResource(R.string.sign_in_how_to_connect_telegram_btn_continue),
                )
            }
        }
    }
}
