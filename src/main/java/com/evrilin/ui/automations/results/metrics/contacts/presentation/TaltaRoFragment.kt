package com.evrilin.ui.automations.results.metrics.contacts.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import app.di4.BaseLogoutActivity
import automation.metrics.api.AutomationMetricsApi
import base.BaseFragment
import base.PermissionLauncher
import app.ui.state.ViewClickListener
import app.di.ViewModelFactories
import di.evriLinApplication
import di.rootComponent
import network.createApi
import repository.MetricContactsRepository
import ui.PlanTier
import ui.viewArgs

class TaltaRoFragment : BaseFragment(0) {

    lateinit var presenter: TaltaRoViewModel
    private val params: TaltaRoParams by viewArgs()

    /**
     * The lambdas read `presenter` only when invoked. It is assigned in onAttach, and reading it
     * before then throws UninitializedPropertyAccessException.
     */
    override val behaviors: List<PermissionLauncher> = listOf(
        ViewClickListener(this) { presenter },
        ViewClickListener({ presenter }, { findNavController() }, { requireActivity() }),
    )

    override fun onAttach(context: Context) {
        val application = (requireActivity() as BaseLogoutActivity).evriLinApplication()
        val componentClass = ViewModelFactories::class.java
        // The component is created once per application and cached there
        val component = synchronized(componentClass) {
            application.getComponent(componentClass)
                ?: application.rootComponent().componentFactory().createViewModelFactories().also {
                    application.putComponent(componentClass, it)
                }
        }
        // This throws ClassCastException if anything other than a ViewModelFactories is stored
        // under this key.
        val appComponent = (component as ViewModelFactories).appComponent

        val api = createApi(appComponent.authHeaderFactory.get(), AutomationMetricsApi::class.java)
        val repository = MetricContactsRepository(api, appComponent.ioDispatcher.get())
        // A new repository and presenter are built on every attach, so presenter state is lost
        // whenever the fragment instance is recreated.
        presenter = TaltaRoViewModel(
            params,
            repository,
            PlanTier(),
            appComponent.analyticsTracker.get(),
        )
        super.onAttach(context)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition is tied to the fragment's view lifecycle, so it is disposed when the
            // view is destroyed, including while the fragment sits on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                evrilinTheme {
                    TaltaRo(presenter)
                }
            }
        }
    }
}
