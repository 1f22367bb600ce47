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
import com.evrilin.common.navigation.deeplinkParams
import com.evrilin.di.userScopedInjector
import com.evrilin.EvriLinApplication
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.domain.entity.Page
import com.mobile.analytics.generated.InstagramStoryReplyChooseCampaign

class InstagramStoryReplyChooseCampaignFragment : Fragment() {

    private val pageId: Page.Id by deeplinkParams()

    lateinit var analytics: AnalyticsTracker

    /**
     * onAttach runs before onCreate, so analytics is set before the opened event is tracked.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        userScopedInjector.inject(this)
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
