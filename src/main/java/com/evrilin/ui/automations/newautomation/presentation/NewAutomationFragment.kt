package com.evrilin.ui.automations.newautomation.presentation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewmodel.CreationExtras
import base.ComposeFragment
import base.FragmentPlugin
import com.bumptech.glide.e_2
import com.evrilin.EvriLinApplication
import di.AutomationComponent
import host.HostActivity
import newautomation.AutomationSegmentContent
import newautomation.NewAutomationViewModel
import app.automation.segment.NewAutomationViewModelFactory
import plugins.ScreenPlugin
import kotlin.properties.ReadOnlyProperty

class NewAutomationFragment : ComposeFragment() {

    private lateinit var router: NewAutomationViewModelFactory

    /**
     * Arguments are read under the key "params" (the property name); this throws if the arguments
     * or that entry are missing.
     */
    internal val params: NewAutomationParams by ReadOnlyProperty<Fragment, NewAutomationParams> { fragment, property ->
        requireNotNull(fragment.requireArguments().getParcelable(property.name))
    }

    /**
     * The factory lambda reads router, which is set in onAttach, so the view model must not be
     * touched before attach.
     */
    private val viewModel: NewAutomationViewModel by ViewModelLazy(
        NewAutomationViewModel::class,
        { viewModelStore },
        { router.create(params) },
        { CreationExtras.Empty },
    )

    private val sections: List<FragmentPlugin> = listOf(
        ScreenPlugin({ params.pageId }, { requireActivity() }, { viewLifecycleOwner }),
    )

    override fun plugins(): List<FragmentPlugin> {
        return sections
    }

    @Composable
    override fun Content() {
        val segment by viewModel.state.collectAsState()
        AutomationSegmentContent(
            segment = segment,
            delegate = viewModel,
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if this fragment is hosted by any activity other than
        // HostActivity.
        val application: EvriLinApplication = e_2.i(requireActivity() as HostActivity)
        // The automation component is created once and cached on the application
        val component = synchronized(AutomationComponent::class.java) {
            // Lookup and put share one lock, so concurrent attaches cannot each build and store a
            // separate component.
            application.getComponent(AutomationComponent::class.java)
                ?: e_2.m(application).automationComponentBuilder().build().also {
                    application.putComponent(AutomationComponent::class.java, it)
                }
        } as AutomationComponent
        // Must be assigned before the first viewModel access, since the lazy factory calls
        // router.create(params).
        router = component.newAutomationFactoryProvider.get()
    }
}
