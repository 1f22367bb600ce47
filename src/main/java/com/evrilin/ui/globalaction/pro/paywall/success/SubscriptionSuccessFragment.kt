package com.evrilin.ui.globalaction.pro.paywall.success

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.evrilin.common.navigation.navigate
import com.evrilin.common.presentation.delegate.backpressed.BackPressedFragmentDelegate
import com.evrilin.common.presentation.delegate.navigation.NavigationObserverFragmentDelegate
import com.evrilin.di.userScopedInjector
import fragment.BaseComposeFragment
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty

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
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Created lazily on first access, after onAttach has injected the factory.
     */
    private val viewModel: SubscriptionSuccessViewModel by ViewModelLazy(
        SubscriptionSuccessViewModel::class,
        { viewModelStore },
        { factory },
    )

    /**
     * Built once with the fragment, so items returns the same delegates every time. One handles
     * back presses through the model, the other runs the model's navigation.
     */
    private val clickItems = listOf(
        BackPressedFragmentDelegate(this) { viewModel.onBackPressed() },
        NavigationObserverFragmentDelegate({ viewModel }, { viewLifecycleOwner }) { navigate(it) },
    )

    override val items
        get() = clickItems

    @Composable
    override fun Content() {
        SubscriptionSuccessScreen(viewModel)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        userScopedInjector.inject(this)
    }
}
