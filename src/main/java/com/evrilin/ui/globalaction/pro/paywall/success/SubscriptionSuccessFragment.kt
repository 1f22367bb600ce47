package com.evrilin.ui.globalaction.pro.paywall.success

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import base.BaseActivity
import app.di.ViewModelFactories
import di.appComponent
import di.evriLinApplication
import fragment.BaseComposeFragment
import kotlin.properties.ReadOnlyProperty
import app.ui.state.ViewClickListener
import success.ProductTypeTitle
import app.paywall2.SubscriptionSuccessModel
import success.SubscriptionSuccessRepository

class SubscriptionSuccessFragment : BaseComposeFragment() {

    /**
     * Read from the arguments under the key "params"; throws if the arguments or that entry are
     * missing.
     */
    private val params: SubscriptionSuccessParams by ReadOnlyProperty<Fragment, SubscriptionSuccessParams> { fragment, property ->
        @Suppress("DEPRECATION")
        fragment.requireArguments().getParcelable<SubscriptionSuccessParams>(property.name)!!
    }

    /**
     * Set in onAttach. It must be set before viewModel is first read, since the factory needs it.
     */
    lateinit var repository: SubscriptionSuccessRepository

    /**
     * Created lazily on first access, after onAttach has set repository; the factory ignores
     * modelClass.
     */
    private val viewModel: SubscriptionSuccessModel by ViewModelLazy(
        SubscriptionSuccessModel::class,
        { viewModelStore },
        {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    SubscriptionSuccessModel(params, repository) as T
            }
        },
        { CreationExtras.Empty },
    )

    /**
     * Built once with the fragment, so items returns the same listeners every time. One listener
     * takes the model's events and the other its clicks.
     */
    private val clickItems = listOf(
        ViewClickListener(this) { viewModel.events },
        ViewClickListener({ viewModel.clicks }, { requireContext() }, { viewLifecycleOwner }),
    )

    override val items
        get() = clickItems

    @Composable
    override fun Content() {
        ProductTypeTitle(
            viewModel.productType,
            viewModel,
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val application = evriLinApplication(requireActivity() as BaseActivity)
        val componentClass = ViewModelFactories::class.java
        // The component is created once and cached on the application.
        val component = synchronized(componentClass) {
            application.findComponent(componentClass)
                ?: appComponent(application).viewModelFactoriesBuilder().build().also {
                    application.putComponent(componentClass, it)
                }
        }
        // The cast relies on the cached entry for this class key always being a
        // ViewModelFactories.
        repository = (component as ViewModelFactories).subscriptionSuccessRepository.instance
    }
}
