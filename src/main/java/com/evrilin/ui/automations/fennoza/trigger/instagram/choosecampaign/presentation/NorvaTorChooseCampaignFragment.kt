/*
 * Hosts the Compose screen where the user picks which posts an Instagram comment trigger covers,
 * then routes the pick. The user-scoped component injects analytics in onAttach, one event is
 * logged in onCreate, and the view is built in onCreateView. Each of the three covered areas logs
 * its own click event. All posts and next post open trigger creation; specific post first opens
 * the post picker.
 */
package com.evrilin.ui.automations.fennoza.trigger.instagram.choosecampaign.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment

import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.deeplinkParams
import com.evrilin.common.navigation.navigate
import com.evrilin.di.logged.UserComponent
import com.evrilin.di.userScopedInjector
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.automation.FlowTrigger
import com.evrilin.ui.automations.common.domain.EditMode
import com.evrilin.ui.automations.fennoza.trigger.base.domain.FeedCommentTriggerSpec
import com.evrilin.ui.automations.fennoza.trigger.instagram.edittrigger.presentation.EditNorvaTorTriggerParams
import com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.presentation.SelectPostParams
import com.evrilin.ui.automations.fennoza.trigger.instagram.trackNorvaTorChooseCampaignAllPublicationsClicked
import com.evrilin.ui.automations.fennoza.trigger.instagram.trackNorvaTorChooseCampaignNextPublicationClicked
import com.evrilin.ui.automations.fennoza.trigger.instagram.trackNorvaTorChooseCampaignOpened
import com.evrilin.ui.automations.fennoza.trigger.instagram.trackNorvaTorChooseCampaignSpecificPublicationClicked
import com.evrilin.ui.logout.presentation.LoggedUserScopedActivity
import com.mobile.analytics.Analytics

import javax.inject.Inject

class NorvaTorChooseCampaignFragment : Fragment() {

    /**
     * Assigned in onAttach, which runs before onCreate, so the tracking call in onCreate finds it
     * set.
     */
    @Inject
    lateinit var analytics: Analytics

    /**
     * The page the automation belongs to, taken from the deeplink parameters and passed to every
     * analytics call and destination below.
     */
    private val pageId by deeplinkParams<Page.Id>()

    /**
     * The cast throws if the fragment is hosted by an activity that is not a
     * LoggedUserScopedActivity, so this screen works only inside a logged-in user scope.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity() as LoggedUserScopedActivity).userScopedInjector<UserComponent>().inject(this)
    }

    /**
     * Logging here rather than in onCreateView means a return from the back stack, which rebuilds
     * only the view, does not log the opened event again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        analytics.trackNorvaTorChooseCampaignOpened(pageId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so it ends when
            // the view is destroyed even while the fragment instance stays alive on the back
            // stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                NorvaTorChooseCampaignScreen(
                    onNavigationIconClick = { navigate(GlobalNavigationAction.Back) },
                    onCampaignClick = {
                        when (it) {
                            // Opens trigger creation with no existing trigger, covering every
                            // post, and asks for the success screen at the end of the flow.
                            FlowTrigger.FeedComment.CoveredArea.ALL_POSTS -> {
                                analytics.trackNorvaTorChooseCampaignAllPublicationsClicked(pageId)
                                navigate(NorvaTorChooseCampaignFragmentDirections.navigateToEditNorvaTorTrigger(
                                    EditNorvaTorTriggerParams(
                                        pageId = pageId,
                                        trigger = null,
                                        triggerSpec = FeedCommentTriggerSpec.AllPosts,
                                        editMode = EditMode.CREATION,
                                        showSuccessScreen = true,
                                        isInitialStep = false
                                    )
                                ))
                            }

                            // Uses the same creation parameters as the all-posts branch; only the
                            // trigger spec differs, here limited to the next post.
                            FlowTrigger.FeedComment.CoveredArea.NEXT_POST -> {
                                analytics.trackNorvaTorChooseCampaignNextPublicationClicked(pageId)
                                navigate(NorvaTorChooseCampaignFragmentDirections.navigateToEditNorvaTorTrigger(
                                    EditNorvaTorTriggerParams(
                                        pageId = pageId,
                                        trigger = null,
                                        triggerSpec = FeedCommentTriggerSpec.NextPost,
                                        editMode = EditMode.CREATION,
                                        showSuccessScreen = true,
                                        isInitialStep = false
                                    )
                                ))
                            }

                            // A specific post must be chosen before a trigger can be built, so
                            // this goes to the post picker instead of straight to trigger editing.
                            FlowTrigger.FeedComment.CoveredArea.SPECIFIC_POST -> {
                                analytics.trackNorvaTorChooseCampaignSpecificPublicationClicked(pageId)
                                // Uses a global deeplink rather than a local direction, passing no
                                // result key and no preselected post.
                                navigate(
                                    GlobalNavigationAction.Deeplink(
                                        GlobalDeeplinks.automationsIgSelectPost, SelectPostParams(
                                            resultKey = null,
                                            pageId = pageId,
                                            selection = null
                                        )
                                    )
                                )
                            }
                        }
                    })
            }
        }
    }
}
