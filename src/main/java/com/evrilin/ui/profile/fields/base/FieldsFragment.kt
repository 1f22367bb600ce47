/*
 * Shows a list of profile fields in a RecyclerView, fed by a view model shared with the parent
 * fragment. The injector fills the factory in onAttach, so it is set before onViewCreated first
 * touches the view model. The observer then pushes each new field state into the adapter, and row
 * clicks go back to the view model.
 */
package com.evrilin.ui.profile.fields.base

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.evrilin.R
import com.evrilin.ui.profile.base.presentation.FieldUiState
import com.evrilin.ui.profile.base.presentation.UserProfileViewModel
import com.evrilin.widget.EmptyView
import com.mobile.analytics.Analytics
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory
import fragments.BaseFragment
import com.evrilin.di.userScopedInjector

class FieldsFragment : BaseFragment(R.layout.fragment_profile_fields) {

    lateinit var factory: ViewModelFactory

    lateinit var analytics: Analytics

    /**
     * Scoped to the parent fragment, so every child that asks for it this way gets the same
     * instance; the factory is read only on first access.
     */
    private val viewModel: UserProfileViewModel by viewModels(
            ownerProducer = { requireParentFragment() },
            factoryProducer = { factory }
    )

    lateinit var recyclerView: RecyclerView

    lateinit var adapter: FieldsAdapter

    lateinit var contentErrorView: EmptyView

    override fun onAttach(context: Context) {
        super.onAttach(context)

        userScopedInjector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentErrorView = this.view?.findViewById<View>(R.id.content_error) as EmptyView
        val list = this.view?.findViewById<View>(R.id.list) as RecyclerView
        list.setHasFixedSize(true)
        val onCufClick = viewModel::onCufClick
        adapter = FieldsAdapter(onCufClick)
        list.adapter = adapter
        list.itemAnimator = null
        recyclerView = list
        // Any state that is not Data, such as loading or error, clears the list instead of keeping
        // stale rows.
        viewModel.fields.observe(viewLifecycleOwner) { items ->
            adapter.setItems((items as? FieldUiState.Data)?.items.orEmpty())
        }
    }
}
