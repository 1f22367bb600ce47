/*
 * Shows the bottom-navigation part of the main screen: a ViewPager2 holds four tab pages built
 * from this destination's arguments, and the bottom bar picks among them. Once selectTab has run,
 * a tap only sends a NavDestination to the shared activity-scoped MainViewModel. Its
 * navDestination LiveData then comes back through selectTab, which moves both the bar and the
 * pager. The live chat button gets a red-dot helper driven by the view model, and arriving with
 * both a page id and a user id opens the live chat tab.
 */
package com.evrilin.ui.main

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import com.google.android.material.navigation.NavigationBarItemView
import androidx.viewpager2.widget.ViewPager2
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.evrilin.R
import app.compose.support.EventObserver
import com.google.android.material.navigation.NavigationBarMenuView
import com.google.android.material.navigation.NavigationBarView
import com.evrilin.ui.livechat.NavDestination
import com.evrilin.ui.livechat.MainViewModel
import com.evrilin.di.userScopedInjector

class MainNavigationFragment : Fragment(R.layout.fragment_main_navigation) {

    lateinit var viewModelFactory: ViewModelFactory
    lateinit var viewPager: ViewPager2
    lateinit var bottomView: BottomNavigationView
    lateinit var navigationPagerAdapter: NavigationPagerAdapter
    /**
     * Stays null when the bar has no live chat button; dot updates are then skipped.
     */
    internal var tabBadgeHelper: NavigationBarItemDotDrawableHelper? = null

    val tabViewModel: MainNavigationFragmentArgs by navArgs()
    /**
     * The same activity-scoped instance that MainFragment uses.
     */
    private val mainViewModel: MainViewModel by ViewModelLazy(
        MainViewModel::class,
        { requireActivity().viewModelStore },
        { viewModelFactory },
        { requireActivity().defaultViewModelCreationExtras },
    )
    /**
     * Built once and reused, so selectTab can detach and reattach the same listener. Returning
     * true lets the bar show the tapped item as selected.
     */
    private val itemSelectedListener: NavigationBarView.OnItemSelectedListener by lazy(LazyThreadSafetyMode.NONE) {
        NavigationBarView.OnItemSelectedListener { item -> mainViewModel.changeNavDestination(NavDestination.valueOf(item.toMainScreenTab().name)); true }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        userScopedInjector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        var liveChatItem: NavigationBarItemView? = null
        viewPager = (this.view?.findViewById<View>(R.id.viewpager) as ViewPager2).apply {
            // Swiping is off, so pages change only through selectTab.
            isUserInputEnabled = false
            // Every page gets the page id, while only live chat also receives the user, message
            // and channel ids.
            val destinations = ArrayList(
                listOf(
                    NavigationItem.Home(tabViewModel.pageId),
                    NavigationItem.LiveChat(
                        tabViewModel.pageId,
                        tabViewModel.userId,
                        tabViewModel.messageId,
                        tabViewModel.channelId,
                    ),
                    NavigationItem.Audience(tabViewModel.pageId),
                    NavigationItem.Automations(tabViewModel.pageId),
                )
            )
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
        val menuView = bottomView.menuView as? NavigationBarMenuView
        if (menuView != null) {
            // Only NavigationBarItemView children are kept, and the live chat one is matched by
            // its menu item id.
            val buttons = (0 until menuView.childCount).map { menuView.getChildAt(it) }.filterIsInstance<NavigationBarItemView>()
            if (buttons != null) {
                for (button in buttons) {
                    if (button.id == R.id.navigation_live_chat) {
                        liveChatItem = button
                        break
                    }
                }
            }
            liveChatItem?.let {
                tabBadgeHelper = NavigationBarItemDotDrawableHelper(it)
            }
        }

        // Shows or hides the dot on each event; without a live chat button the event is dropped.
        mainViewModel.showLiveChatNavigationItemRedDot.observe(viewLifecycleOwner, EventObserver<Boolean> { tabBadgeHelper?.showDot(it) })

        // Converted by constant name, so NavDestination and MainScreenTab must share names, or
        // valueOf throws.
        mainViewModel.navDestination.observe(viewLifecycleOwner) { it?.let { selectTab(MainScreenTab.valueOf(it.name)) } }

        if (tabViewModel.let { it.pageId != null && it.userId != null }) {
            // Posted to the view's queue, so the tab is chosen after the rest of this setup has
            // finished.
            view.post { selectTab(MainScreenTab.LIVE_CHAT) }
        }
    }

    fun selectTab(tab: MainScreenTab) {
        bottomView.run {
            // The listener is removed while selectedItemId changes, so the programmatic selection
            // does not send a new destination back to the view model and loop through
            // navDestination.
            setOnItemSelectedListener(null)
            selectedItemId = when (tab) {
                MainScreenTab.HOME -> R.id.navigation_home
                MainScreenTab.LIVE_CHAT -> R.id.navigation_live_chat
                MainScreenTab.AUDIENCE -> R.id.navigation_audience
                MainScreenTab.AUTOMATIONS -> R.id.navigation_automations
            }
            setOnItemSelectedListener(itemSelectedListener)
        }
        // Falls back to page 0 when the adapter's map lacks the tab; passing false jumps there
        // without a scroll animation.
        viewPager.setCurrentItem(navigationPagerAdapter.map[tab] ?: 0, false)
    }
}

/**
 * Any other id, navigation_home included, maps to HOME.
 */
private fun android.view.MenuItem.toMainScreenTab(): MainScreenTab = when (itemId) {
    R.id.navigation_live_chat -> MainScreenTab.LIVE_CHAT
    R.id.navigation_audience -> MainScreenTab.AUDIENCE
    R.id.navigation_automations -> MainScreenTab.AUTOMATIONS
    else -> MainScreenTab.HOME
}
