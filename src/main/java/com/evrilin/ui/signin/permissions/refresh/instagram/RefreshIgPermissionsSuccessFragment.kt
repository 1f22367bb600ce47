/*
 * Shows the success screen after a permissions refresh. onAttach takes the presenter from the
 * shared feature component, and the view model is created from it with these params on first
 * access. Content builds what is displayed once per params value: the channel's string resource if
 * the channel has one, otherwise the account name, together with the avatar URL. Both the close
 * action and the "got it" action call the same view model handler.
 */
package com.evrilin.ui.signin.permissions.refresh.instagram

import activity.ManyChatActivity
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.appComponent
import app.evriLinApplication
import arguments.params
import base.BaseComposeFragment
import com.evrilin.domain.entity.toStringResOrNull
import delegate.ViewDelegate
import di.FeatureComponent
import permissions.RefreshIgPermissionsSuccessPresenter
import permissions.RefreshIgPermissionsSuccessViewModel
import success.RefreshIgPermissionsSuccessContent
import success.RefreshIgPermissionsSuccessScreen

class RefreshIgPermissionsSuccessFragment : BaseComposeFragment() {

    private val params: RefreshIgPermissionsSuccessParams by params()

    private lateinit var presenter: RefreshIgPermissionsSuccessPresenter

    private val viewModel: RefreshIgPermissionsSuccessViewModel by ViewModelLazy(
        RefreshIgPermissionsSuccessViewModel::class,
        { viewModelStore },
        { viewModelFactory { initializer { presenter.create(params) } } },
        { CreationExtras.Empty },
    )

    override val delegates = listOf(ViewDelegate({ viewModel }, { viewLifecycleOwner }, ::observeNavigation))

    @Composable
    override fun Content() {
        // remember keyed on params recomputes only when params changes, compared by data-class
        // equality, so getString is not called again on every recomposition.
        val content = remember(params) {
            // When toStringResOrNull returns a resource id, its localized string is shown; when it
            // returns null, accountName is shown instead.
            val channelName = params.channel.toStringResOrNull()?.let {
                getString(it)
            } ?: params.accountName

            RefreshIgPermissionsSuccessContent(
                channelName = channelName,
                accountAvatarUrl = params.accountAvatarUrl,
            )
        }

        RefreshIgPermissionsSuccessScreen(
            content = content,
            onCloseClick = viewModel::onGotItClick,
            onGotItClick = viewModel::onGotItClick,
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
        presenter = (component as FeatureComponent).refreshIgPermissionsSuccessPresenterProvider.instance as RefreshIgPermissionsSuccessPresenter
    }
}
