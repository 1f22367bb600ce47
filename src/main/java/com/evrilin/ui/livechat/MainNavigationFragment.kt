/*
 * Hosts a bottom navigation bar above a ViewPager2 that cannot be swiped, with the pages supplied
 * by NavigationPagerAdapter, and keeps the selected tab and the shown page in step through the
 * activity-scoped MainViewModel. A tap on the bar is sent to the view model as a NavDestination.
 * The view model's navDestination stream then sets both the bar selection and the pager page.
 * Deeplinks from the view model go to the child fragment of the matching type, and wait for that
 * fragment to attach when it is not there yet. Injection in onAttach must run before the view
 * model or the feature toggles are first read.
 */
package com.evrilin.ui.livechat

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import com.evrilin.R
import com.evrilin.android.ex.visible
import com.evrilin.common.presentation.delegate.deeplink.DeeplinkReceiver
import com.evrilin.di.logged.UserComponent
import com.evrilin.di.userScopedInjector
import com.evrilin.flags.v2.FeatureToggles
import com.evrilin.kotlin.ex.fastLazy
import com.evrilin.ui.automations.list.base.presentation.AutomationListFragment
import com.evrilin.ui.home.presentation.HomeFragment
import com.evrilin.ui.logout.presentation.LoggedUserScopedActivity
import com.evrilin.ui.page.PageFragment
import com.evrilin.util.EventObserver
import javax.inject.Inject
import android.view.MenuItem

class MainNavigationFragment : Fragment(R.layout.fragment_main_navigation) {

    private val args: MainNavigationFragmentArgs by navArgs()

    private lateinit var bottomView: BottomNavigationView
    private lateinit var viewPager: ViewPager2
    private lateinit var navigationPagerAdapter: NavigationPagerAdapter
    /**
     * Created through the injected factory and shared with the host activity, so it cannot be read
     * before onAttach has injected the factory.
     */
    private val vm: MainViewModel by activityViewModels { factory }

    /**
     * Stays null when the bar's menu view is not a BottomNavigationMenuView or has no live chat
     * item, and dot updates are then dropped.
     */
    private var liveChatBottomMenuItemDotDrawableHelper: NavigationBarItemDotDrawableHelper? = null

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var featureToggles: FeatureToggles

    private val pageId
        get() = args.pageId

    private val userId
        get() = args.userId

    /**
     * Returning true lets the bar mark the tapped item as selected. The listener only reports the
     * destination, and the pager moves once the view model emits it back to observeResults. It is
     * lazy so selectNavigationItem detaches and reattaches one and the same instance.
     */
    private val itemSelectedListener: NavigationBarView.OnItemSelectedListener by fastLazy {
        NavigationBarView.OnItemSelectedListener {
            vm.changeNavDestination(it.toNavDestination())
            true
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity() as LoggedUserScopedActivity).userScopedInjector<UserComponent>().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewPager = this.view?.findViewById<View>(R.id.viewpager) as ViewPager2
        // Pages change only through the bar, never by swiping.
        viewPager.isUserInputEnabled = false

        // Home is included only when its toggle is on, which shifts the page positions. With the
        // toggle off, LiveChat sits at position 0 rather than 1, so positions must be looked up
        // through the adapter's map.
        navigationPagerAdapter =
            NavigationPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, listOfNotNull(
                NavigationItem.Home(pageId).takeIf { featureToggles.homeTabEnabled.value },
                NavigationItem.LiveChat(
                    pageId = pageId,
                    userId = userId,
                    messageId = args.messageId,
                    channelId = args.channelId,
                    featureToggles = featureToggles
                ),
                NavigationItem.Audience(pageId),
                NavigationItem.AutomationsV2(pageId)
            ).toMutableList())
        viewPager.adapter = navigationPagerAdapter

        bottomView = this.view?.findViewById<View>(R.id.bottom_navigation) as BottomNavigationView

        val menuView = bottomView.menuView
        if (menuView is BottomNavigationMenuView) {
            val liveChatBottomMenuItemView = menuView.findItemView(R.id.navigation_live_chat)
            if (liveChatBottomMenuItemView != null) {
                liveChatBottomMenuItemDotDrawableHelper = NavigationBarItemDotDrawableHelper(liveChatBottomMenuItemView)
            }
        }

