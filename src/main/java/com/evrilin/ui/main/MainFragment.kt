package com.evrilin.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelLazy
import app.di.ViewModelFactory
import b6.ArgsLazy
import b6.BackPressedCallback
import com.evrilin.R
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toSubIdParam
import com.evrilin.domain.entity.User
import com.evrilin.ui.selectpage.presentation.SelectPageActivity
import com.mobile.analytics.generated.App
import com.mobile.analytics.generated.PushTypeParam
import app.ui.misc.FragmentCallback
import app.flow.ops.SaveLastActivePage
import app.compose.support.EventObserver
import kn.BaseFragment
import kn.FragmentPlugin
import app.ui.state.NavigationPlugin
import app.discard.CallbackPlugin
import pa0.AnalyticsTracker
import app.util7.finishActivity
import automation.cards.SwitchSupplier
import app.page.flow.SwitchedFunctionReference
import app.main.navigation.ActivityViewModelLambda
import app.main.navigation.DrawerSlideListener
import app.main.navigation.MainFragmentArgs
import app.main.navigation.MainFragmentCallback
import app.main.navigation.MainFragmentHandler
import app.main.navigation.MainFragmentHelper
import app.main.navigation.MainFragmentProvider
import app.main.navigation.MainViewModel
import app.main.navigation.WindowInsetsPaddingListener
import logging.ErrorLog
import com.evrilin.di.userScopedInjector

/**
 * Hosts the drawer and main content for one page; without a page id in the arguments it reports
 * the error, tracks it, opens page selection and finishes the activity.
 */
class MainFragment : BaseFragment(R.layout.fragment_main) {

    lateinit var analytics: AnalyticsTracker

    val mainViewModel: MainViewModel by ViewModelLazy(
        MainViewModel::class,
        ActivityViewModelLambda(this, 0),
        MainFragmentProvider(this, 0),
        ActivityViewModelLambda(this, 1),
    )
    val navigationViewModel: MainFragmentArgs by ArgsLazy(MainFragmentArgs::class, SwitchSupplier(this, 23))

    lateinit var helper: MainFragmentHelper

    lateinit var drawerLayout: DrawerLayout
    lateinit var navigationDrawer: FrameLayout

    lateinit var viewModelFactory: ViewModelFactory

    val backPressedCallback = BackPressedCallback(this, 3)

    val fragmentPlugins: List<FragmentPlugin> = listOf(
        CallbackPlugin(this, MainFragmentHandler(this, 2)),
        NavigationPlugin(
            MainFragmentProvider(this, 1),
            FragmentCallback(this, 19),
            SwitchedFunctionReference(
                1,
                this,
                MainFragment::class.java,
                "observeNavigation",
                "observeNavigation(Lcom/evrilin/common/navigation/action/NavigationAction;)V",
                0,
                14
            ),
        ),
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        userScopedInjector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        helper = MainFragmentHelper(this)
        val pageId = navigationViewModel.pageId
        if (pageId != null) {
            val viewModel = mainViewModel
            // The user id may be null; it is stored as given.
            viewModel.activePage.l(Pair(pageId, navigationViewModel.userId))
            // Remember the page as the last active one
            val pageSaver = viewModel.lastActivePageSaver
            ee0.f0_2.q(pageSaver.scope, null, null, SaveLastActivePage(pageSaver, pageId, null), 3)

            val pushType = navigationViewModel.pushType
            if (pushType != null) {
                // Push events are tracked only when a push type was passed; the flag picks the
                // in-app event over the open-from-push one.
                if (navigationViewModel.fromInAppPush) {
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

            // The initial tab is set only when a destination was passed.
            navigationViewModel.destination?.let {
                mainViewModel.initialTab.k(it)
            }
        } else {
            // The comment argument is included to trace how the fragment was opened without a
            // page.
            val errorMessage = "PageId is NULL, comment = {${navigationViewModel.comment}}"
            ErrorLog.reporter.report(IllegalArgumentException(errorMessage), null)
            analytics.track(App.LostActivePageEvent())
            // Page selection is started before the activity finishes so the user lands there.
            startActivity(Intent(context, SelectPageActivity::class.java))
            finishActivity()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navigationDrawer = this.view?.findViewById<View>(R.id.navigationDrawer) as FrameLayout
        drawerLayout = this.view?.findViewById<View>(R.id.drawer_layout) as DrawerLayout
        drawerLayout.run {
            // Matches the back callback to the drawer state at creation, so a drawer restored open
            // has it enabled from the start.
            backPressedCallback.isEnabled = isDrawerOpen(GravityCompat.START)
            addDrawerListener(DrawerSlideListener(this@MainFragment, 1))
            setOnApplyWindowInsetsListener(WindowInsetsPaddingListener(this@MainFragment))
        }

        view.findViewById<ComposeView>(R.id.navigationDrawerContent)!!.apply {
            setViewCompositionStrategy(ha.d_2(viewLifecycleOwner))
            setContent {
                NavigationDrawerFragmentContent(this@MainFragment)
            }
        }

        // Bind the helper's views and let it follow the drawer
        with(helper) {
            // Bound here rather than in onCreate because the views exist only once the view is
            // created.
            container = fragment.view?.findViewById<View>(R.id.container) as View
            fragmentContainer = fragment.view?.findViewById<View>(R.id.fragment_container) as View
            expiryPlaceholderView = fragment.view?.findViewById<View>(R.id.expiry_placeholder_view) as ComposeView
            fragment.drawerLayout.addDrawerListener(DrawerSlideListener(this, 0))
        }

        // Tied to the view lifecycle, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher
            .a(viewLifecycleOwner, backPressedCallback)

        mainViewModel.openTab.observe(viewLifecycleOwner, EventObserver(MainFragmentHandler(this, 0)))

        mainViewModel.page.observe(viewLifecycleOwner, EventObserver(MainFragmentHandler(this, 1)))

        mb.i_2.A(this, "smart_segment", MainFragmentCallback(this, 2))

        mb.i_2.A(this, "promo_automation_created", MainFragmentCallback(this, 1))

        mb.i_2.A(this, "RESULT_KEY_EASY_BUILDER", MainFragmentCallback(this, 3))

        navigationViewModel.message?.let { message ->
            context?.let {
                displaySnack(view, message.getText(it), -1)
            }
        }
    }

    private fun displaySnack(view: View, message: CharSequence, duration: Int) {
        val snackbar = hi.k_2.g(view, message, duration)
        try {
            // Lifts the line limit to 5 so longer messages are not cut short. A failure here is
            // only logged, and the snackbar is still shown.
            snackbar.i.findViewById<TextView>(R.id.snackbar_text)?.maxLines = 5
        } catch (th: Throwable) {
            th.printStackTrace()
        }
        snackbar.h()
    }

    override fun providePlugins(): List<FragmentPlugin> {
        // Returns the same list on every call; it is built once when the fragment is constructed.
        return fragmentPlugins
    }
}
