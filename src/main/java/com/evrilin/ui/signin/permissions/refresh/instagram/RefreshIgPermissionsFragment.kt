/*
 * Hosts the Instagram permissions refresh screen in Compose. onAttach gets a feature component
 * from the application's cache, building it with the app component's builder on first use, and
 * takes the presenter from its provider. The view model is created lazily by presenter.create with
 * this fragment's params, so it depends on onAttach having run. Content collects the view model's
 * state and passes the view model itself as the action handler.
 */
package com.evrilin.ui.signin.permissions.refresh.instagram

import activity.ManyChatActivity
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.appComponent
import app.evriLinApplication
import arguments.params
import base.BaseComposeFragment
import delegate.ViewDelegate
import di.FeatureComponent
import permissions.RefreshIgPermissionsContent
import permissions.RefreshIgPermissionsPresenter
import permissions.RefreshIgPermissionsViewModel

class RefreshIgPermissionsFragment : BaseComposeFragment() {

    /**
     * Passed to presenter.create when the view model is first created.
     */
    private val params: RefreshIgPermissionsParams by params()

    private lateinit var presenter: RefreshIgPermissionsPresenter

    private val viewModel: RefreshIgPermissionsViewModel by ViewModelLazy(
        RefreshIgPermissionsViewModel::class,
        { viewModelStore },
        { viewModelFactory { initializer { presenter.create(params) } } },
        { CreationExtras.Empty },
    )

    override val delegates = listOf(ViewDelegate({ viewModel }, { viewLifecycleOwner }, ::observeNavigation))

    @Composable
    override fun Content() {
        RefreshIgPermissionsContent(
            params = null,
            state = viewModel.state.collectAsState().value,
            actions = viewModel,
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val application = (requireActivity() as ManyChatActivity).evriLinApplication()
        val componentClass = FeatureComponent::class.java
        // The component is created once and cached in the application.
        val component = synchronized(componentClass) {
            application.getComponent(componentClass)
                ?: application.appComponent().featureComponentBuilder().build().also {
                    application.putComponent(componentClass, it)
                }
        }
        presenter = (component as FeatureComponent).refreshIgPermissionsPresenterProvider.instance as RefreshIgPermissionsPresenter
    }
}
