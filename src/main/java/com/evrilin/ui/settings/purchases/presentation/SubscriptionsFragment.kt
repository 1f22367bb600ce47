package com.evrilin.ui.settings.purchases.presentation

import app.callbacks.DefaultExtrasLambda
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.di.ViewModelFactories
import com.bumptech.glide.e_2
import app.ui.misc.SwitchFunction
import app.automation.buttons.ArgumentsDelegate
import app.billing.plan.ManageSubscriptionComposables
import app.billing.plan.SubscriptionHolder
import app.billing.plan.SubscriptionsFragmentAction
import app.billing.plan.SubscriptionsFragmentCallback
import app.billing.plan.SubscriptionsSettingsViewModelImpl
import kn.BaseFragment
import kn.Feature
import app.ui.state.CallbackFeature
import app.di4.BaseLogoutActivity

class SubscriptionsFragment : BaseFragment() {

    lateinit var settings: SubscriptionHolder

    override val features: List<Feature> = listOf(
        CallbackFeature(this, SubscriptionsFragmentAction(this, 0)),
        CallbackFeature(
            SubscriptionsFragmentAction(this, 1),
            SwitchFunction(this, 19),
            SubscriptionsFragmentCallback(this, 0),
        ),
    )

    private val params: SubscriptionsSettingsParams by ArgumentsDelegate(this, 3)
    /**
     * Resolved lazily, so the view model is only created on first access.
     */
    private val viewModel: SubscriptionsSettingsViewModelImpl by ViewModelLazy(
        SubscriptionsSettingsViewModelImpl::class,
        SwitchFunction(this, 8),
        SwitchFunction(SubscriptionsFragmentAction(this, 2), 7),
        DefaultExtrasLambda(19),
    )

    /**
     * Sets settings in onAttach so it is ready before onCreate and any rendering.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val application = e_2.i(requireActivity() as BaseLogoutActivity)
        val componentClass = ViewModelFactories::class.java
        // Reuse the component cached in the application or build and cache a new one
        val component = synchronized(componentClass) {
            // Locking on the class object keeps two fragments attaching at once from each building
            // a component and caching it over the other.
            var cached = application.getComponent(componentClass)
            if (cached == null) {
                cached = e_2.m(application).viewModelFactoriesBuilder().build()
                application.putComponent(componentClass, cached)
            }
            cached
        }
        // Both casts throw ClassCastException if the cache or the entry holds another type.
        settings = (component as ViewModelFactories).subscriptionsEntry.instance as SubscriptionHolder
    }

    @Composable
    override fun RenderContent() {
        // Collection follows the lifecycle, so state updates pause while the fragment is below
        // STARTED.
        ManageSubscriptionComposables.screenScaffold(
            state = viewModel.state.collectAsStateWithLifecycle().value,
            viewModel = viewModel,
        )
    }
}
