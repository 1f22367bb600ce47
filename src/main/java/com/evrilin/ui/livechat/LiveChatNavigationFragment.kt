/*
 * Shows three pages (live chat, audience and education) in a ViewPager2 that is switched by a
 * bottom navigation bar rather than by swiping. Taps on the bar go to an activity-scoped view
 * model, and the fragment observes that view model's navDestination to move both the bar selection
 * and the pager. Injection in onAttach has to run before vm is first read, because the factory it
 * uses is lateinit.
 */
package com.evrilin.ui.livechat

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.evrilin.R
import com.evrilin.di.LoggedUserScopedActivity
import com.evrilin.di.userInjector
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.ex.visible
import javax.inject.Inject
import androidx.lifecycle.ViewModelProvider
import kotlin.LazyThreadSafetyMode.NONE

class LiveChatNavigationFragment : Fragment(R.layout.fragment_live_chat_navigation) {

    private val args: LiveChatNavigationFragmentArgs by navArgs()

    private val pageId: Page.Id
        get() = args.pageId

    private val userId: User.Id
        get() = args.userId

    private val itemSelectedListener by lazy(NONE) {
        // Returning true tells the bar to show the tapped item as selected.
        BottomNavigationView.OnNavigationItemSelectedListener {
            vm.changeNavDestination(toNavDestination(it))
            true
        }
    }

    @Inject
    lateinit var factory: ViewModelProvider.Factory
    /**
     * activityViewModels shares one instance with every fragment in the same activity, so
     * navigation state outlives this fragment's view.
     */
    internal val vm: LiveChatViewModel by activityViewModels { factory }

    private lateinit var viewPager: ViewPager2
    private lateinit var bottomView: BottomNavigationView
    private lateinit var navigationPagerAdapter: NavigationPagerAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity() as LoggedUserScopedActivity)
            .userInjector()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewPager = this.view?.findViewById<View>(R.id.viewpager) as ViewPager2
        // With swiping off, the page changes only through navDestination updates, which keeps the
        // pager and the bar in step.
        viewPager.isUserInputEnabled = false
        // The order of this list sets the page positions that the adapter's map resolves
        // destinations to.
        navigationPagerAdapter = NavigationPagerAdapter(
            childFragmentManager,
            viewLifecycleOwner.lifecycle,
            mutableListOf(
                NavigationItem.LiveChat(pageId, userId),
                NavigationItem.Audience(pageId),
                NavigationItem.Education(pageId)
            )
        )
        viewPager.adapter = navigationPagerAdapter

        bottomView = this.view?.findViewById<View>(R.id.bottom_navigation) as BottomNavigationView
        observeResults()
    }

    fun setBottomNavigationVisibility(isVisible: Boolean) {
        // bottomView is lateinit, so calling this before onViewCreated throws.
        bottomView.visible { isVisible }
    }

    private fun observeResults() {
        vm.navDestination.observe(viewLifecycleOwner) {
            if (it != null) {
                // Detach the listener so the programmatic selection is not reported back to the view model
                bottomView.setOnNavigationItemSelectedListener(null)
                bottomView.selectedItemId = toMenuItemId(it)
                bottomView.setOnNavigationItemSelectedListener(itemSelectedListener)
                // A destination missing from the adapter's map falls back to page 0, and false
                // jumps there without animation.
                viewPager.setCurrentItem(navigationPagerAdapter.map.getOrElse(it, { 0 }), false)
            }
        }
    }

    companion object {
        @JvmStatic
        operator fun invoke(args: LiveChatNavigationFragmentArgs) = LiveChatNavigationFragment().apply {
            // Storing the args as the arguments bundle is what lets navArgs read pageId and userId
            // later.
            arguments = args.toBundle()
        }
    }
}
