/*
 * Shows a Compose screen where the user picks an Instagram campaign type for a page, then sends
 * them to the matching flow. onAttach injects analytics from a user-scoped Dagger component.
 * onCreate reports that the screen opened, and onCreateView hosts the screen in a ComposeView. The
 * page id is read lazily through DeeplinkParamsDelegate from the navigation params store. Each
 * choice reports its own click event and then navigates by deeplink, while the navigation icon
 * goes back.
 */
package com.evrilin.ui.automations.instagram.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.evrilin.app
import com.evrilin.common.navigation.navigate
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.di.DaggerComponentProvider
import com.evrilin.di.logged.UserComponent
import com.evrilin.di.userInjector
import com.evrilin.domain.entity.Page
import com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.presentation.SelectPostParams
import com.evrilin.ui.automations.instagram.trackCampaignTypeCommentReplyClicked
import com.evrilin.ui.automations.instagram.trackCampaignTypeOpened
import com.evrilin.ui.automations.instagram.trackCampaignTypeStoryReplyClicked
import com.evrilin.ui.logout.presentation.LoggedUserScopedActivity
import com.mobile.analytics.Analytics
import javax.inject.Inject

class ChooseCampaignTypeFragment : Fragment() {

    @Inject
    lateinit var analytics: Analytics

    /**
     * The value is resolved on first read, not at construction; if the store holds no Page.Id for
     * this fragment's params id, the read throws.
     */
    private val pageId: Page.Id by DeeplinkParamsDelegate(this)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both casts throw ClassCastException if the host activity is not a
        // LoggedUserScopedActivity or the application is not a DaggerComponentProvider.
        val application = (requireActivity() as LoggedUserScopedActivity).app()
        val provider = application as DaggerComponentProvider
        // Reuse the user-scoped component if present, otherwise create and store it
        val injector = synchronized(UserComponent::class.java) {
            provider.get(UserComponent::class.java)
                ?: application.userInjector().also { provider.put(UserComponent::class.java, it) }
        }
        // Injection in onAttach fills the lateinit analytics before onCreate reads it; reading it
        // earlier would throw UninitializedPropertyAccessException.
        injector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the first read of pageId, which also registers the observer that removes this
        // fragment's params entry on destroy.
        analytics.trackCampaignTypeOpened(pageId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Tying disposal to the view lifecycle releases the composition when the view is
            // destroyed, even while the fragment itself lives on.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                EvriLinTheme {
                    ChooseCampaignTypeScreen(
                        onCampaignTypeClick = { type ->
                            when (type) {
                                IgCampaignType.COMMENT_REPLY -> {
                                    analytics.trackCampaignTypeCommentReplyClicked(pageId)
                                    // SelectPostParams carries only the page id, with resultKey
                                    // and selection both null.
                                    navigate(
                                        GlobalNavigationAction.Deeplink(
                                            GlobalDeeplinks.automationsIgSelectPost,
                                            SelectPostParams(resultKey = null, pageId = pageId, selection = null)
                                        )
                                    )
                                }
                                IgCampaignType.STORY_REPLY -> {
                                    analytics.trackCampaignTypeStoryReplyClicked(pageId)
                                    // Unlike the comment-reply flow, the story-reply deeplink
                                    // receives the bare Page.Id as its params.
                                    navigate(
                                        GlobalNavigationAction.Deeplink(
                                            GlobalDeeplinks.automationsIgStoryReplyChooseCampaign,
                                            pageId
                                        )
                                    )
                                }
                            }
                        },
                        onNavigationIconClick = {
                            navigate(GlobalNavigationAction.Back)
                        }
                    )
                }
            }
        }
    }
}
