/*
 * Runs the logged-in main screen: a navigation drawer drawn with Compose that lists accounts, next
 * to a content area showing either an inner navigation fragment for the active page or an
 * account-expired placeholder. In onCreate it picks the page to activate from the nav arguments,
 * from a deeplink plus the last active page saved in prefs, or else opens page selection and
 * finishes. After that, the activity-scoped MainViewModel drives the screen: its LiveData events
 * swap the inner fragment, show the placeholder or open the drawer, and drawer clicks and fragment
 * results go back to it. A back-press callback is enabled only while the drawer is open, so back
 * closes the drawer first.
 */
package com.evrilin.ui.livechat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.GravityCompat
import androidx.core.view.updatePadding
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import com.evrilin.R
import com.evrilin.android.ex.closeIfOpened
import com.evrilin.android.ex.finish
import com.evrilin.android.ex.gone
import com.evrilin.android.ex.visible
import com.evrilin.common.presentation.delegate.DelegatableFragment
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate
import com.evrilin.common.presentation.delegate.NavigationObserverDelegate
import com.evrilin.common.presentation.delegate.deeplink.DeeplinkHandlerFragmentDelegate
import com.evrilin.common.presentation.delegate.deeplink.DeeplinkReceiver
import com.evrilin.common.presentation.delegate.result.ResultHandlerFragmentDelegate
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.design.compose.component.accountappbar.AccountAppBarVs
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.di.logged.UserComponent
import com.evrilin.di.userScopedInjector
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.domain.entity.isMuted
import com.evrilin.flags.v2.FeatureToggles
import com.evrilin.timber.Timber
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.audience.base.presentation.SelectSmartSegmentResult
import com.evrilin.ui.livechat.accountexpired.AccountExpiredScreen
import com.evrilin.ui.livechat.navbar.NavBarScreen
import com.evrilin.ui.logout.presentation.LoggedUserScopedActivity
import com.evrilin.ui.selectpage.presentation.SelectPageActivity
import com.evrilin.util.EventObserver
import com.mobile.analytics.Analytics
import com.mobile.analytics.event.ActionParam
import javax.inject.Inject

/**
 * Supplies its lifecycle delegates to DelegatableFragment and receives deeplinks by forwarding
 * them to the deeplink delegate held below.
 */
class MainFragment : DelegatableFragment(R.layout.fragment_main), DeeplinkReceiver {

    /**
     * The injected fields are lateinit and are filled in onAttach, so no code may read them before
     * onAttach has run.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var prefs: UserPrefs

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var featureToggles: FeatureToggles

    /**
     * Shared with the host activity and built by the injected factory, so the first access must
     * come after onAttach; the first access here is in onCreate.
     */
    internal val viewModel: MainViewModel by activityViewModels { factory }
    private val args: MainFragmentArgs by navArgs()

    /**
     * These view references are assigned in onViewCreated and must not be used before it runs.
     */
    private lateinit var navigationDrawer: FrameLayout
    private lateinit var drawerList: ComposeView
    private lateinit var drawerLayout: DrawerLayout
    private lateinit var helper: FragmentHelper
    /**
     * Becomes true after the first navigateToPage event; it is a plain field and is not written to
     * savedInstanceState.
     */
    private var launchIdsUsed = false

