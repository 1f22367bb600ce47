package com.evrilin.ui.livechat.addresssearch.search.presentation

import addresssearch.AddressSearchStore
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import args.argument
import base.BaseFragment
import binding.ViewModelBinding
import com.evrilin.EvriLinApplication
import com.evrilin.ui.livechat.addresssearch.base.presentation.SendLocationParams
import com.evrilin.di.userScopedInjector

class AddressSearchFragment : BaseFragment(0) {

    /**
     * Read from the fragment arguments the first time it is used.
     */
    private val params: SendLocationParams by argument()

    /**
     * Assigned in onAttach. It must be set before viewModel is first read, because the factory
     * calls presenter.create.
     */
    lateinit var presenter: AddressSearchViewModel.Factory

    /**
     * Scoped to this fragment's viewModelStore, so presenter.create runs only when the store has
     * no instance yet.
     */
    val viewModel: AddressSearchStore by ViewModelLazy(
        AddressSearchStore::class,
        { viewModelStore },
        { viewModelFactory { initializer<AddressSearchStore> { presenter.create(params) } } },
        { CreationExtras.Empty },
    )

    /**
     * Lambdas defer reading viewModel, so building this list at construction does not run the
     * factory before onAttach.
     */
    private val viewModelBindings = listOf(
        ViewModelBinding(
            { viewModel },
            { viewModel.commands },
            { viewModel.events },
        )
    )

    override fun bindings(): List<ViewModelBinding> = viewModelBindings

    override fun onAttach(context: Context) {
        super.onAttach(context)
        userScopedInjector.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Releases the composition when the view is destroyed, even if the fragment itself
            // stays alive.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent { AddressSearchScreen(viewModel) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The key must match the one the confirmation screen uses when it sets its result.
        setFragmentResultListener("address_confirmation") { _, result ->
            viewModel.onAddressConfirmation(result)
        }
    }
}
