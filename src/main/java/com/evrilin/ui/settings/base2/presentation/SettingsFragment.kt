package com.evrilin.ui.settings.base2.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelLazy
import app.activity.BaseActivity
import app.holder2.FlexibleHolder
import app.base.BaseFragment
import app.base.FragmentDelegate
import app.common.FragmentFunctions
import app.compose.lambda.ComposableContent
import app.conversation.tabs.ExtrasProducer
import app.conversation.tabs.SwitchedFunction0
import app.coroutines4.ContinuationT2
import app.di.ViewModelFactories
import app.network.AppNetworkMonitor
import app.settings.SettingsActions
import app.settings.SettingsPairWrapper
import app.settings.SettingsViewModelProvider
import app.collections2.AppUtils
import app.viewmodel.SettingsViewModelFactory
import com.bumptech.glide.ComponentLookup
import java.util.Objects

/**
 * With layout id 0 nothing is inflated from a layout, and onCreateView supplies the whole view.
 */
class SettingsFragment : BaseFragment(0) {
    override val delegates: List<FragmentDelegate> = AppUtils.listOfSingle(
        AppNetworkMonitor(
            SettingsViewModelProvider(this, 1),
            FragmentFunctions(this, 19),
            SwitchedFunction0(
                this,
                17))
    )
    val params: SettingsParams by FlexibleHolder(this, 9)
    lateinit var settingsStore: SettingsPairWrapper

    /**
     * The view model is created the first time value is read, not when the fragment is
     * constructed.
     */
    val viewModelDelegate = ViewModelLazy(
        SettingsViewModel::class,
        SettingsViewModelFactory(this, 10),
        SettingsViewModelFactory(SettingsViewModelProvider(this, 0), 9),
        ExtrasProducer(19)
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val application = ComponentLookup.application(requireActivity() as BaseActivity)
        val componentClass = ViewModelFactories::class.java
        // Reuse the cached component or build and cache it
        val component = synchronized(componentClass) {
            var instance = application.getComponent(componentClass)
            if (instance == null) {
                instance = ComponentLookup.entryPoint(application).builder().build()
                application.putComponent(componentClass, instance)
            }
            instance
        } as ViewModelFactories
        // The cast throws if the component's store is not a SettingsPairWrapper.
        settingsStore = component.appStore.instance as SettingsPairWrapper
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val composeView = ComposeView(Objects.requireNonNull(requireContext()))
        composeView.setViewCompositionStrategy(ContinuationT2.disposeStrategy)
        composeView.setContent(
            ComposableContent(
                SettingsActions(this, 0),
                2033563500,
                true
            )
        )
        return composeView
    }
}
