package com.evrilin.ui.signin.permissions.update.instagram

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider

import app.di.PermissionsComponent

import com.bumptech.glide.e_2
import com.evrilin.EvriLinApplication

import app.automation.buttons.ParamsDelegate

import app.permissions.instagram.UpdateIgPermissionsScreen
import app.permissions.instagram.UpdateIgPermissionsViewModel
import app.permissions.instagram.UpdateIgPermissionsViewModelFactory

import app.util3.AppUtils

import kn.BaseComposeFragment

import app.ui.state.ViewClickListener

import app.di4.AppActivity

class UpdateIgPermissionsFragment : BaseComposeFragment() {

    lateinit var viewModelFactory: UpdateIgPermissionsViewModelFactory

    private val params: UpdateIgPermissionsParams by ParamsDelegate(this, 19)

    /**
     * Built through a custom factory that passes params in, so viewModelFactory must be set in
     * onAttach before first access.
     */
    private val viewModel: UpdateIgPermissionsViewModel by ViewModelLazy(
        UpdateIgPermissionsViewModel::class,
        { viewModelStore },
        {
            object : ViewModelProvider.Factory {
                /**
                 * The factory always returns UpdateIgPermissionsViewModel, whatever modelClass is
                 * requested.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    viewModelFactory.create(params) as T
            }
        },
        { defaultViewModelCreationExtras }
    )

    /**
     * Lambdas defer reading the view model, lifecycle owner and context until used, because none
     * is ready when the fragment is constructed.
     */
    override val delegates = listOf(
        ViewClickListener({ viewModel }, { viewLifecycleOwner }, { requireContext() })
    )

    @Composable
    override fun Content() {
        UpdateIgPermissionsScreen(null, AppUtils.collectState(viewModel.state).value, viewModel)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val application: EvriLinApplication = e_2.i(requireActivity() as AppActivity)
        val componentClass = PermissionsComponent::class.java
        // The component is created once and cached on the application
        val component = synchronized(componentClass) {
            application.getComponent(componentClass)
                ?: e_2.m(application).permissionsComponentFactory().create().also {
                    application.putComponent(componentClass, it)
                }
        }
        // Both casts throw ClassCastException if the cached entry has another type.
        viewModelFactory = (component as PermissionsComponent).updateIgPermissionsFactory.instance as UpdateIgPermissionsViewModelFactory
    }
}
