/*
 * Hosts the magic-link verification screen as a Compose view inside a fragment. onAttach gets a
 * sign-in component cached on the application and takes the presenter from it. The view model is
 * built lazily by a factory that calls presenter.create with the navigation arguments, so it must
 * not be read before onAttach has set the presenter. onViewCreated gives the view lifecycle's
 * coroutine scope to the lifecycle holder, and the single delegate ties the view model and view
 * lifecycle owner to navigation observation.
 */
package com.evrilin.ui.signin.magiclinkauth.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.navArgs
import app.appComponent
import app.evriLinApp
import base.BaseMviFragment
import delegate.ViewDelegate
import di.SignInComponent
import lifecycle.LifecycleHolder
import signin.MagicLinkVerifyFragmentArgs
import signin.MagicLinkVerifyPresenter
import signin.MagicLinkVerifyViewModel

class MagicLinkVerifyFragment : BaseMviFragment(0) {

    lateinit var presenter: MagicLinkVerifyPresenter
        private set

    private val args by navArgs<MagicLinkVerifyFragmentArgs>()

    /**
     * The factory runs only when the fragment's view model store has no instance yet. Later reads,
     * including after a configuration change in the same store, return the stored view model
     * without calling presenter.create again.
     */
    private val viewModel: MagicLinkVerifyViewModel by ViewModelLazy(
        MagicLinkVerifyViewModel::class,
        { viewModelStore },
        { viewModelFactory { initializer { presenter.create(args) } } },
        { CreationExtras.Empty },
    )

    private val lifecycleHolder = LifecycleHolder()

    override val delegates = listOf(
        ViewDelegate(
            { viewModel },
            { viewLifecycleOwner },
            ::observeNavigation,
        ),
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val application = (requireActivity() as AppCompatActivity).evriLinApp()
        val componentClass = SignInComponent::class.java
        // The component is created once and cached in the application.
        val component = synchronized(componentClass) {
            application.getComponent(componentClass)
                ?: SignInComponent(application.appComponent().core).also {
                    application.putComponent(componentClass, it)
                }
        }
        // Both casts throw ClassCastException if the cached entry or the provider's instance has a
        // different type.
        presenter = (component as SignInComponent).magicLinkVerifyPresenterProvider.instance as MagicLinkVerifyPresenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The scope is assigned before calling super, so it is already set when the base
        // implementation runs.
        lifecycleHolder.lifecycleScope = viewLifecycleOwner.lifecycleScope
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed, which
            // for a fragment is its view lifecycle, so the composition follows the view rather
            // than the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { MagicLinkVerifyContent(viewModel) }
        }
    }
}
