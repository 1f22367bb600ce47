package com.evrilin.ui.automations.storyreplies.choosecampaign.presentation

import activity.BaseActivity
import analytics.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import arguments.ArgumentDelegate
import com.bumptech.glide.e_2
import com.evrilin.EvriLinApplication
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.domain.entity.Page
import com.mobile.analytics.generated.InstagramStoryReplyChooseCampaign
import app.di.ViewModelFactories

class InstagramStoryReplyChooseCampaignFragment : Fragment() {

    private val pageId: Page.Id by ArgumentDelegate(this, 11)

    private lateinit var analytics: AnalyticsTracker

    /**
     * onAttach runs before onCreate, so analytics is set before the opened event is tracked.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        val application: EvriLinApplication = e_2.i(requireActivity() as BaseActivity)
        val componentClass = ViewModelFactories::class.java
        // Reuses the cached component, creating and caching it on first use
        val graph = synchronized(componentClass) {
            // Locking on the class object stops two callers from each building and caching their
            // own component.
            application.getComponent(componentClass)
                ?: e_2.m(application).component().viewModelFactories().also {
                    application.putComponent(componentClass, it)
                }
        } as ViewModelFactories
        analytics = graph.appComponent.analytics.get() as AnalyticsTracker
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Tracked in onCreate rather than onCreateView, so rebuilding the view on back-stack
        // return does not log a second open.
        analytics.track(InstagramStoryReplyChooseCampaign.OpenedEvent(pageId.toAccountIdParam()))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).also {
            // Ties disposal to the view lifecycle, since the fragment can outlive its view on the
            // back stack.
            it.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            it.setContent { AppTheme { Screen() } }
        }
    }
}
