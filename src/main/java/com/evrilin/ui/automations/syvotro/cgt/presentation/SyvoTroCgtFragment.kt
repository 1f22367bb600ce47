package com.evrilin.ui.automations.syvotro.cgt.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.evrilin.ui.logout.presentation.LoggedUserScopedActivity

class SyvoTroCgtFragment : BaseSectionsFragment(0) {
    override val sections = listOf(
        AlertSection(this) { alertSource() },
        DialogSection(this) { viewModel },
        DialogSection({ viewModel }, { requireActivity() }, { childFragmentManager }),
    )

    private val params by args<SyvoTroCgtParams>()

    lateinit var dependencies: SyvoTroCgtViewModel.Factory

    /**
     * The factory reads dependencies, which is set only in onAttach, so the first viewModel access
     * must come after it.
     */
    private val viewModel by viewModels<SyvoTroCgtViewModel> { dependencies.create(params) }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val application = (requireActivity() as LoggedUserScopedActivity).evriLinApplication()
        val componentClass = SyvoTroComponent::class.java
        // The component is created once and cached in the application
        val component = synchronized(componentClass) {
            application.componentHolder.components[componentClass]
                ?: application.appComponent().userComponentFactory().create().also {
                    application.putComponent(componentClass, it)
                }
        } as SyvoTroComponent
        dependencies = component.syvoTroCgtDependencies.instance
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bindLoading(viewModel.loading, null)

        return ComposeView(requireContext()).apply {
            // Tied to the view lifecycle so the composition is disposed when the view is
            // destroyed, even if the fragment stays alive.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent { SyvoTroCgtPage() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setFragmentResultListener("KEY_ALERT_CONTINUE_WITH_DRAFT") { _, bundle ->
            val action = bundle.action()
            // Fails fast on any other action type and lets the when below cover every case.
            require(action is SyvoTroAction)
            when (action) {
                SyvoTroAction.ContinueWithDraft -> viewModel.fetchCgtStoredDraft()
                SyvoTroAction.StartFresh -> viewModel.startNewFirstMessage()
            }
        }
    }
}
