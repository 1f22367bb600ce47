package com.evrilin.ui.selectpage.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.decor.SpaceOffsetDecoration
import com.evrilin.R
import com.evrilin.android.ex.gone
import com.evrilin.android.ex.visible
import com.evrilin.common.navigation.navigate
import com.evrilin.common.presentation.emptyview.bindViewState
import com.evrilin.common.presentation.vs.ContentVs
import com.evrilin.di.userScopedInjector
import com.evrilin.ui.main.MainActivity
import com.evrilin.util.EventObserver
import com.evrilin.widget.EmptyView
import com.evrilin.data.prefs.UserPrefs
import javax.inject.Inject

/**
 * The account picker: the list of the user's pages (a single page is picked automatically by the
 * view model), a loading spinner and an error view. Picking a page opens the main screen for it.
 */
class SelectPageFragment : Fragment(R.layout.fragment_select_page) {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var prefs: UserPrefs

    val viewModel: SelectPageViewModel by viewModels { factory }

    /**
     * The adapter is created without synchronization the first time it is used, which is in
     * onViewCreated on the main thread.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) { SelectPageAdapter(viewModel::onPageClicked) }

    lateinit var pagesList: RecyclerView
    lateinit var loadingProgress: ProgressBar
    lateinit var errorView: EmptyView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        userScopedInjector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        // The listener is attached only when the inflated menu contains the logout item.
        if (toolbar.menu.findItem(R.id.action_logout) != null) {
            toolbar.setOnMenuItemClickListener { item ->
                (item.itemId == R.id.action_logout).also { if (it) viewModel.onLogoutClicked() }
            }
        }
        pagesList = view.findViewById<RecyclerView>(R.id.content_pages).apply {
            // A change in the adapter's content does not resize the list.
            setHasFixedSize(true)
            adapter = this@SelectPageFragment.adapter
            addItemDecoration(SpaceOffsetDecoration())
        }
        loadingProgress = view.findViewById(R.id.content_loading)
        errorView = view.findViewById(R.id.content_error)

        viewModel.content.observe(viewLifecycleOwner) { state ->
            when (state) {
                // Loading shows only the spinner.
                ContentVs.Loading -> {
                    loadingProgress.visible()
                    errorView.gone()
                    pagesList.gone()
                }
                is ContentVs.Error -> {
                    loadingProgress.gone()
                    errorView.visible()
                    errorView.bindViewState(state.data)
                    pagesList.gone()
                }
                // Items are replaced wholesale, so an empty list clears the screen.
                is ContentVs.Data -> {
                    loadingProgress.gone()
                    errorView.gone()
                    pagesList.visible()
                    adapter.setItems(state.value)
                }
            }
        }
        viewModel.navigation.observe(viewLifecycleOwner, EventObserver { action ->
            when (action) {
                // Opens the main screen for the picked page and closes the picker.
                is SelectPageNavigationAction.GoFurther -> {
                    startActivity(Intent(requireContext(), MainActivity::class.java).putExtra("pageId", action.pageId as Parcelable))
                    requireActivity().finish()
                }
                else -> navigate(action)
            }
        })
        // The questionnaire web view reports back under this key when it is finished.
        setFragmentResultListener("web_view_result") { _, _ -> viewModel.onQuestionnairePassed() }
    }
}
