package com.evrilin.ui.signin.connect.facebook.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import base.BaseFragment
import com.bumptech.glide.e_2
import composition.ViewLifecycleCompositionStrategy
import app.connect.facebook.ConnectFacebookPagePresenter
import kotlin.properties.ReadOnlyProperty
import observe.ObservePendingIntent
import signin.FacebookLoginManager

class ConnectFacebookFragment : BaseFragment(0) {

    /**
     * Reads the argument stored under the property name, "params", and throws if it is missing.
     */
    private val params by ReadOnlyProperty<ConnectFacebookFragment, ConnectFacebookParams> { _, property ->
        requireNotNull(requireArguments().getParcelable<ConnectFacebookParams>(property.name))
    }

    private lateinit var viewModelFactory: ConnectFacebookPagePresenter.Factory

    private lateinit var fbAuthManager: FacebookLoginManager

    /**
     * The factory lambda reads viewModelFactory, which onAttach sets, so viewModel must not be
     * touched before the fragment is attached.
     */
    private val viewModel by ViewModelLazy(
        ConnectFacebookPagePresenter::class,
        { viewModelStore },
        {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    params.sourceScreenName.let(viewModelFactory::create) as T
            }
        },
        { CreationExtras.Empty }
    )

    /**
     * Lambdas defer reading viewModel and viewLifecycleOwner until observation starts, since
     * neither is ready when this list is built.
     */
    private val observers = listOf(ObservePendingIntent({ viewModel }, { viewLifecycleOwner }, ::observeNavigation))

    override fun getObservers() = observers

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fills both lateinit fields from the activity; anything using them before this throws.
        requireActivity().let { activity ->
            e_2.m(e_2.i(activity)).let {
                fbAuthManager = it.fbAuthManager.get()
                viewModelFactory = it.connectFacebookPagePresenterFactory.get()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(requireContext())
        // Dispose the composition together with the fragment's view lifecycle
        view.setViewCompositionStrategy(ViewLifecycleCompositionStrategy(viewLifecycleOwner))
        view.setContent {
            ConnectFacebookScreen(viewModel)
        }
        return view
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The login manager sees every result first, whatever the request code.
        fbAuthManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

}
