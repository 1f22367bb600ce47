/*
 * Shows a Compose screen where the user picks whether an Instagram story reply automation covers
 * all stories or one specific story, then records the choice in analytics and navigates to the
 * next step. The page id comes from the deeplink arguments and is attached to every analytics
 * event and navigation payload. The order of calls matters: injection in onAttach must finish
 * before onCreate tracks the opened event. onCreateView only builds the Compose host, and all
 * branching on the user's choice happens in onCampaignClick.
 */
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
import com.evrilin.common.navigation.navigate
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.automation.FlowTrigger
import com.evrilin.ui.automations.common.domain.EditMode
import com.evrilin.ui.automations.storyreplies.selectstory.presentation.SelectStoryParams
import com.evrilin.ui.automations.storyreplies.trigger.domain.StoryReplyConditionBo
import com.evrilin.ui.automations.storyreplies.trigger.domain.StoryReplyTriggerSpec
import com.evrilin.ui.automations.storyreplies.trigger.presentation.EditStoryReplyParams

class InstagramStoryReplyChooseCampaignFragment : Fragment() {

    /**
     * Read lazily from the deeplink arguments. The same id feeds every tracked event and both
     * navigation targets.
     */
    private val pageId: Page.Id by deeplinkParams()

    /**
     * Set by the injector in onAttach. Because it is lateinit, any use before injection throws
     * instead of silently skipping tracking.
     */
    lateinit var analytics: AnalyticsTracker

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // This has to run before super.onCreate continues into this class's onCreate, because that
        // method already calls analytics.
        userScopedInjector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs in onCreate, not onCreateView, so it fires once per fragment instance rather
        // than each time the view is rebuilt from the back stack.
        analytics.track(InstagramStoryReplyChooseCampaign.OpenedEvent(pageId.toAccountIdParam()))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).also {
            // The composition follows the view lifecycle, not the fragment lifecycle. When the
            // fragment goes onto the back stack and loses its view, the composition is disposed
            // with it.
            it.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            it.setContent {
                InstagramStoryReplyChooseCampaignScreen(
                    onNavigationIconClick = { navigate(GlobalNavigationAction.Back) },
                    onCampaignClick = { area -> onCampaignClick(area) },
                )
            }
        }
    }

    /**
     * All stories starts a new reply for every story; a specific story first opens story selection.
     * The click is tracked before navigating.
     */
    private fun onCampaignClick(area: FlowTrigger.StoryReply.CoveredArea) {
        when (area) {
            FlowTrigger.StoryReply.CoveredArea.ALL_STORIES -> {
                analytics.track(InstagramStoryReplyChooseCampaign.AllStories.ClickedEvent(pageId.toAccountIdParam()))
                // Opens the editor straight away in CREATION mode with the AllStories spec, the
                // CONTAINS condition, an empty list and Instagram as the channel. The remaining
                // positional values are fixed for this path.
                navigate(
                    InstagramStoryReplyChooseCampaignFragmentDirections.navigateToEditStoryReply(
                        EditStoryReplyParams(
                            pageId,
                            null,
                            StoryReplyConditionBo.CONTAINS,
                            emptyList(),
                            ChannelId.Instagram,
                            EditMode.CREATION,
                            true,
                            false,
                            StoryReplyTriggerSpec.AllStories,
                        )
                    )
                )
            }
            FlowTrigger.StoryReply.CoveredArea.SPECIFIC_STORY -> {
                analytics.track(InstagramStoryReplyChooseCampaign.SpecificStory.ClickedEvent(pageId.toAccountIdParam()))
                // Only pageId is set here, so resultKey and selectedStoryId keep their null
                // defaults when story selection opens.
                navigate(
                    GlobalNavigationAction.Deeplink(
                        GlobalDeeplinks.AutomationsIgSelectStory,
                        SelectStoryParams(pageId = pageId),
                    )
                )
            }
        }
    }
}