        // Keeps the menu in line with the page list built above.
        if (!featureToggles.homeTabEnabled.value) {
            bottomView.menu.removeItem(R.id.navigation_home)
        }
        observeResults()
        observeDeeplink()
        observeLiveChatMenuItemDot()
        // Both values come from the navigation arguments. Posting runs the selection after
        // onViewCreated has returned.
        if (pageId != null && userId != null) {
            view.post {
                selectNavigationItem(NavDestination.LIVE_CHAT)
            }
        }
    }

    fun setBottomNavigationVisibility(isVisible: Boolean) {
        bottomView.visible { isVisible }
    }

    private fun observeResults() {
        vm.navDestination.observe(viewLifecycleOwner) { nav ->
            nav?.let { selectNavigationItem(it) }
        }
    }

    private fun observeDeeplink() {
        vm.navDeeplink.observe(viewLifecycleOwner, EventObserver { (nav, url) ->
            when (nav) {
                NavDestination.HOME -> {
                    // With the Home tab off, the deeplink goes to MainFragment instead.
                    if (featureToggles.homeTabEnabled.value) navigateToDeeplink<HomeFragment>(deeplink = url)
                    else navigateToDeeplink<MainFragment>(deeplink = url)
                }
                NavDestination.LIVE_CHAT -> navigateToDeeplink<PageFragment>(deeplink = url)
                NavDestination.AUTOMATIONS -> navigateToDeeplink<AutomationListFragment>(deeplink = url)
                else -> {}
            }
        })
    }

    private fun observeLiveChatMenuItemDot() {
        vm.showLiveChatNavigationItemRedDot.observe(viewLifecycleOwner, EventObserver { showDot ->
            liveChatBottomMenuItemDotDrawableHelper?.showDot(showDot)
        })
    }

    private fun selectNavigationItem(navDestination: NavDestination) {
        // Setting selectedItemId fires the selection listener, which would send the destination
        // back to the view model. The listener is therefore detached around the change.
        bottomView.setOnItemSelectedListener(null)
        bottomView.selectedItemId = navDestination.toMenuItemId()
        bottomView.setOnItemSelectedListener(itemSelectedListener)
        // A destination missing from the map, such as HOME when its tab is off, falls back to
        // position 0. Passing false jumps without the scroll animation.
        viewPager.setCurrentItem(navigationPagerAdapter.map[navDestination] ?: 0, false)
    }

    private inline fun <reified T : DeeplinkReceiver> navigateToDeeplink(deeplink: String) {
        // Only the first attached child of type T receives the deeplink.
        val fragment = childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()
        if (fragment != null) {
            fragment.receiveDeeplink(deeplink)
        } else {
            // Deliver the deeplink once the target fragment gets attached
            childFragmentManager.addFragmentOnAttachListener(object : FragmentOnAttachListener {
                override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
                    if (fragment is T) {
                        fragment.receiveDeeplink(deeplink)
                        // The listener removes itself after the first matching attach, so the
                        // deeplink is delivered only once.
                        childFragmentManager.removeFragmentOnAttachListener(this)
                    }
                }
            })
        }
    }

    companion object {
        @JvmStatic
        operator fun invoke(args: MainNavigationFragmentArgs) = MainNavigationFragment().apply {
            arguments = args.toBundle()
        }
    }
}

/**
 * Any unrecognised item id maps to HOME.
 */
private fun MenuItem.toNavDestination(): NavDestination = when (itemId) {
  R.id.navigation_home -> NavDestination.HOME
  R.id.navigation_live_chat -> NavDestination.LIVE_CHAT
  R.id.navigation_audience -> NavDestination.AUDIENCE
  R.id.navigation_automations -> NavDestination.AUTOMATIONS
  else -> NavDestination.HOME
}

/**
 * The when has no else branch, so each NavDestination value needs its own branch here.
 */
private fun NavDestination.toMenuItemId(): Int = when (this) {
  NavDestination.HOME -> R.id.navigation_home
  NavDestination.LIVE_CHAT -> R.id.navigation_live_chat
  NavDestination.AUDIENCE -> R.id.navigation_audience
  NavDestination.AUTOMATIONS -> R.id.navigation_automations
}
