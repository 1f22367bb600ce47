package com.evrilin.ui.livechat.addresssearch.confirmation.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import b6.ViewStateFlow
import com.evrilin.di.userScopedInjector
import com.evrilin.EvriLinApplication
import app.holder.WindowViewCompositionStrategy
import kn.BaseFragment
import kn.PermissionLauncher
import app.ui.state.ProvidersDelegate
import app.discard.FragmentCallbackDelegate
import app.di4.BaseActivity
import app.addresssearch.state.AddressSearchConfirmationFragmentArgs

class AddressSearchConfirmationFragment : BaseFragment(0) {

    lateinit var presenterFactory: AddressSearchConfirmationViewModel.Factory

    val args by ViewStateFlow(AddressSearchConfirmationFragmentArgs::class) { requireArguments() }

    /**
     * The factory runs only when viewModelStore has no instance yet. presenterFactory.create(args)
     * is therefore not called again while the store keeps the view model.
     */
    val viewModel: AddressSearchConfirmationViewModel by ViewModelLazy(
        AddressSearchConfirmationViewModel::class,
        { viewModelStore },
        { viewModelFactory { initializer { presenterFactory.create(args) } } },
        { CreationExtras.Empty },
    )

    /**
     * The lambdas defer reading viewModel, viewLifecycleOwner and the context until a delegate
     * uses them. None of these is available while this property initializer runs.
     */
    private val delegates = listOf<PermissionLauncher>(
        FragmentCallbackDelegate(this) { viewModel },
        ProvidersDelegate(
            { viewModel },
            { viewLifecycleOwner },
            { requireContext() },
        ),
    )

    override fun getDelegates(): List<PermissionLauncher> = delegates

    /**
     * presenterFactory is assigned here, before anything reads viewModel. The factory lambda
     * dereferences it, and reading it earlier throws for an uninitialized lateinit.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        userScopedInjector.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(WindowViewCompositionStrategy(viewLifecycleOwner))
            setContent {
                AddressSearchConfirmationScreen(viewModel)
            }
        }
}
