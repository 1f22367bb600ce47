/*
 * Hosts the main screen for one active page. onCreate reads the navigation arguments and makes
 * that page active in the activity-scoped MainViewModel. It also logs push-open analytics and
 * applies a requested destination, or, when there is no page id, logs the loss and hands over to
 * the page picker. onViewCreated binds the drawer, the helper's views and the Compose drawer
 * content, then wires view-model LiveData and fragment results to navigation, the expiry
 * placeholder and view-model calls. The small classes below take a kind number that picks their
 * behaviour, and DrawerSlideListener casts its target to the type its kind expects, so kind and
 * target must be passed together.
 */
package com.evrilin.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.isVisible
import com.evrilin.design.compose.component.accountappbar.AccountAppBarVs
import com.evrilin.domain.entity.isMuted
import com.evrilin.ui.main.accountexpired.AccountExpiredScreen
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory
import androidx.navigation.fragment.navArgs
import androidx.activity.OnBackPressedCallback
import com.evrilin.R
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toSubIdParam
import com.evrilin.domain.entity.User
import com.evrilin.ui.selectpage.presentation.SelectPageActivity
import com.mobile.analytics.generated.App
import com.mobile.analytics.generated.PushTypeParam
import app.compose.support.EventObserver
import kn.BaseFragment
import pa0.AnalyticsTracker
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.google.android.material.snackbar.Snackbar
import androidx.fragment.app.setFragmentResultListener
import com.evrilin.domain.entity.Page
import com.evrilin.ui.livechat.NavDestination
import app.main.navigation.MainFragmentHandler
import com.evrilin.ui.livechat.MainViewModel
import com.evrilin.ui.automations.syvotro.base.presentation.RESULT_KEY_EASY_BUILDER
import com.evrilin.ui.automations.syvotro.base.presentation.SyvoTroResultAction
import app.main.navigation.WindowInsetsPaddingListener
import timber.log.Timber
import com.evrilin.di.userScopedInjector
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.drawerlayout.widget.DrawerLayout.SimpleDrawerListener
import com.evrilin.common.navigation.action.NavigationAction
import com.evrilin.common.navigation.navigate
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.ui.audience.base.presentation.SelectSmartSegmentResult
import com.evrilin.ui.livechat.navbar.NavBarScreen

class MainFragment : BaseFragment(R.layout.fragment_main) {

    /**
     * Injected in onAttach, which runs before onCreate, where this is first used.
     */
    lateinit var analytics: AnalyticsTracker

    // Set by the graph (MainFragment_MembersInjector.injectPrefs).
    lateinit var prefs: com.evrilin.data.prefs.UserPrefs

    /**
     * Scoped to the activity's ViewModelStore, so this fragment, MainNavigationFragment and the
     * drawer content share one instance. The factory lambda is read on first access, so the
     * property must not be touched before onAttach has injected viewModelFactory.
     */
    val mainViewModel: MainViewModel by ViewModelLazy(
        MainViewModel::class,
        { requireActivity().viewModelStore },
        { viewModelFactory },
        { requireActivity().defaultViewModelCreationExtras },
    )
    /**
     * Holds this destination's navigation arguments, not a view model; args returns the same
     * object.
     */
    val navigationViewModel: MainFragmentArgs by navArgs()
    val args: MainFragmentArgs
        get() = navigationViewModel

    lateinit var helper: MainFragmentHelper