    /**
     * Kept as a field because receiveDeeplink forwards to this same instance, which is also in
     * lifecycleDelegates; each received deeplink string goes to viewModel.onDeeplinkReceived.
     */
    private val deeplinkHandlerDelegate = DeeplinkHandlerFragmentDelegate(this) { viewModel.onDeeplinkReceived(it) }
    /**
     * The lambdas read viewModel only when they are invoked, so building this list during field
     * initialisation never touches the lazy viewModel before the factory is injected.
     */
    override val lifecycleDelegates: List<LifecycleFragmentDelegate> = listOf(
        ResultHandlerFragmentDelegate(this, "GLOBAL_EXCEPTION_DIALOG_KEY") { bundle ->
            bundle.getParcelable<GlobalAction>("GLOBAL_EXCEPTION_DIALOG_KEY")?.let(viewModel::onGlobalActionPerform)
        },
        deeplinkHandlerDelegate,
        NavigationObserverDelegate { viewModel }
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the fragment is hosted by an activity that is not a
        // LoggedUserScopedActivity.
        val userComponent = (requireActivity() as LoggedUserScopedActivity).userScopedInjector<UserComponent>()
        userComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here so that it exists before onViewCreated calls helper.onViewCreated.
        helper = FragmentHelper()

        val pageId = args.pageId
        // The deeplink is read raw from the arguments bundle, not from the typed args.
        val deeplink = arguments?.getString("deeplink")
        // Priority order: an explicit pageId wins, then a deeplink, then the fallback to page
        // selection.
        if (pageId != null) {
            viewModel.setActivePage(pageId, args.userId)
            // Push-open tracking runs only when fromPushType is set, and fromInAppPush chooses
            // which event is sent.
            args.fromPushType?.also { pushType ->
                if (args.fromInAppPush) {
                    trackOpenFromInAppPush(analytics, pageId, args.userId, pushType)
                } else {
                    trackAppOpenFromPush(analytics, pageId, args.userId, pushType)
                }
            }
            // A navigation destination is applied only in the explicit-page branch.
            args.destination?.also { destination ->
                viewModel.changeNavDestination(destination, deeplink)
            }
        } else if (deeplink != null) {
            // With only a deeplink, the page saved in prefs is restored if there is one, and the
            // deeplink is delivered either way.
            val activePageId = prefs.lastActivePageId
            if (activePageId != null) {
                viewModel.setActivePage(activePageId)
                args.fromPushType?.also { pushType ->
                    if (args.fromInAppPush) {
                        trackOpenFromInAppPush(analytics, activePageId, args.userId, pushType)
                    } else {
                        trackAppOpenFromPush(analytics, activePageId, args.userId, pushType)
                    }
                }
            }
            // This runs before any view exists, so the deeplink goes through the same delegate
            // path as external deeplinks.
            receiveDeeplink(deeplink)
        } else {
            // Neither a page nor a deeplink: fall back to page selection.
            Timber.e(IllegalArgumentException("PageId is NULL, comment = {${args.cmnt}}"))
            trackLostActivePage(analytics)
            startActivity(Intent(context, SelectPageActivity::class.java))
            finish()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navigationDrawer = requireView().findViewById(R.id.navigationDrawer)
        drawerLayout = requireView().findViewById(R.id.drawer_layout)
        // Makes the callback match the drawer's state at view creation, so back is intercepted
        // only when the drawer is already open.
        backPressedCallback.isEnabled = drawerLayout.isOpen
        drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerClosed(drawerView: View) {
                backPressedCallback.isEnabled = false
            }

            override fun onDrawerOpened(drawerView: View) {
                backPressedCallback.isEnabled = true
                trackPageSidebar(analytics, ActionParam("open"))
            }
        })
        // Keep the drawer content below the status bar.
        drawerLayout.setOnApplyWindowInsetsListener { _, insets ->
            navigationDrawer.updatePadding(top = insets.systemWindowInsetTop)
            insets
        }
        // The composition is disposed when the view lifecycle is destroyed, so the drawer content
        // never outlives the fragment's view.
        drawerList = view.findViewById<ComposeView>(R.id.navigationDrawerContent).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                // Starts as an empty list until the LiveData emits, so the drawer first renders
                // with no accounts.
                val accounts by viewModel.accounts.observeAsState(emptyList())
                EvriLinTheme {
                    // Each drawer action is forwarded to the view model and then closeSidebar
                    // runs, which also logs a close event.
                    NavBarScreen(
                        items = accounts,
                        onAccountClick = { pageId ->
                            viewModel.setActivePage(pageId)
                            closeSidebar()
                        },
                        onPrivacyPolicyClicked = {
                            viewModel.onPrivacyPolicyClick()
                            closeSidebar()
                        },
                        onTermsOfServiceClicked = {
                            viewModel.onTermsOfServiceClick()
                            closeSidebar()
                        },
                        onLogOutClicked = {
                            viewModel.onLogOutClick()
                            closeSidebar()
                        }
                    )
                }
            }
        }
        // Must run before any observer can call showInnerFragment or
        // showAccountExpiredPlaceholder, because those use the helper's lateinit views.
        helper.onViewCreated()
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        observeResults()
        args.snackbarMsg?.also { snackbar ->
            context?.let {
                // The message is resolved against the current context, and this runs on every view
                // creation while snackbarMsg is set.
                Snackbar.make(view, snackbar.getText(it), Snackbar.LENGTH_SHORT).show()
            }
        }
    }

    override fun receiveDeeplink(deeplink: String) {
        deeplinkHandlerDelegate.receiveDeeplink(deeplink)
    }

    private fun observeResults() {
        observeSelectedAccount()
        observeNavigateToPage()
        observeOpenDrawer()
        observeSelectedSmartSegment()
        observeResultWebView()
    }

    private fun observeNavigateToPage() {
        // The messageId and channelId from the arguments are passed only the first time the
        // launch page is shown.
        viewModel.navigateToPage.observe(viewLifecycleOwner, EventObserver { (pageId, userId) ->
            val fromLaunch = !launchIdsUsed && pageId == args.pageId
            launchIdsUsed = true
            helper.showInnerFragment(
                pageId,
                userId,
                messageId = if (fromLaunch) args.messageId else null,
                channelId = if (fromLaunch) args.channelId else null
            )
            // Logs a close and closes the drawer even when the drawer was not open.
            trackPageSidebar(analytics, ActionParam("close"))
            drawerLayout.closeIfOpened()
        })
    }

    private fun observeSelectedAccount() {
        viewModel.page.observe(viewLifecycleOwner) { page ->
            if (page != null && page.isExpired) {
                helper.showAccountExpiredPlaceholder(page) { viewModel.onToolbarNavigationClick() }
            }
        }
    }

    private fun observeOpenDrawer() {
        viewModel.openDrawer.observe(viewLifecycleOwner, EventObserver {
            drawerLayout.openDrawer(GravityCompat.START)
        })
    }

    private fun observeSelectedSmartSegment() {
        // Uses the fragment-ktx listener under the "smart_segment" key, and a bundle without the
        // parcelable is ignored.
        setFragmentResultListener("smart_segment") { _, bundle ->
            val result = bundle.getParcelable<SelectSmartSegmentResult>("smart_segment")
            if (result != null) viewModel.selectSmartSegmentResult(result)
        }
    }

    private fun observeResultWebView() {
        setFragmentResultListener("promo_automation_created") { _, bundle ->
            if (bundle.getBoolean("promo_automation_created")) {
                viewModel.onAutomationWebViewResult()
            }
        }
    }

    /**
     * Internal so that other code in the module can close the drawer; it logs a close even if the
     * drawer was already closed.
     */
    internal fun closeSidebar() {
        trackPageSidebar(analytics, ActionParam("close"))
        drawerLayout.closeIfOpened()
    }

    /**
     * Starts disabled; the drawer listener and onViewCreated switch it on and off to follow the
     * open state.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            trackPageSidebar(analytics, ActionParam("close"))
            drawerLayout.closeIfOpened()
        }
    }

    /**
     * Owns the content area, where fragmentContainer and expiryPlaceholder are shown one at a time
     * and the container slides with the drawer.
     */
    inner class FragmentHelper {
        lateinit var container: View
        private lateinit var fragmentContainer: View
        private lateinit var expiryPlaceholder: ComposeView

        fun onViewCreated() {
            requireView().apply {
                container = findViewById(R.id.container)
                fragmentContainer = findViewById(R.id.fragment_container)
                expiryPlaceholder = findViewById(R.id.expiry_placeholder_view)
            }

            // Shift the content along with the opening drawer.
            drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
                override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                    // Example: a drawer 300 px wide at slideOffset 0.5 moves the container 150 px,
                    // and a fully open drawer moves it by the whole drawer width.
                    container.translationX = (drawerView.width * slideOffset)
                }
            })
        }

        fun showInnerFragment(pageId: Page.Id, userId: User.Id?, messageId: Message.Id?, channelId: ChannelId?) {
            fragmentContainer.visible()
            expiryPlaceholder.gone()
            // Each call builds a new MainNavigationFragment with the given ids and replaces the
            // previous one synchronously via commitNow, so the old page's fragment state is
            // dropped.
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.fragment_container,
                    MainNavigationFragment(
                        MainNavigationFragmentArgs(
                            pageId = pageId,
                            userId = userId,
                            messageId = messageId,
                            channelId = channelId
                        )
                    )
                )
                .commitNow()
        }

        fun showAccountExpiredPlaceholder(page: Page, onAccountAvatarClick: () -> Unit) {
            // The inner fragment is not removed here; only its container is hidden, and
            // showInnerFragment makes it visible again.
            fragmentContainer.gone()
            expiryPlaceholder.visible()
            // Takes a snapshot of the page's avatar, name and muted state at call time; a later
            // page update redraws only through another call.
            val data = AccountAppBarVs(
                avatarUrl = page.avatarUrl,
                name = page.name,
                isMuted = page.isMuted,
            )

            // Each call replaces the placeholder's earlier composition with one built for the new
            // page data.
            expiryPlaceholder.setContent {
                EvriLinTheme {
                    AccountExpiredScreen(
                        accountAppBar = data,
                        onAccountAvatarClick = onAccountAvatarClick
                    )
                }
            }
        }
    }
}
