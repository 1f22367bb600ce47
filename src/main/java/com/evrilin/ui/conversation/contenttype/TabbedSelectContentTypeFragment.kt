/*
 * Shows a toolbar and a swipeable pager with two tabs, both scoped to the page and user ids read
 * from navigation arguments. onViewCreated wires the back arrow to navigateUp and builds the
 * adapter from a tab array. It then attaches a TabLayoutMediator that labels each tab from the
 * same array by position, so tab titles stay aligned with pages. The companion invoke lets callers
 * create the fragment with its arguments bundle already set.
 */
package com.evrilin.ui.conversation.contenttype

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.evrilin.R
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.android.ex.dimenPx

class TabbedSelectContentTypeFragment :
    Fragment(R.layout.fragment_tabbed_select_content_type) {

    /**
     * Assigned in onViewCreated before makeTab can run; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tabs: TabLayout
    /**
     * The delegate parses the fragment's arguments on first access and throws if no arguments were
     * set.
     */
    private val args by navArgs<TabbedSelectContentTypeFragmentArgs>()
    private val pageId: Page.Id
        get() = args.pageId
    private val userId: User.Id
        get() = args.userId

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tabs = view.findViewById(R.id.tabs)

        view.findViewById<Toolbar>(R.id.toolbar)
            .setNavigationOnClickListener { findNavController().navigateUp() }

        val tabInfos = arrayOf(
            TabInfo.SelectTag,
            TabInfo.SelectOtn,
        )

        view.findViewById<ViewPager2>(R.id.viewpager).apply {
            // Using childFragmentManager and the view lifecycle ties the page fragments to this
            // fragment's view rather than to the activity.
            adapter = PagerAdapter(
                childFragmentManager,
                viewLifecycleOwner.lifecycle,
                pageId,
                userId,
                tabInfos
            )

            val configurationStrategy =
                TabLayoutMediator.TabConfigurationStrategy { tab: TabLayout.Tab, position: Int ->
                    val title = resources.getText(tabInfos.get(position).titleResId)
                    tab.customView = makeTab(title)
                }

            // attach needs the adapter set first, since the mediator reads it to create one tab
            // per item.
            TabLayoutMediator(tabs, this, configurationStrategy).attach()
        }
    }

    private fun makeTab(title: CharSequence): View {
        // Inflated against tabs for correct layout params but not attached, because the mediator
        // adds the tab view itself.
        return (layoutInflater.inflate(R.layout.tab_button, tabs, false) as TextView).apply {
            compoundDrawablePadding = dimenPx(R.dimen.tab_padding)
            text = title
        }
    }

    companion object {
        @JvmStatic
        operator fun invoke(args: TabbedSelectContentTypeFragmentArgs): TabbedSelectContentTypeFragment {
            val fragment = TabbedSelectContentTypeFragment()
            fragment.arguments = args.toBundle()
            return fragment
        }
    }
}