    lateinit var drawerLayout: DrawerLayout
    lateinit var navigationDrawer: FrameLayout

    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Starts disabled so back presses pass to other handlers; while enabled it only closes the
     * start drawer and consumes the press.
     */
    val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() = drawerLayout.closeDrawer(GravityCompat.START)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fills the injected lateinit fields, such as analytics and viewModelFactory, which
        // onCreate reads next.
        userScopedInjector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before any view exists; its view fields are bound only in onViewCreated, so
        // showing anything through it must wait until then.
        helper = MainFragmentHelper(this)
        val pageId = navigationViewModel.pageId
        if (pageId != null) {
            val viewModel = mainViewModel
            // The user id may be null; it is stored as given.
            // setActivePage also stores the page as the last active one (selectPageUC).
            viewModel.setActivePage(pageId, navigationViewModel.userId)

            // Push analytics fire only when the arguments carry a push type; in-app and system
            // pushes log different events with the same three parameters.
            val pushType = navigationViewModel.pushAnalyticsType
            if (pushType != null) {
                if (navigationViewModel.fromInAppPush) {
                    // A null user id falls back to User.Id.ZERO for the sub id parameter.
                    analytics.track(
                        App.OpenInternalPushEvent(
                            pageId.toAccountIdParam(),
                            (navigationViewModel.userId ?: User.Id.ZERO).toSubIdParam(),
                            PushTypeParam(pushType),
                        )
                    )
                } else {
                    analytics.track(
                        App.OpenFromPushEvent(
                            pageId.toAccountIdParam(),
                            (navigationViewModel.userId ?: User.Id.ZERO).toSubIdParam(),
                            PushTypeParam(pushType),
                        )
                    )
                }
            }

            // Converted by enum constant name, so the argument's enum and NavDestination must
            // share names, or valueOf throws IllegalArgumentException.
            navigationViewModel.destination?.let {
                mainViewModel.changeNavDestination(NavDestination.valueOf(it.name))
            }
        } else {
            // Without a page id this screen cannot work, so the error is logged with the cmnt
            // argument, tracked, and the activity is replaced by SelectPageActivity.
            val errorMessage = "PageId is NULL, comment = {${navigationViewModel.cmnt}}"
            Timber.e(IllegalArgumentException(errorMessage))
            analytics.track(App.LostActivePageEvent())
            startActivity(Intent(context, SelectPageActivity::class.java))
            requireActivity().finish()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The casts fail at once if the layout lacks either id.
        navigationDrawer = this.view?.findViewById<View>(R.id.navigationDrawer) as FrameLayout
        drawerLayout = this.view?.findViewById<View>(R.id.drawer_layout) as DrawerLayout
        drawerLayout.run {
            // Syncs the callback with the drawer's present state, for example a drawer restored
            // open, because the listener below reacts only to later open and close events.
            backPressedCallback.isEnabled = isDrawerOpen(GravityCompat.START)
            addDrawerListener(DrawerSlideListener(this@MainFragment, 1))
            setOnApplyWindowInsetsListener(WindowInsetsPaddingListener(this@MainFragment))
        }

        // The drawer content is disposed with the view lifecycle rather than when the ComposeView
        // detaches.
        view.findViewById<ComposeView>(R.id.navigationDrawerContent)!!.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                NavigationDrawerFragmentContent(this@MainFragment)
            }
        }

        // Bind the helper's views and let it follow the drawer
        with(helper) {
            // These three views must exist in fragment_main; each cast fails at once otherwise.
            container = fragment.view?.findViewById<View>(R.id.container) as View
            fragmentContainer = fragment.view?.findViewById<View>(R.id.fragment_container) as View
            expiryPlaceholderView = fragment.view?.findViewById<View>(R.id.expiry_placeholder_view) as ComposeView
            // A second listener, kind 0, slides the helper's container along with the drawer.
            fragment.drawerLayout.addDrawerListener(DrawerSlideListener(this, 0))
        }

        // Tied to the view lifecycle owner, so it is removed together with the view.
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, backPressedCallback)

        // Both events go to MainFragmentHandler, with kind 0 taking the page id and optional user
        // id and kind 1 taking the open-drawer event.
        mainViewModel.navigateToPage.observe(viewLifecycleOwner, EventObserver<Pair<Page.Id, User.Id?>> { MainFragmentHandler(this, 0).invoke(it) })

        mainViewModel.openDrawer.observe(viewLifecycleOwner, EventObserver<Unit> { MainFragmentHandler(this, 1).invoke(it) })

        // An expired page shows the expiry placeholder in place of its screens (the page's screens come back through navigateToPage).
        mainViewModel.page.observe(viewLifecycleOwner) { page ->
            if (page != null && page.isExpired) helper.showAccountExpiredPlaceholder(page) { mainViewModel.onToolbarNavigationClick() }
        }

        // Generic navigation actions from the view model run through the navigate extension on
        // this fragment.
        mainViewModel.navigation.observe(viewLifecycleOwner, EventObserver<NavigationAction> { navigate(it) })

        // Each result key maps to one MainFragmentCallback kind; registering again under the same
        // key replaces the earlier listener.
        setFragmentResultListener("smart_segment") { key, bundle -> MainFragmentCallback(this, 2).invoke(key, bundle) }

        setFragmentResultListener("promo_automation_created") { key, bundle -> MainFragmentCallback(this, 1).invoke(key, bundle) }

        setFragmentResultListener(RESULT_KEY_EASY_BUILDER) { key, bundle -> MainFragmentCallback(this, 3).invoke(key, bundle) }

        // A snackbar message from the arguments is shown once the view exists, and is skipped if
        // the fragment has no context.
        navigationViewModel.snackbarMsg?.let { message ->
            context?.let {
                // -1 is Snackbar.LENGTH_SHORT.
                displaySnack(view, message.getText(it), -1)
            }
        }
    }

    private fun displaySnack(view: View, message: CharSequence, duration: Int) {
        val snackbar = Snackbar.make(view, message, duration)
        try {
            // Raises the line limit to 5 so long messages wrap instead of being cut; any failure
            // is only printed so the snackbar still shows.
            snackbar.view.findViewById<TextView>(R.id.snackbar_text)?.maxLines = 5
        } catch (th: Throwable) {
            th.printStackTrace()
        }
        snackbar.show()
    }

}

