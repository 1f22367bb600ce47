/*
 * Shows the snippets of one page and hands the tapped snippet back to the previous screen. In
 * onCreate, SelectSnippetViewModel is asked to load only when there is no saved state.
 * onViewCreated then binds the views and observes the view model's state, and each UiState is
 * drawn by switching the loading, list and empty views inside a ProgressTimeLatch. A tap sets a
 * fragment result under the key "snippet" and navigates up. Back and the toolbar arrow both record
 * a cancel event before navigating up.
 */
package com.evrilin.ui.conversation.snippet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.evrilin.R
import com.evrilin.app
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toIndexParam
import com.evrilin.common.presentation.emptyview.bindNoConnection
import com.evrilin.common.presentation.emptyview.bindNoSnippets
import com.evrilin.common.presentation.emptyview.bindOops
import com.evrilin.data.api.ApiError
import com.evrilin.di.LoggedUserScopedActivity
import com.evrilin.di.userInjector
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.Snippet
import com.evrilin.ex.checkAllMatched
import com.evrilin.ex.gone
import com.evrilin.ex.visible
import com.evrilin.ui.signin.SignInActivity
import com.evrilin.ui.signout.SignOutViewModel
import com.evrilin.util.ProgressTimeLatch
import com.evrilin.widget.EmptyView
import com.mobile.analytics.Analytics
import com.mobile.analytics.event.SnippetsList
import java.io.IOException
import javax.inject.Inject
import timber.log.Timber

class SelectSnippetFragment : Fragment(R.layout.fragment_select_snippet) {

    /**
     * Filled in by onAttach, which runs before anything below reads the view models that need this
     * factory.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var analytics: Analytics

    private lateinit var toolbar: Toolbar
    private lateinit var toolbarTitle: TextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var loadingView: ProgressBar
    private lateinit var emptyView: EmptyView
    private lateinit var emptyStateLatch: ProgressTimeLatch

    private lateinit var snippetListAdapter: SnippetListAdapter

    /**
     * Scoped to this fragment, so the loaded list survives configuration changes but not leaving
     * the screen.
     */
    internal val vm by viewModels<SelectSnippetViewModel> { factory }

    /**
     * Scoped to the activity, so the sign-out work is shared with the rest of the signed-in
     * screens.
     */
    internal val signOutVm by activityViewModels<SignOutViewModel> { factory }

    private val args by navArgs<SelectSnippetFragmentArgs>()

    internal val pageId: Page.Id
        get() = args.pageId

    /**
     * Built once per fragment instance. The same callback object is registered again each time a
     * view is created.
     */
    private val backPressedCallback by lazy(LazyThreadSafetyMode.NONE) {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                analytics.trackEvent(SnippetsList.CancelEvent(pageId.toAccountIdParam()))
                findNavController().navigateUp()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity() as LoggedUserScopedActivity).app().userInjector().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading only on first creation avoids refetching after a configuration change, since the
        // retained view model already holds the state.
        if (savedInstanceState == null) {
            vm.loadSnippetList(pageId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = view.findViewById(R.id.toolbar)
        toolbarTitle = toolbar.findViewById(R.id.tv_title)
        // The empty spread array means the title string gets no format arguments.
        toolbarTitle.text = toolbarTitle.resources.getString(R.string.select_snippet_toolbar_title, *emptyArray<Any>())
        toolbar.setNavigationOnClickListener {
            analytics.trackEvent(SnippetsList.CancelEvent(pageId.toAccountIdParam()))
            findNavController().navigateUp()
        }

        recyclerView = view.findViewById(R.id.list)
        recyclerView.setHasFixedSize(true)
        snippetListAdapter = SnippetListAdapter { snippet, position ->
            analytics.trackEvent(
                SnippetsList.SelectSnippetFromListEvent(pageId.toAccountIdParam(), position.toIndexParam())
            )
            // The result also carries the channel id from the navigation args, so the receiver
            // knows which conversation the snippet is for.
            setFragmentResult("snippet", bundleOf("snippet" to SelectSnippetResult(
                snippet = snippet,
                lcChannelId = args.lcChannelId)))
            // Navigating up right after setting the result lets the previous destination receive
            // it when it resumes.
            findNavController().navigateUp()
        }
        recyclerView.adapter = snippetListAdapter
        // disable item animations
        recyclerView.itemAnimator = null

        loadingView = view.findViewById(R.id.content_loading)

        emptyView = view.findViewById(R.id.content_error)
        emptyStateLatch = ProgressTimeLatch(
                scope = lifecycleScope,
        )

        // Registering with viewLifecycleOwner removes the callback when the view is destroyed, so
        // it is not added twice.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

        observeResults()
    }

    private fun observeResults() {
        observeState()
    }

    private fun observeState() {
        vm.state.observe(viewLifecycleOwner) { state ->
            state ?: return@observe
            renderState(state)
        }
    }

    private fun renderState(state: UiState) {
        // Using the when as the receiver of checkAllMatched makes it an expression, so the
        // compiler requires every UiState case to be handled. Idle draws nothing.
        when (state) {
            UiState.Idle -> Unit
            UiState.Loading -> renderLoadingState()
            UiState.Empty -> renderEmptyState()
            is UiState.Data -> renderDataState(state.snippetList)
            is UiState.Error -> renderErrorState(state.ex)
        }.checkAllMatched
    }

    private fun renderEmptyState() {
        emptyStateLatch.stop {
            loadingView.gone()
            recyclerView.gone()
            emptyView.bindNoSnippets()
        }
    }

    private fun renderLoadingState() {
        // Loading goes through start while every other state goes through stop, so the latch
        // decides when each block touches the views.
        emptyStateLatch.start {
            loadingView.visible()
            recyclerView.gone()
            emptyView.gone()
        }
    }

    private fun renderDataState(snippetList: List<Snippet>) {
        emptyStateLatch.stop {
            loadingView.gone()
            recyclerView.visible()
            emptyView.gone()

            // The adapter is updated inside the latch block, together with making the list
            // visible.
            snippetListAdapter.setItems(snippetList)
        }
    }

    private fun renderErrorState(ex: Throwable) {
        emptyStateLatch.stop {
            recyclerView.gone()
            loadingView.gone()
            // Unauthorized is matched by equality, not by type. It clears the user's data, opens
            // sign-in and finishes this activity.
            if (ex == ApiError.Unauthorized) {
                val activity = requireActivity()
                signOutVm.clearAll()
                val intent = Intent(activity, SignInActivity::class.java)
                activity.startActivity(intent, null)
                // Finishing the activity keeps back from returning to signed-in screens.
                activity.finish()
            } else if (ex is IOException) {
                emptyView.bindNoConnection {
                    vm.retryLoadSnippetList(pageId)
                }
            } else {
                Timber.w(ex, "Oops: select snippet")
                emptyView.bindOops {
                    vm.retryLoadSnippetList(pageId)
                }
            }
        }
    }

}
