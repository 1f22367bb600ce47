/*
 * Shows the message tags for one page and hands the tag the user taps back to the parent fragment
 * as a fragment result under "msg_tag", then navigates up. Dependencies are injected in onAttach,
 * the page id from the navigation arguments is passed to the view model in onCreate, and
 * onViewCreated builds the list. Adapter callbacks route banner and warning clicks to the view
 * model. View model state fills the adapter, and its navigation actions are passed to navigate.
 */
package com.evrilin.ui.conversation.contenttype.tags

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.evrilin.R
import com.evrilin.common.presentation.infobanner.InfoBannerCallbacks
import com.evrilin.di.LoggedUserScopedActivity
import com.evrilin.di.userInjector
import com.evrilin.domain.entity.Page
import com.evrilin.ex.navigate
import com.evrilin.ui.conversation.contenttype.tags.adapter.MessageTagAdapter
import com.evrilin.ui.education.presentation.NavigationAction
import com.evrilin.util.EventObserver
import javax.inject.Inject
import androidx.lifecycle.ViewModelProvider

class SelectMessageTagFragment : Fragment(R.layout.fragment_select_message_tag) {
    @Inject
    lateinit var factory: ViewModelProvider.Factory
    private val args: SelectMessageTagFragmentArgs by navArgs()

    private lateinit var contentTypesAdapter: MessageTagAdapter
    private val vm: SelectMessageTagViewModel by viewModels { factory }

    private val pageId: Page.Id get() = args.pageId

    /**
     * Injection must happen here, before anything touches vm, because the viewModels delegate
     * reads the lateinit factory on first access; the cast fails if the host activity is not a
     * LoggedUserScopedActivity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity() as LoggedUserScopedActivity).userInjector()
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, including after the fragment is recreated, so the view model is
        // handed the page id each time.
        vm.setParams(pageId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout must contain a RecyclerView with id list, otherwise this cast throws.
        val list = this.view?.findViewById<View>(R.id.list) as RecyclerView
        list.setHasFixedSize(true)
        contentTypesAdapter = MessageTagAdapter(
            InfoBannerCallbacks(
                onActionClick = {
                    vm.onProFeatureBannerActionClicked()
                }
            ),
            warningItemCloseClick = {
                vm.onWarningCloseIconClicked()
            },
            specItemClick = { tag ->
                // Hand the chosen tag back to the parent fragment
                parentFragment?.setFragmentResult(
                    "msg_tag",
                    bundleOf(
                        "tag" to tag
                    )
                )

                list.findNavController().navigateUp()
            }
        )
        list.adapter = contentTypesAdapter
        // With no item animator, each setItems update shows at once without change animations.
        list.itemAnimator = null

        observeState()
        observeNavigation()
    }

    private fun observeState() =
        vm.state.observe(
            viewLifecycleOwner,
            Observer {
                // A null state is skipped, so the list keeps the items it already shows.
                if (it != null) {
                    contentTypesAdapter.setItems(it)
                }
            }
        )

    private fun observeNavigation() {
        vm.navigation.observe(viewLifecycleOwner, EventObserver<NavigationAction> { navigate(it) })
    }

    companion object {
        @JvmStatic
        operator fun invoke(args: SelectMessageTagFragmentArgs): SelectMessageTagFragment {
            return SelectMessageTagFragment().apply {
                arguments = args.toBundle()
            }
        }
    }
}