/** The views MainFragment binds in onViewCreated; the drawer listener of kind 0 moves [container]. */
class MainFragmentHelper(val fragment: MainFragment) {
    /**
     * Reading any of these before onViewCreated binds them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var container: View
    lateinit var fragmentContainer: View
    lateinit var expiryPlaceholderView: ComposeView

    val expiryPlaceholder: ComposeView
        get() = expiryPlaceholderView

    /**
     * Hides the page's screens and draws AccountExpiredScreen in the placeholder with the page's
     * avatar, name and muted state; each call replaces the placeholder's composition with fresh
     * data.
     */
    fun showAccountExpiredPlaceholder(page: Page, onAccountAvatarClick: () -> Unit) {
        fragmentContainer.isVisible = false
        expiryPlaceholder.isVisible = true
        val data = AccountAppBarVs(avatarUrl = page.avatarUrl, name = page.name, isMuted = page.isMuted)
        expiryPlaceholder.setContent { AccountExpiredScreen(accountAppBar = data, onAccountAvatarClick = onAccountAvatarClick) }
    }
}

/**
 * Kind 0 (target: the helper) moves the content with the opening drawer; kind 1 (target: the
 * fragment) enables the back callback only while the drawer is open.
 */
class DrawerSlideListener(private val target: Any, private val kind: Int) : SimpleDrawerListener() {
    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        // Example: with a 300 px wide drawer half open (offset 0.5), the container shifts 150 px
        // right, keeping it beside the drawer's edge.
        if (kind == 0) (target as MainFragmentHelper).container.translationX = drawerView.width * slideOffset
    }

    override fun onDrawerOpened(drawerView: View) {
        // The cast is checked only through kind, so a kind 1 listener given another target throws
        // ClassCastException.
        if (kind == 1) (target as MainFragment).backPressedCallback.isEnabled = true
    }

    override fun onDrawerClosed(drawerView: View) {
        if (kind == 1) (target as MainFragment).backPressedCallback.isEnabled = false
    }
}

/** Fragment results: kind 1 a promo automation was created, kind 2 a smart segment was picked, kind 3 the easy builder finished. */
class MainFragmentCallback(private val fragment: MainFragment, private val kind: Int) : (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        // The view model is read when the result arrives, from the fragment given at construction.
        val viewModel = fragment.mainViewModel
        when (kind) {
            // Only a true flag counts; a missing key reads as false.
            1 -> if (bundle.getBoolean("promo_automation_created")) viewModel.onAutomationWebViewResult()
            // A missing or null parcelable skips the call.
            2 -> @Suppress("DEPRECATION") bundle.getParcelable<SelectSmartSegmentResult>("smart_segment")
                ?.let { viewModel.selectSmartSegmentResult(it) }
            // Compares the value stored under the result key itself with
            // SyvoTroResultAction.SuccessAndGoToAutomations; any other value, or any kind outside
            // 1 to 3, does nothing.
            3 -> if (bundle.get(key) == SyvoTroResultAction.SuccessAndGoToAutomations) viewModel.onAutomationWebViewResult()
        }
    }
}

/** The drawer: the user's pages (a tap makes one active) and the privacy, terms and log-out rows. */
@Composable
fun NavigationDrawerFragmentContent(fragment: MainFragment) {
    val viewModel = fragment.mainViewModel
    // Starts as an empty list until the LiveData emits, so the drawer first draws with no pages.
    val accounts by viewModel.accounts.observeAsState(emptyList())
    // Each row below runs its view-model action first, then closes the drawer.
    val close = { fragment.drawerLayout.closeDrawer(GravityCompat.START) }
    EvriLinTheme {
        NavBarScreen(
            items = accounts,
            onAccountClick = { viewModel.setActivePage(it); close() },
            onPrivacyPolicyClicked = { viewModel.onPrivacyPolicyClick(); close() },
            onTermsOfServiceClicked = { viewModel.onTermsOfServiceClick(); close() },
            onLogOutClicked = { viewModel.onLogOutClick(); close() },
        )
    }
}
