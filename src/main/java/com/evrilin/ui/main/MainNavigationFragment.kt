package com.evrilin.ui.main

import app.conversation.tabs.NavigationPagerAdapter
import app.compose.FunctionObserver
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.k_2
import androidx.viewpager2.widget.ViewPager2
import app.di.ViewModelFactory
import b6.ArgsLazy
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.evrilin.R
import app.compose.support.EventObserver
import app.analytics.event.TaskRunnable
import automation.cards.SwitchSupplier
import app.main.navigation.AudienceDestination
import app.main.navigation.AutomationsDestination
import app.main.navigation.HomeDestination
import app.main.navigation.LiveChatDestination
import app.main.navigation.MainNavigationFragmentArgs
import app.main.navigation.MainNavigationHandler
import app.main.navigation.MainNavigationOwnerLambda
import app.main.navigation.MainNavigationProvider
import app.main.navigation.MainViewModel
import com.evrilin.di.userScopedInjector

/**
 * Bottom navigation over a pager of four destinations.
 */
class MainNavigationFragment : Fragment(R.layout.fragment_main_navigation) {

    lateinit var viewModelFactory: ViewModelFactory
    lateinit var viewPager: ViewPager2
    lateinit var bottomView: BottomNavigationView
    lateinit var navigationPagerAdapter: NavigationPagerAdapter
    var tabBadgeHelper: k_2? = null

    val tabViewModel: MainNavigationFragmentArgs by ArgsLazy(MainNavigationFragmentArgs::class, SwitchSupplier(this, 24))
    private val mainViewModel: MainViewModel by ViewModelLazy(
        MainViewModel::class,
        MainNavigationOwnerLambda(this, 0),
        MainNavigationProvider(this, 0),
        MainNavigationOwnerLambda(this, 1),
    )
    /**
     * Built on first use, without synchronization.
     */
    private val itemSelectedListener: ai.j_2 by lazy(LazyThreadSafetyMode.NONE, MainNavigationProvider(this, 1))

    override fun onAttach(context: Context) {
        super.onAttach(context)
        userScopedInjector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        var liveChatItem: ai.e_2? = null
        viewPager = (this.view?.findViewById<View>(R.id.viewpager) as ViewPager2).apply {
            // Swiping is off; pages change only through the bottom bar and selectTab.
            isUserInputEnabled = false
            val destinations = ArrayList(
                listOf(
                    HomeDestination(tabViewModel.pageId),
                    LiveChatDestination(
                        tabViewModel.pageId,
                        tabViewModel.userId,
                        tabViewModel.messageId,
                        tabViewModel.channelId,
                    ),
                    AudienceDestination(tabViewModel.pageId),
                    AutomationsDestination(tabViewModel.pageId),
                )
            )
            // Uses the view lifecycle, so pages follow this view rather than the fragment.
            navigationPagerAdapter = NavigationPagerAdapter(
                parentFragmentManager,
                childFragmentManager,
                viewLifecycleOwner.lifecycle,
                destinations,
            )
            adapter = navigationPagerAdapter
        }
        bottomView = this.view?.findViewById<View>(R.id.bottom_navigation) as BottomNavigationView

        // Find the live chat item among the menu buttons
        val menuView = bottomView.menuView as? kh.b_2
        // If the menu is another type or has no live chat button, tabBadgeHelper stays null.
        if (menuView != null) {
            val buttons = menuView.f
            if (buttons != null) {
                for (button in buttons) {
                    if (button.id == R.id.navigation_live_chat) {
                        liveChatItem = button
                        break
                    }
                }
            }
            liveChatItem?.let {
                tabBadgeHelper = k_2(it)
            }
        }

        mainViewModel.user.observe(viewLifecycleOwner, FunctionObserver(MainNavigationHandler(this, 1), 20))

        mainViewModel.tabSelection.observe(viewLifecycleOwner, EventObserver(MainNavigationHandler(this, 0)))

        // Runs only when both page and user ids are given, and is posted so it runs after this
        // pass.
        if (tabViewModel.let { it.pageId != null && it.userId != null }) {
            view.post(TaskRunnable(this, 16))
        }
    }

    fun selectTab(tab: MainScreenTab) {
        bottomView.run {
            // The listener is removed first because setting selectedItemId fires it; this stops a
            // programmatic switch from triggering its handler.
            setOnItemSelectedListener(null)
            selectedItemId = when (tab) {
                MainScreenTab.HOME -> R.id.navigation_home
                MainScreenTab.LIVE_CHAT -> R.id.navigation_live_chat
                MainScreenTab.AUDIENCE -> R.id.navigation_audience
                MainScreenTab.AUTOMATIONS -> R.id.navigation_automations
            }
            setOnItemSelectedListener(itemSelectedListener)
        }
        // A tab missing from the adapter falls back to position 0. The jump is not animated.
        viewPager.setCurrentItem(navigationPagerAdapter.tabPositions[tab] ?: 0, false)
    }
}
